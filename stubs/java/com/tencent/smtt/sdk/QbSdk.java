// Stand-in for Tencent X5 (com.tencent.smtt.sdk.QbSdk): there is no X5 core to load; the WebView stand-in runs over the system android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core: whether the X5 core was loaded (never, here). */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
