// Stand-in for Tencent X5 (WebResourceRequest): a request the page makes, as handed to WebViewClient.shouldInterceptRequest.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
