/*
 * Shows a remote shop page in a com.tencent.smtt WebView with pull-to-refresh, and falls back to
 * markup cached in the "shopHtml" preferences when the network is missing, slow or failing.
 * initView builds the WebView, its settings and the refresh header. initData then picks a cache
 * mode, restarts a 15-second TimeCount and either shows the cached html or loads the url;
 * pull-to-refresh and a "6" event both call initData again. The WebViewClient, WebChromeClient and
 * timer coordinate through the shared flags isRefresh, isXiala, isError and isTimeOut. A fresh
 * successful load hands its markup to the JavaScript interface, while errors and timeouts swap in
 * the cached html or a failure screen.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.util.WebViewUtil;
import com.melletix.android.chenssh.view.activity.interactive.ShopJavaScriptInterface;
import com.melletix.android.chenssh.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

public class ShopHomeFragment extends BaseFragment {
    private View view;
    @BindView(R.id.fragment_food)
    FrameLayout frameLayout;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicsheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.text_goods_title_return)
    TextView title;
    @BindView(R.id.include_title)
    View titleView;

    /**
     * Set true by onReceivedError and by the timer, and cleared at each onPageStarted; while true,
     * dismissLoading is skipped and onPageFinished takes its failure branch.
     */
    private boolean isError = false;
    /**
     * Milliseconds handed to TimeCount, so each load gets 15,000 ms before onFinish falls back to
     * the cache or the failure screen.
     */
    private int timeout = 15000;
    /**
     * When true, the next finished page counts as a fresh network copy whose markup is passed to
     * getSource; every path that shows the cached html sets it false first.
     */
    private boolean isRefresh = false; //判断是否从新加载
    private boolean isXiala = false;  //判断是否是下拉刷新的
    /**
     * Set only by the timer when it swaps in cached html, so onPageFinished can still show a toast
     * while the network reports as available.
     */
    private boolean isTimeOut = false;  //是否超时

    /**
     * Holds the "html" markup and its "time" in epoch milliseconds; initData compares that time
     * with System.currentTimeMillis.
     */
    private SharedPreferences sharedPref;


    /**
     * Created on the first initData and reused afterwards, so each load restarts the same
     * countdown.
     */
    private TimeCount timeCount = null;

    private WebView webView;
    private WebSettings webSetting = null;
    private View viewLoading;

    private String url;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shop_food, container, false);
        ButterKnife.bind(this, view);
        //注册 one
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        title.setText("产地通商城");
        viewLoading = LayoutInflater.from(getActivity()).inflate(R.layout.loading_popup, null);
        webView = new WebView(getActivity());
        // The loading view is added after the WebView, so the FrameLayout draws it on top until
        // dismissLoading runs.
        frameLayout.addView(webView);
        frameLayout.addView(viewLoading);
        showLoading(view);
        // webSetting must be set before initData runs, because initData changes the cache mode on
        // it.
        webSetting = initWebView1(webView, getActivity(), webChromeClient, webViewClient);
        //修改默认下拉提示
        ImageView imageView = classicsHeader.getArrowView();
        imageView.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        // Layout params are in pixels, so the arrow is 50 px tall at any screen density.
        para.height = (int) (50);
        imageView.setLayoutParams(para);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);
        //下拉刷新
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting both flags makes initData bypass the cache, and lets onPageFinished end
                // the pull when cached markup is shown instead.
                isRefresh = true;
                isXiala = true;
                initData();
            }
        });
        // initData and the error and timer callbacks read this, so they can only run after
        // initView.
        sharedPref = MyApplication.getInstance().getSharedPreferences("shopHtml", Context.MODE_PRIVATE);
    }

    @OnClick({R.id.text_goods_return_dj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                getActivity().finish();
                break;
        }
    }

    /**
     * 初始化webview
     *
     * @param mWebView
     * @param context
     * @param webChromeClient
     * @param webViewClient
     */
    @SuppressLint("SetJavaScriptEnabled")
    private WebSettings initWebView1(WebView mWebView, Context context, WebChromeClient webChromeClient, WebViewClient webViewClient) {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setWebChromeClient(webChromeClient);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setAllowFileAccess(true);//支持文件读取
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setBlockNetworkImage(false);       //解决图片不显示
        webSettings.setDomStorageEnabled(true);//支持本地缓存
        // 1024 * 1024 * 8 = 8,388,608 bytes of application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(appCachePath);
        mWebView.setWebViewClient(webViewClient);
        String useragent = mWebView.getSettings().getUserAgentString();
        // Every "Android" in the default agent is replaced by a marker carrying the version name
        // and app id; an agent without "Android" stays unchanged.
        mWebView.getSettings().setUserAgentString(useragent.replace("Android", "APP_WEBVIEW_Android_Ver_"+AppUtils.getVersionName(context)+"_app_id_"+new GetAppId(getActivity()).getAppId()));
        // The name "android" is the window.android object that onPageFinished calls getSource on.
        mWebView.addJavascriptInterface(new ShopJavaScriptInterface(context, mWebView), "android");
        return webSettings;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            // Nulling the field lets TimeCount.onFinish see the fragment is gone and only end the
            // refresh.
            webView = null;
        }
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);  //注销 one
    }


    @Override
    public void initData() {
        if (timeCount == null) {
            // onFinish fires after timeout ms; the one-second ticks reach an empty onTick.
            timeCount = new TimeCount(timeout, 1000);
            timeCount.start();
        } else {
            // Cancelling before start restarts the full 15 seconds for the new load, so an earlier
            // countdown cannot fire mid-load.
            timeCount.cancel();
            timeCount.start();
        }

        // Query string carrying token, device id, app id and version, OS release, model and the
        // last stored latitude and longitude.
        String token = "?token=" + TokenUtils.getToken(getActivity()) + "&uuid=" + AppUtils.getUniquePsuedoID(getActivity()) + "&app_id=" + (new GetAppId(getActivity()).getAppId()) + "&app_ver=" + AppUtils.getVersionName(getActivity()) + "&sys=android&sys_ver=" + android.os.Build.VERSION.RELEASE+ "&mbtype=" + Build.MODEL+"&latitude="+MyApplication.latitude+"&longitude="+MyApplication.longitude;

        url = "https://mall.example/shop/index" + token;

        //获取本地缓存内容
        long outTime = sharedPref.getLong("time", 0);
        String html = sharedPref.getString("html", "");

        if (!AppUtils.isNetworkAvailable(getActivity())) {  //无网络
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //设置缓存
            isRefresh = false;
            // Without stored html, control falls through to loadUrl in LOAD_CACHE_ELSE_NETWORK
            // mode, leaving the WebView's own cache to answer.
            if (!StrUtil.isEmpty(html)) {
                webView.loadDataWithBaseURL("https://mall.example/shop/index", html, "text/html", "UTF-8", null);
                return;
            }
        } else {
            // Forced reloads from a pull or an event always go to the network.
            if (isRefresh) {   //重新加载
                webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
            } else {
                if (StrUtil.isEmpty(html)) {  //第一次进入
                    webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
                    isRefresh = true;
                } else {
                    long nowTime = System.currentTimeMillis();
                    // Example: markup stored 2 hours ago gives 7,200,000 ms, which is at most
                    // 10,800,000 ms (3 hours), so the cached html is shown; 4 hours gives
                    // 14,400,000 ms and a network load.
                    long noLoadTime = nowTime - outTime;
                    //缓存超过3个小时，不进入缓存状态
                    if (noLoadTime <= 3 * 3600 * 1000) {
                        isRefresh = false;
                        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //设置缓存
                        webView.loadDataWithBaseURL("https://mall.example/shop/index", html, "text/html", "UTF-8", null);
                        return;
                    } else {
                        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
                        isRefresh = true;
                        // Clearing the expired copy means a later error or timeout finds no cache
                        // and shows a failure screen rather than the stale markup.
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("html", "");
                        editor.putLong("time", 0);
                        editor.commit();
                    }
                }
            }
        }
        // Reached for network loads, and offline when no html is stored.
        webView.loadUrl(url);
    }


    /**
     * 访问网页
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Image urls are matched by substring, so a query such as ".png?v=1" matches too;
            // saveFile's result replaces the default response, and if it throws, the default
            // response is kept.
            WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);
            String url = request.getUrl().toString();
            try {
                if (url.contains(".png") || url.contains(".jpg") || url.contains(".jpeg") || url.contains(".gif")) {
                    webResourceResponse = WebViewUtil.saveFile("text/jpg", url, webResourceResponse,getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return webResourceResponse;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse webResourceResponse = null;
            // Only on API 19 and below does this string overload handle images; above that it
            // returns null.
            if (Build.VERSION.SDK_INT <= 19) {
                webResourceResponse = super.shouldInterceptRequest(view, url);
                try {
                    if (url.contains(".png") || url.contains(".jpg") || url.contains(".jpeg") || url.contains(".gif")) {
                        webResourceResponse = WebViewUtil.saveFile("text/jpg", url, webResourceResponse,getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return webResourceResponse;
        }

        /**
         * 拦截所有跳转，不在本页面打开
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from navigating to any link target, so the shop
            // page stays in place.
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Each new page starts error-free; later failures set the flag again.
            isError = false;
        }

        /***
         * 加载完成
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isRefresh) {
                if (!isError) {
                    refreshLayout.finishRefresh(0);
                    // Runs script in the page that sends the inner markup of the html element to
                    // the interface's getSource method.
                    view.loadUrl("javascript:window.android.getSource(document.getElementsByTagName('html')[0].innerHTML);");
                    // Cleared so that cached markup shown later is not reported as a fresh copy.
                    isRefresh = false;
                } else {
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        // With the network up, a toast appears only if the failure came from the
                        // timer.
                        if (isTimeOut) {
                            ToastUtils.makeToast(getActivity(), "出错了！请检查网络");
                        }
                    } else {
                        ToastUtils.makeToast(getActivity(), "出错了！请检查网络");
                    }
                    refreshLayout.finishRefresh(false);
                }
            } else {
                // A load that was not a fresh one (usually cached html) only needs handling when a
                // pull is still pending; that pull is then ended as failed and both flags are
                // reset.
                if (isXiala) {
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        if (isTimeOut) {
                            ToastUtils.makeToast(getActivity(), "出错了！请检查网络");
                        }
                    } else {
                        ToastUtils.makeToast(getActivity(), "出错了！请检查网络");
                    }
                    refreshLayout.finishRefresh(false);
                    isXiala = false;
                    isTimeOut = false;
                }
            }
        }

        /**
         * 错误信息
         */
        @Override
        public void onReceivedError(final WebView view, final int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
            // Cancelling stops the timer from running its own fallback as well.
            timeCount.cancel();
            webView.stopLoading();

            String html = sharedPref.getString("html", "");
            if (StrUtil.isEmpty(html)) {
                // Error code -14 shows the noData screen; any other code shows noNetwork.
                if (errorCode == -14) {
                    noData();
                } else {
                    noNetwork();
                }
            } else {
                // The cached page's onPageFinished must not treat this markup as a fresh network
                // copy.
                isRefresh = false;
                webView.loadDataWithBaseURL("https://mall.example/shop/index", html, "text/html", "UTF-8", null);
            }
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Resubmits the form data automatically, without asking the user.
            resend.sendToTarget();
        }
    };

    /**
     * 处理http请求中title,加载进度进度
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                // Once loading reaches 100%, images are unblocked and automatic image loading is
                // turned on if it was off.
                webSetting.setBlockNetworkImage(false);

                if (!webSetting.getLoadsImagesAutomatically()) {
                    webSetting.setLoadsImagesAutomatically(true);
                }
                // The page finished in time, so the timeout fallback is cancelled; the loading
                // view stays up if an error already occurred.
                timeCount.cancel();
                if (!isError) {
                    dismissLoading();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);  //注销 one
    }

    /**
     * 订阅事件，收到消息"6"时重新加载
     *
     * @param event
     */
    public void onEventMainThread(DataSynEvent event) {
        // Only the message "6" triggers a reload, which bypasses the cache because isRefresh is
        // set.
        if (event.getMsg().equals("6")) {
            showLoading(view);
            isRefresh = true;
            initData();
        }
    }

    /**
     * Load timeout: only onFinish does any work, firing once the full countdown passes without a
     * cancel.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // webView is null only after onDestroy, and then the only task left is ending a
            // pending refresh.
            if (webView != null) {
                webView.stopLoading();
                isError = true;
                String html = sharedPref.getString("html", "");
                // With no stored html, the failure screen is shown; otherwise the cached copy is
                // loaded and isTimeOut is set so onPageFinished can warn about a pending pull.
                if (StrUtil.isEmpty(html)) {
                    showLoading(view);
                    loadFail();
                } else {
                    isRefresh = false;
                    isTimeOut = true;
                    webView.loadDataWithBaseURL("https://mall.example/shop/index", html, "text/html", "UTF-8", null);
                }
            } else {
                refreshLayout.finishRefresh(false);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
