// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebChromeClient): page progress callbacks, fed by the system WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
