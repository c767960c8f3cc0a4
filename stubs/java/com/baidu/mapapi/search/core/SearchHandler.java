// Stand-in for the Baidu search SDK: hands search results to their listener on the main thread, as the searches answer asynchronously.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchHandler {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SearchHandler() {
    }

    public static void post(Runnable answer) {
        mainHandler.post(answer);
    }
}
