/*
 * Shows one web page in a WebView. initView takes the address and title from intent extras or from
 * a WebInfo, tags the address when asked, starts the loading indicator and picks the JavaScript
 * bridge; initData then loads the page. Full progress ends the indicator, and the page's title
 * fills an empty header. Every followed link passes through bridgeFor again before it loads. Back
 * steps through the web history before leaving the screen.
 */
package com.melletix.android.chenssh.view.activity.base;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.WebInfo;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.interactive.JavaScriptInterface;

/**
 * 普通网页（外部链接、广告）
 */
public class WebActivity extends BaseWebviewActivity {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.web_view)
    WebView webView;

    private String url;
    private String titleText;

    @Override
    public int initContentView() {
        return R.layout.web_activity;
    }

    @Override
    public void initView() {
        // The splash screen goes on to the main screen when this page returns RESULT_OK.
        setResult(RESULT_OK);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        titleText = intent.getStringExtra("title");
        // A WebInfo extra, when present, replaces both the url and title extras, even when its
        // getters return null.
        WebInfo info = (WebInfo) intent.getSerializableExtra("TAG_WEB_INFO");
        if (info != null) {
            url = info.getUrl();
            titleText = info.getName();
        }
        // Adds lifeshow=1 with the right separator: page gives page?lifeshow=1, and page?id=3
        // gives page?id=3&lifeshow=1.
        if (intent.getIntExtra("lifeshow", 0) == 1 && url != null) {
            url = url + (url.contains("?") ? "&" : "?") + "lifeshow=1";
        }
        title.setText(StrUtil.isEmpty(titleText) ? "" : titleText);
        showLoading();
        // The two client fields are set by instance initialisers, so they already exist when they
        // are passed here.
        initWebView(url, webView, this, webChromeClient, webViewClient);
        // The bridge is chosen before initData issues the load, so the first page already gets the
        // interface that matches it.
        bridgeFor(url);
    }

    /**
     * The app's own plain pages get the legacy bridge in place of the portal one; an outside page, opened
     * here or reached by a link, gets none, so its scripts can't reach the app.
     */
    private void bridgeFor(String page) {
        if (FoodActivity.isOwnPage(page)) {
            webView.addJavascriptInterface(new JavaScriptInterface(this), "android");
        } else {
            webView.removeJavascriptInterface("android");
        }
    }

    @Override
    public void initData() {
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only full progress hides the indicator that initView showed.
            if (newProgress == 100) {
                dismissLoading();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String pageTitle) {
            super.onReceivedTitle(view, pageTitle);
            // A title handed in by the caller wins over the page's own.
            if (StrUtil.isEmpty(titleText) && !StrUtil.isEmpty(pageTitle)) {
                title.setText(pageTitle);
            }
        }
    };

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
            // The bridge is chosen for the target before loading it, so a link from an own page to
            // an outside one drops the interface. Returning true keeps the WebView from loading
            // the address a second time.
            bridgeFor(newUrl);
            view.loadUrl(newUrl);
            return true;
        }
    };

    @OnClick(R.id.top_title_return)
    public void onClick() {
        // The title-bar return works like the back key below: web history first, then leave the
        // screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Child views are removed before destroy. The null check covers a webView that was
            // never bound.
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
