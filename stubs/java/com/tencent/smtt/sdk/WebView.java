// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebView): a FrameLayout holding a system android.webkit.WebView, delegating to it and feeding the X5-style clients.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private final WebSettings settings;

    public WebView(Context context) {
        super(context);
        webView = new android.webkit.WebView(context);
        settings = new WebSettings(webView.getSettings());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            webView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // Only the callbacks below reach the X5-style client; others the library's client offers,
        // such as onReceivedSslError or onLoadResource, are never called.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                    final android.webkit.WebResourceRequest request) {
                // The request handed on carries only the URL; the method, headers and main-frame
                // flag that the X5 request exposes are not passed along.
                return toSystem(client.shouldInterceptRequest(WebView.this, new WebResourceRequest() {
                    @Override
                    public Uri getUrl() {
                        return request.getUrl();
                    }
                }));
            }

            @Override
            @SuppressWarnings("deprecation")
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                return toSystem(client.shouldInterceptRequest(WebView.this, url));
            }

            @Override
            public void onFormResubmission(android.webkit.WebView view, Message dontResend, Message resend) {
                client.onFormResubmission(WebView.this, dontResend, resend);
            }
        });
    }

    private static android.webkit.WebResourceResponse toSystem(WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        // Only mime type, encoding and body are carried over; no status code or response headers
        // reach the system WebView.
        return new android.webkit.WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }

    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            webView.setWebChromeClient(null);
            return;
        }
        // Only progress is forwarded; title changes, JavaScript dialogs and the other X5 chrome
        // callbacks are never delivered.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }
        });
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, final ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback == null ? null : new android.webkit.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onReceiveValue(value);
            }
        });
    }

    @Override
    public void setScrollBarStyle(int style) {
        super.setScrollBarStyle(style);
        if (webView != null) {
            webView.setScrollBarStyle(style);
        }
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void resumeTimers() {
        webView.resumeTimers();
    }

    public void pauseTimers() {
        webView.pauseTimers();
    }

    /** Also destroys the system WebView when the app has already removed it from this layout. */
    public void destroy() {
        removeView(webView);
        webView.destroy();
    }
}
