/*
 * A home-screen fragment that puts a WebView, built at runtime, inside a FrameLayout and loads a
 * portal page. The page URL carries the app id, token, device id, app version and device details.
 * Requests for that page and for two script files are answered from local copies. initView must
 * run before initData, since it creates mWebView and builds loadUrl. The two client objects show
 * or dismiss a loading overlay and a no-network banner, working together through the shared
 * isError flag. EventBus messages can trigger a reload, a network-state update or a call into page
 * JavaScript, and onDestroy tears the WebView down and unregisters.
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

public class HomeFragment_h5 extends BaseWebViewFragment {
    private WebView mWebView;
    private String loadUrl;
    /**
     * Set when a load fails and cleared when a page starts. While it is set, progress updates do
     * not dismiss the loading overlay, so the error view stays on screen.
     */
    private boolean isError = false;
    private RelativeLayout relativeJingGao;
    /**
     * Kept from onCreateView so that initView and onDestroy can inflate further layouts.
     */
    private LayoutInflater inflater;

    @BindView(R.id.fl_webview)
    FrameLayout flWeb;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        mView = inflater.inflate(R.layout.fragment_home_web, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void initView() {
        relativeJingGao = (RelativeLayout) mView.findViewById(R.id.relative_jinggao);
        // The banner is shown when the device is offline before anything is loaded.
        if (AppUtils.isNetworkAvailable(getActivity())){
            relativeJingGao.setVisibility(View.GONE);
        } else {
            relativeJingGao.setVisibility(View.VISIBLE);
        }
        // Registers onEventMainThread as a receiver, and onDestroy unregisters it.
        EventBus.getDefault().register(HomeFragment_h5.this);
        View viewLoading = inflater.inflate(R.layout.loading_popup,null);
        // The WebView is added before the loading view, so the overlay is drawn on top of it in
        // the FrameLayout.
        mWebView = new WebView(getActivity());
        flWeb.addView(mWebView);
        flWeb.addView(viewLoading);
        showLoading(mView);
        // mbtype must stay the last parameter. The interceptors compare URLs with everything from
        // the last '&' cut off. For example, "...&sys_ver=X&mbtype=Y" is compared only up to
        // "sys_ver=X", so this page matches whatever the model value is.
        loadUrl = "http://h5.portal.example/main/index-app_id-"+ new GetAppId(getActivity()).getAppId()+"?token=" + TokenUtils.getToken(getActivity()) + "&uuid=" + AppUtils.getUniquePsuedoID(getActivity()) +
                "&app_id=" + new GetAppId(getActivity()).getAppId() + "&app_ver=" + AppUtils.getVersionName(getActivity()) + "&sys=android&sys_ver=" + android.os.Build.VERSION.RELEASE + "&mbtype=" + android.os.Build.MODEL;
        initWebView(mWebView, getActivity(),webChromeClient,webViewClient);
    }

    @Override
    public void initData() {
        // Fails if initView has not run first, because mWebView would still be null.
        mWebView.loadUrl(loadUrl);
    }


    @Override
    public void onDestroy() {
        if (mWebView != null){
            // Child views are removed before destroy, and the reference is cleared so later null
            // checks skip it.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (flWeb != null){
            flWeb.removeAllViews();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(HomeFragment_h5.this);
        // After teardown, mView is swapped for an empty layout.
        mView = inflater.inflate(R.layout.layout_view_null,null);
    }

    WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);
            // Once progress reaches 30, the overlay is dismissed unless a load error was recorded.
            if (newProgress >= 30) {
                if (!isError){
                    dismissLoading();
                }
            }
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            // When the app cache passes its quota, the cache is cleared, and passing true also
            // removes the files on disk.
            mWebView.clearCache(true);
        }
    };

    WebViewClient webViewClient = new WebViewClient(){
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Starts from the default response, and any rule below may replace it.
            WebResourceResponse response = super.shouldInterceptRequest(view, request);
            String url = request.getUrl().toString();
            try {
                if (url.contains("mbtype")){
                    // A request matching loadUrl up to its last '&' is answered from the local
                    // page file, whose name is formed as "bbs_index_<appId>.html".
                    String urlSplit = url.substring(0,url.lastIndexOf("&"));
                    String loadUrlSplit = loadUrl.substring(0,loadUrl.lastIndexOf("&"));
                    if (urlSplit.equals(loadUrlSplit)){
                        response = getInputStream("bbs_index_" + new GetAppId(getActivity()).getAppId() + ".html",getActivity(),"bbs_index");
                        return response;
                    }
                }
                // The jquery.js and iscroll-r.js scripts are served from assets. If opening one
                // throws IOException, the default response is returned.
                if (url.contains("jquery.js")){
                    response = new WebResourceResponse("text/javascript","UTF-8",getActivity().getAssets().open("jquery.js"));
                }
                else if (url.contains("iscroll-r.js")){
                    response = new WebResourceResponse("text/javascript","UTF-8",getActivity().getAssets().open("iscroll-r.js"));
                }
            } catch (IOException e){
                e.printStackTrace();
            }
            return response;
        }
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;
            // Only API 19 and below use this overload. On newer versions it returns null, which
            // leaves loading to the request-based overload above.
            if (Build.VERSION.SDK_INT <= 19) {
                response = super.shouldInterceptRequest(view, url);
                try {
                    if (url.contains("mbtype")){
                        String urlSplit = url.substring(0,url.lastIndexOf("&"));
                        String loadUrlSplit = loadUrl.substring(0,loadUrl.lastIndexOf("&"));
                        if (urlSplit.equals(loadUrlSplit)){
                            response = getInputStream("bbs_index_" + new GetAppId(getActivity()).getAppId() + ".html",getActivity(),"bbs_index");
                            return response;
                        }
                    }
                    if (url.contains("jquery.js")){
                        response = new WebResourceResponse("text/javascript","UTF-8",getActivity().getAssets().open("jquery.js"));
                    }
                    else if (url.contains("iscroll-r.js")){
                        response = new WebResourceResponse("text/javascript","UTF-8",getActivity().getAssets().open("iscroll-r.js"));
                    }
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
            return response;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL other than loadUrl is not loaded. The overlay and the no-network view are
            // shown instead, and returning true stops the WebView from opening the URL itself.
            if (!url.equals(loadUrl)){
                showLoading(mView);
                noNetwork();
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared on every page start, and the banner is then updated from the current
            // connectivity.
            isError = false;
            if (AppUtils.isNetworkAvailable(getActivity())){
                relativeJingGao.setVisibility(View.GONE);
            } else {
                relativeJingGao.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
            // A missing file shows the no-data view, and every other error code shows the
            // no-network view.
            if (errorCode == ERROR_FILE_NOT_FOUND){
                noData();
            } else {
                noNetwork();
            }
        }
    };

    /**
     * The message is JSON. For example, {"type":"reloadUrl","id":1} while online reloads the page.
     * For "NetChange", id -1 shows the banner, and any other id reloads when online. Any other
     * type with id 1 calls refreshH5() in the page. A missing id reads as 0, and invalid JSON is
     * caught and printed.
     */
    public void onEventMainThread(OpenJsEvent event){
        try {
            JSONObject object = new JSONObject(event.getMsg());
            String type = object.optString("type");
            object.optString("url");
            int id = object.optInt("id");
            if (type.equals("reloadUrl")){
                if (id == 1 && AppUtils.isNetworkAvailable(getActivity())){
                    refresh();
                }
            } else if (type.equals("NetChange")){
                if (id == -1){
                    relativeJingGao.setVisibility(View.VISIBLE);
                } else {
                    if (AppUtils.isNetworkAvailable(getActivity())){
                        relativeJingGao.setVisibility(View.GONE);
                        mWebView.loadUrl(loadUrl);
                    }
                }
            } else {
                if (id == 1){
                    loadJS("javascript:refreshH5()",mWebView);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the banner and reloads the original URL through initData.
     */
    private void refresh(){
        relativeJingGao.setVisibility(View.GONE);
        initData();
    }


}
