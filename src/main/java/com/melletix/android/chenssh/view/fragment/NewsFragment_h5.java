/*
 * Shows a news web page in a WebView that the fragment builds itself, and answers some of that
 * page's requests from local files. initView builds the WebView, a loading overlay and the request
 * URL, and attaches the two clients below; initData then loads that URL, so it depends on initView
 * having run first. The WebViewClient swaps the main list page for a local HTML file and two
 * scripts for bundled assets, while the WebChromeClient hides the loading view. OpenJsEvent
 * messages arrive on the main thread through EventBus and toggle the no-network banner, reload the
 * page, or call into the page's script.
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

public class NewsFragment_h5 extends BaseWebViewFragment {

    @BindView(R.id.fl_webview)
    FrameLayout flWeb;
    /**
     * Created in initView instead of being bound from the layout, and set to null in onDestroy.
     */
    private WebView mWebView;
    /**
     * Full page URL built in initView; both request interceptors and shouldOverrideUrlLoading
     * compare incoming URLs against it.
     */
    private String loadUrl;
    private LayoutInflater inflater;
    /**
     * No-network banner: visible when no network is available, gone otherwise.
     */
    private RelativeLayout relativeJingGao;

    WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // The loading view is dismissed once progress reaches 30 of 100, before the page has
            // fully loaded.
            if (newProgress>=30){
                dismissLoading();
            }
        }

        // 解决网页应用缓存溢出时会回调的方法如下
        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
            // Passing true clears the cached files on disk as well as the in-memory cache.
            mWebView.clearCache(true);
        }

    };

    WebViewClient webViewClient = new WebViewClient(){

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The superclass response is kept unless a case below replaces it, and it is also what
            // is returned when an asset fails to open.
            WebResourceResponse webResourceResponse =super.shouldInterceptRequest(view, request);
            String url = request.getUrl().toString();
            try {

                if (url.contains("mbtype")){

                    // Both URLs are cut at their last '&', so the final parameter is ignored.
                    // loadUrl ends with '&mbtype=' plus the device model, so a request for the
                    // same list page with any mbtype value matches and gets the local HTML
                    // instead.
                    String urlSplit = url.substring(0, url.lastIndexOf("&"));
                    String loadUrlSplit = loadUrl.substring(0, loadUrl.lastIndexOf("&"));

                    if (urlSplit.equals(loadUrlSplit)){
                        // The local page name includes the app id, for example bbs_news_12.html
                        // for app id 12.
                        webResourceResponse=getInputStream("bbs_news_" + new GetAppId(getActivity()).getAppId() + ".html",getActivity(),"bbs_news");
                        return webResourceResponse;
                    }

                }

                // Requests whose URL contains one of these script names are answered from the
                // app's bundled assets instead of the network.
                if (url.contains("jquery.js")) {

                    webResourceResponse = new WebResourceResponse("text/javascript","UTF-8",
                            getActivity().getAssets().open("jquery.js"));

                }else if(url.contains("iscroll-r.js")){
                    webResourceResponse = new WebResourceResponse("text/javascript","UTF-8",
                            getActivity().getAssets().open("iscroll-r.js"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            return webResourceResponse;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse webResourceResponse =null;

            // This older overload returns null above API 19, which leaves the request to the
            // WebView, so the matching below runs only on API 19 and earlier.
            if (Build.VERSION.SDK_INT<=19){
                webResourceResponse=super.shouldInterceptRequest(view, url);
            }else{
                return null;
            }


            try {

                if (url.contains("mbtype")){

                    String urlSplit = url.substring(0, url.lastIndexOf("&"));
                    String loadUrlSplit = loadUrl.substring(0, loadUrl.lastIndexOf("&"));

                    if (urlSplit.equals(loadUrlSplit)){
                        webResourceResponse=getInputStream("bbs_news_" + new GetAppId(getActivity()).getAppId() + ".html",getActivity(),"bbs_news");
                        return webResourceResponse;
                    }

                }

                if (url.contains("jquery.js")) {

                    webResourceResponse = new WebResourceResponse("text/javascript","UTF-8",
                            getActivity().getAssets().open("jquery.js"));

                }else if(url.contains("iscroll-r.js")){
                    webResourceResponse = new WebResourceResponse("text/javascript","UTF-8",
                            getActivity().getAssets().open("iscroll-r.js"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            return webResourceResponse;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A navigation to any URL other than loadUrl is not followed: the loading view is
            // shown and noNetwork is called. Returning true in both branches tells the WebView not
            // to handle the load itself.
            if (!url.equals(loadUrl)) {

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
            // The network is checked again at each page start, so the banner matches the state at
            // the moment loading begins.
            if (AppUtils.isNetworkAvailable(getActivity())){
                relativeJingGao.setVisibility(View.GONE);
            }else {
                relativeJingGao.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater=inflater;
        // mView is kept because showLoading in the clients and the lookups in initView use it.
        mView = inflater.inflate(R.layout.fragment_home_web,container,false);
        ButterKnife.bind(this,mView);
        showLoading(mView);
        return mView;
    }

    @Override
    public void initView() {
        relativeJingGao = (RelativeLayout)mView.findViewById(R.id.relative_jinggao);
        if (AppUtils.isNetworkAvailable(getActivity())){
            relativeJingGao.setVisibility(View.GONE);
        }else {
            relativeJingGao.setVisibility(View.VISIBLE);
        }
        // Registered here and unregistered in onDestroy; events posted before this point are not
        // received.
        EventBus.getDefault().register(this);
        View view_loading = inflater.inflate(R.layout.loading_popup, null);
        mWebView = new WebView(getActivity());
        // The loading overlay is added after the WebView, so the FrameLayout draws it on top.
        flWeb.addView(mWebView);
        flWeb.addView(view_loading);
        showLoading(mView);
        // mbtype has to stay the last parameter, because request matching drops everything from
        // the final '&' onward.
        loadUrl="http://h5.news.example/news/list-app_id-"+new GetAppId(getActivity()).getAppId()+"?token="+ TokenUtils.getToken(getActivity())+"&uuid="+ AppUtils.getUniquePsuedoID(getActivity())+"&app_id="+new GetAppId(getActivity()).getAppId()+"&app_ver="+AppUtils.getVersionName(getActivity())+"&sys=android&sys_ver="+ Build.VERSION.RELEASE+"&mbtype="+Build.MODEL;
        // Only attaches both clients; the URL itself is loaded later by initData.
        initWebView(mWebView,getActivity(),webChromeClient,webViewClient);
    }

    @Override
    public void initData() {
        // Also called again from onEventMainThread to reload the page.
        mWebView.loadUrl(loadUrl);
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where initView never ran; the WebView is destroyed before
        // the container's views are removed.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (flWeb != null) {
            flWeb.removeAllViews();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // mView is replaced by an empty layout, so it no longer refers to the view tree that held
        // the destroyed WebView.
        mView = inflater.inflate(R.layout.layout_view_null, null);
    }

    /**
     * The message is a JSON object with type and id fields. optString and optInt return an empty
     * string and 0 when a field is missing, so a message without a type falls through to the last
     * branch.
     */
    public void onEventMainThread(OpenJsEvent event) {
        try {
            JSONObject object = new JSONObject(event.getMsg());
            String type = object.optString("type");
            object.optString("url");
            int id = object.optInt("id");
            if (type.equals("reloadUrl")) {
                if (id == 3) {
                   initData();
                }
            }else if (type.equals("NetChange")){
                // An id of -1 only shows the banner. Any other id reloads loadUrl when the network
                // check passes, and otherwise changes nothing.
                if (id==-1) {
                    relativeJingGao.setVisibility(View.VISIBLE);
                }else if (AppUtils.isNetworkAvailable(getActivity())) {
                    relativeJingGao.setVisibility(View.GONE);
                    mWebView.loadUrl(loadUrl);
                }
            }else {
                // Any other type with id 3 asks the loaded page to refresh itself through its
                // refreshH5 script function.
                if (id == 3) {
                    loadJS("javascript:refreshH5()",mWebView);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and the event is ignored.
            e.printStackTrace();
        }
    }
}
