/*
 * WebView base on top of BaseActivity; its lifecycle hooks are empty and its layout id is zero, so
 * subclasses override them. initWebView sets up a given WebView in one pass: clients, JavaScript
 * and DOM storage, a network-dependent cache mode, an 8 MB app cache, a user agent tagged with the
 * app version and id, and a JavaScript bridge named "android". loadJS runs script in the page.
 */
package com.melletix.android.chenssh.view.activity.base;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;

public class BaseWebviewActivity extends BaseActivity {


    @Override
    public int initContentView() {
        // BaseActivity.onCreate passes this value to setContentView, so a subclass needs to return
        // a real layout id.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    public void loadJS(String jsFunction, WebView mWebView) {
        // On API 19+ the script is evaluated and its result ignored. Older versions use loadUrl,
        // which runs the string only as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(jsFunction, new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {

                }
            });

        } else {
            mWebView.loadUrl(jsFunction);
        }
    }

    public WebSettings initWebView(String url, WebView mWebView, Context context,
                                   WebChromeClient mWebChromeClient, WebViewClient mWebViewClient) {
        WebSettings webSettings = mWebView.getSettings();

        mWebView.setWebChromeClient(mWebChromeClient);

        webSettings.setDefaultTextEncodingName("utf-8"); //Set the encoding format
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);  //Enable JavaScript
        webSettings.setBlockNetworkImage(false); //Solve the problem of pictures not loading
        // With network every load skips the cache; offline, cached copies are used first.
        if (AppUtils.isNetworkAvailable(context)) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setDomStorageEnabled(true);

        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = context.getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(appCachePath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(0);
        }
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

        String orignalAgent = mWebView.getSettings().getUserAgentString();
        String ua = AppUtils.getVersionName(context);
        // Each "Android" in the default agent is replaced. For example, "Linux; Android 9" becomes
        // "Linux; APP_WEBVIEW_Android_Ver_<version>_app_id_<id> 9", which adds the app version and
        // id to every request.
        String newAgent = orignalAgent.replace("Android", "APP_WEBVIEW_Android"
                + "_Ver_" + ua + "_app_id_"
                + new GetAppId(this).getAppId());
        mWebView.getSettings().setUserAgentString(newAgent);

        // Page script reaches this object as window.android; it must be added before a page loads
        // for that page to see it.
        mWebView.addJavascriptInterface(new HomeJavaScriptInterface(context, mWebView),
                "android");

        return webSettings;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Util.isOnMainThread() && !isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
            Glide.with(this).pauseRequests();
        }
    }
}
