/*
 * Hosts an HTML topic page in a WebView that is created in code and added to a layout frame
 * together with a loading overlay. initView builds the WebView and the page address from the app
 * id, token, device id, app version and device details. initData then loads that address, so
 * initView must run before initData. Requests for the main page and two script files are answered
 * from local files instead of the network, and EventBus OpenJsEvent messages trigger reloads,
 * network warnings or a script call into the page. onDestroy tears down the WebView and
 * unregisters from EventBus.
 */
package com.melletix.android.chenssh.view.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.OpenJsEvent;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.TokenUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicHomeFragment_h5 extends BaseWebViewFragment {

    @BindView(R.id.fl_webview)
    FrameLayout flWeb;
    private WebView mWebView;

    /**
     * Warning banner shown while the network is unavailable; initView, onPageStarted and NetChange
     * events toggle it.
     */
    private RelativeLayout relativeJingGao;
    /**
     * Kept from onCreateView so that initView and onDestroy can inflate layouts without a
     * container.
     */
    private LayoutInflater inflater;
    private String loadUrl;

    @Override
    public void initView() {
        // Looks the banner up on mView, which onCreateView assigns before this method runs.
        relativeJingGao = (RelativeLayout) mView.findViewById(R.id.relative_jinggao);
        if (AppUtils.isNetworkAvailable(getActivity())) {
            relativeJingGao.setVisibility(View.GONE);
        } else {
            relativeJingGao.setVisibility(View.VISIBLE);
        }

        // Registration lets onEventMainThread receive OpenJsEvent; onDestroy performs the matching
        // unregister.
        EventBus.getDefault().register(this);
        View viewLoading = inflater.inflate(R.layout.loading_popup, null);
        mWebView = new WebView(getActivity());
        flWeb.addView(mWebView);
        // The loading view is added after the WebView, so it is drawn on top of the page until
        // dismissLoading is called.
        flWeb.addView(viewLoading);
        showLoading(mView);
        loadUrl = "http://h5.webapp.example/subject/index-app_id-" + new GetAppId(getActivity()).getAppId()
                + "?token=" + TokenUtils.getToken(getActivity()) + "&uuid=" + AppUtils.getUniquePsuedoID(getActivity())
                + "&app_id=" + new GetAppId(getActivity()).getAppId() + "&app_ver=" + AppUtils.getVersionName(getActivity())
                + "&sys=android&sys_ver=" + android.os.Build.VERSION.RELEASE + "&mbtype=" + android.os.Build.MODEL;
        initWebView(mWebView, getActivity(), webChromeClient, webViewClient);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_web, container, false);
        this.inflater = inflater;
        mView = view;
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initData() {
        mWebView.loadUrl(loadUrl);
    }

    @Override
    public void onDestroy() {
        // Removes child views and destroys the WebView before clearing the reference, so later
        // callbacks see null instead of a destroyed view.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;

        }
        if (flWeb != null) {
            flWeb.removeAllViews();
        }
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
        mView = inflater.inflate(R.layout.layout_view_null, null);
    }

    /**
     * Receives OpenJsEvent on the main thread, the EventBus method-name convention used here. The
     * message is JSON with a type string and an id number. Missing keys read as an empty string
     * and 0. A message that fails to parse is only logged.
     */
    public void onEventMainThread(OpenJsEvent event) {
        try {
            JSONObject jsonObject = new JSONObject(event.getMsg());
            String type = jsonObject.optString("type");
            jsonObject.optString("url");
            int id = jsonObject.optInt("id");
            if (type.equals("reloadUrl")) {
                // reloadUrl acts only with id 2, and only with network, by calling initData to
                // load loadUrl again.
                if (id == 2) {
                    if (AppUtils.isNetworkAvailable(getActivity())){
                        refresh();
                    }
                }
            } else if (type.equals("NetChange")) {
                // For NetChange, id -1 shows the banner; any other id hides it and reloads the
                // page, but only once a network check succeeds.
                if (id == -1) {
                    relativeJingGao.setVisibility(View.VISIBLE);
                } else {
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        relativeJingGao.setVisibility(View.GONE);
                        mWebView.loadUrl(this.loadUrl);
                    }
                }
            } else if (id == 2) {
                loadJS("javascript:refreshH5()", mWebView);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The loading overlay is removed once progress reaches 30 percent, before the page has
            // fully loaded.
            if (newProgress >= 30) {
                dismissLoading();
            }
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            // Clears the WebView cache, including disk files, after the base handler when the app
            // cache quota is reached.
            mWebView.clearCache(true);
        }
    };

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true always stops the WebView's own navigation. Only loadUrl itself is
            // loaded. Any other link shows the loading view and calls noNetwork instead of
            // opening.
            if (!url.equals(loadUrl)) {
                showLoading(mView);
                noNetwork();
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        // 5.0及以上
        @TargetApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);
            String url = request.getUrl().toString();
            try {
                // A URL matches the main page when it equals loadUrl up to its last ampersand,
                // which drops the trailing mbtype parameter. Such a request is served from the
                // local bbs_subject file named after the app id.
                if (url.contains("mbtype")) {
                    String urlSplit = url.substring(0, url.lastIndexOf("&"));
                    String loadUrlSplit = loadUrl.substring(0, loadUrl.lastIndexOf("&"));
                    if (urlSplit.equals(loadUrlSplit)) {
                        String fileName = "bbs_subject_" + new GetAppId(getActivity()).getAppId() + ".html";
                        webResourceResponse = getInputStream(fileName, getActivity(),"bbs_subject");
                        return webResourceResponse;

                    }
                }
                // The jquery.js and iscroll-r.js requests are answered from the app's assets; all
                // other URLs keep the base class result.
                if (url.contains("jquery.js")) {
                    webResourceResponse = new WebResourceResponse("text/javascript", "UTF-8"
                            , getActivity().getAssets().open("jquery.js"));
                } else if (url.contains("iscroll-r.js")) {
                    webResourceResponse = new WebResourceResponse("text/javascript", "UTF-8"
                            , getActivity().getAssets().open("iscroll-r.js"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return webResourceResponse;

        }

        // 4.4及以下
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse webResourceResponse = null;
            // This string overload acts only on API 19 and lower; on newer versions it returns
            // null so the WebResourceRequest overload above does the work.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                webResourceResponse = super.shouldInterceptRequest(view, url);
                try {
                    if (url.contains("mbtype")) {
                        String urlSplit = url.substring(0, url.lastIndexOf("&"));
                        String loadUrlSplit = loadUrl.substring(0, loadUrl.lastIndexOf("&"));
                        if (urlSplit.equals(loadUrlSplit)) {
                            String fileName = "bbs_subject_" + new GetAppId(getActivity()).getAppId() + ".html";
                            webResourceResponse = getInputStream(fileName, getActivity(),"bbs_subject");
                            return webResourceResponse;
                        }
                    }
                    if (url.contains("jquery.js")) {
                        webResourceResponse = new WebResourceResponse("text/javascript", "UTF-8"
                                , getActivity().getAssets().open("jquery.js"));
                    } else if (url.contains("iscroll-r.js")) {
                        webResourceResponse = new WebResourceResponse("text/javascript", "UTF-8"
                                , getActivity().getAssets().open("iscroll-r.js"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return webResourceResponse;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Each page start re-checks the network and shows or hides the warning banner to
            // match.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                relativeJingGao.setVisibility(View.GONE);
            } else {
                relativeJingGao.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * A reload simply calls initData again, which loads loadUrl into the current WebView.
     */
    private void refresh() {
        initData();
    }

}
