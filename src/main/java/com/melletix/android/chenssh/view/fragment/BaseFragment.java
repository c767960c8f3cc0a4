/*
 * Base for fragments that show a loading overlay plus failure, no-network and no-data panels, and
 * that host configured WebViews. onActivityCreated runs initView and then initData. showLoading
 * must run first, because it stores the root view in mView and finds the overlay and no-network
 * panel that loadFail, noNetwork and noData later use. Retry taps in those panels call initData
 * again, and the shared hasNet and isLoading flags gate when the load-fail retry may start. The
 * class also handles page analytics, WebView cache timing and pausing Glide on destroy.
 */
package com.melletix.android.chenssh.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    /**
     * Fragment要用到的mView
     */
    public View mView;
    /**
     * A single AnimationDrawable from load_pic is created on first use and shared by showLoading,
     * showLoading1, the retry handlers and dismissLoading, so stopping it in one place stops it
     * everywhere.
     */
    private AnimationDrawable animationDrawable;
    private RelativeLayout loadView;
    // 防止用户多次点击刷新webView
    private boolean hasNet = true;
    /**
     * True while a load is under way. It is set by showLoading when online and by retry taps, and
     * cleared by loadFail and noNetwork.
     */
    private boolean isLoading = false;
    private ImageView imageView;
    private TextView hint;
    private LinearLayout noNetwork, loadingView, noDate;
    private Button btn;
    public TextView refeshText;

    /*
    初始化view
     */
    public abstract void initView();

    /*
    数据的获取
     */
    public abstract void initData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    public void showLoading(final View view) {
        // Every lookup and update sits inside the try, so a layout missing one of these ids only
        // skips the overlay, and the exception is dropped.
        try {
            mView = view;
            loadView = (RelativeLayout) view.findViewById(R.id.loading);
            imageView = (ImageView) view.findViewById(R.id.image_loading_popup);
            hint = (TextView) view.findViewById(R.id.text_loading_hint);
            noNetwork = (LinearLayout) view.findViewById(R.id.linear_no_network);

            if (loadView != null) {
                loadView.setVisibility(View.VISIBLE);
                hint.setVisibility(View.GONE);

                if (imageView != null) {
                    // The drawable is fetched only once and reused across calls.
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.load_pic);
                    }
                    imageView.setImageDrawable(animationDrawable);
                    // Animation and flags change only when online. Offline, the overlay appears
                    // without animating and isLoading keeps its old value.
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        animationDrawable.start();
                        hasNet = false;
                        isLoading = true;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    //加载失败
    public void loadFail() {
        try {
            // This depends on mView set by showLoading. If showLoading never ran, the exception is
            // caught and nothing changes.
            hint = (TextView) mView.findViewById(R.id.text_loading_hint);

            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            isLoading = false;
            hasNet = false;
            hint.setText("点击屏幕 重新加载");
            hint.setVisibility(View.VISIBLE);
            // A tap retries only when online, hasNet is false and no load is running. isLoading is
            // set before initData, so further taps are ignored until loadFail or noNetwork clears
            // it. If the network check fails or hasNet is true, a toast appears instead.
            loadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isNetworkAvailable(getActivity()) && !hasNet) {//做防重处理
                        if (!isLoading) {
                            isLoading = true;
                            if (animationDrawable != null) {
                                animationDrawable.start();
                            }
                            hint.setVisibility(View.GONE);
                            hint.setText("努力加载中...");
                            initData();
                        }
                    } else {
                        ToastUtils.makeToast(getActivity(), "请检查网络");
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    //无网络状态
    public void noNetwork() {
        try {

            hint = (TextView) mView.findViewById(R.id.text_loading_hint);
            loadingView = (LinearLayout) mView.findViewById(R.id.ll_loading);
            btn = (Button) mView.findViewById(R.id.btn);
            refeshText = (TextView) mView.findViewById(R.id.refresh_text);

            loadingView.setVisibility(View.GONE);
            // The noNetwork field comes from showLoading's lookup. If showLoading has not run, the
            // exception is caught here and the panel stays hidden.
            noNetwork.setVisibility(View.VISIBLE);
            isLoading = false;
            refeshText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler has no isLoading check, so each tap made while online swaps the
                    // panels and calls initData again.
                    if (AppUtils.isNetworkAvailable(getActivity())) {//做防重处理
                        isLoading = true;
                        if (animationDrawable != null) {
                            animationDrawable.start();
                        }
                        loadingView.setVisibility(View.VISIBLE);
                        noNetwork.setVisibility(View.GONE);
                        hint.setVisibility(View.GONE);
                        hint.setText("努力加载中...");
                        initData();
                    } else {
                        ToastUtils.makeToast(getActivity(), "请检查网络");
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    //无数据状态
    public void noData() {

        try {
            noDate = (LinearLayout) mView.findViewById(R.id.linear_no_data);
            loadingView = (LinearLayout) mView.findViewById(R.id.ll_loading);

            // Replaces the loading area with the empty-data panel, using views found under mView
            // from showLoading.
            loadingView.setVisibility(View.GONE);
            noDate.setVisibility(View.VISIBLE);

        } catch (Exception e) {
        }

    }

    public void dismissLoading() {
        try {
            // Only stops the animation and hides the overlay; hasNet and isLoading keep their
            // values.
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            if (loadView != null) {
                loadView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        } 
    }

    /**
     * Works like showLoading, but it starts the animation whatever the network state, leaves mView
     * and the flags untouched, and does not catch exceptions.
     */
    public void showLoading1(View view) {
        loadView = (RelativeLayout) view.findViewById(R.id.loading);
        if (loadView != null) {
            loadView.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_loading_popup);
            hint = (TextView) view.findViewById(R.id.text_loading_hint);
            if (imageView != null) {
                if (animationDrawable == null) {
                    animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.load_pic);
                }
                imageView.setImageDrawable(animationDrawable);
                animationDrawable.start();
            }
        }
    }

    /**
     * 获取缓存存活时间
     */
    public void getLoadingTime(String vesselKey, WebSettings webSettings) {
        // These are the host activity's own preferences, so a key is shared by all fragments of
        // that activity.
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        // This is the time of the last network load for this key. It is 0 when nothing is stored,
        // so the first online call always takes the network branch.
        long highScore = sharedPref.getLong(vesselKey, 0);
        // 7200000 ms is two hours. For example, with a stored time t, a call at t plus one hour
        // gives 3600000 and uses the cache. A call at t plus 2.5 hours gives 9000000, so it loads
        // without the cache and stores the new time.
        if (System.currentTimeMillis() - highScore < 7200000 || !AppUtils.isNetworkAvailable(getActivity())) {
            //如果小于两个小时，或者没有网络 采用WebSettings.LOAD_CACHE_ELSE_NETWORK
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            //反之采用网络获取
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putLong(vesselKey, System.currentTimeMillis());
            // commit writes synchronously, so the new timestamp is saved before this method
            // returns.
            editor.commit();

        }
    }

    public void onResume() {
        super.onResume();
        // Every subclass reports under this one page name, with the start here paired to the end
        // in onPause.
        MobclickAgent.onPageStart("MainActivity"); //统计页面
    }

    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("MainActivity");
    }

    /**
     * Configures the given WebView and returns its settings: clients, UTF-8 encoding, JavaScript,
     * DOM storage, an 8 MiB app cache in the app-private "cache" directory, and a tagged user
     * agent. The cache mode is chosen here from the network state. Calling getLoadingTime on the
     * returned settings afterwards replaces that choice.
     */
    public WebSettings initWebView(WebView mWebView, Context context, WebChromeClient chromeClient, WebViewClient clientClient) {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebView.setWebChromeClient(chromeClient);
        //设置文件编码
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBlockNetworkImage(false);

        if (AppUtils.isNetworkAvailable(context)) {
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //设置是否支持DOM的 Storage类型
        mWebSettings.setDomStorageEnabled(true);
        //设置缓存大小
        mWebSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        //获取缓存路径
        String appCachePath = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        //启动缓存
        mWebSettings.setAppCacheEnabled(true);
        //设置缓存路径
        mWebSettings.setAppCachePath(appCachePath);
        //支持https
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, compatibility mode lets an https page load some http content rather
            // than blocking all of it.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(clientClient);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

        //获取浏览器标识
        WebSettings webSettings = mWebView.getSettings();
        String ua = webSettings.getUserAgentString();
        //设置自定义的webview 本地化
        webSettings.setUserAgentString(ua.replace("Android", "APP_WEBVIEW_Android_Ver_" + AppUtils.getVersionName(context) + "_app_id_" + new GetAppId(getActivity()).getAppId()));
        //注册供网页调用的本地接口
        HomeJavaScriptInterface fillingScriptInterface = new HomeJavaScriptInterface(context, mWebView);
        // Page scripts reach this object through the global name "android".
        mWebView.addJavascriptInterface(fillingScriptInterface, "android");

        return mWebSettings;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide.with(this) is reached only on the main thread and while the child fragment manager
        // is still alive. Requests tied to this fragment are paused, not cleared.
        if (Util.isOnMainThread() && !getChildFragmentManager().isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
    }
}
