/*
 * Lets callers poll for cancellation; CancellationException reports it as an IOException.
 */
package com.melletix.android.chenssh.qiniu.http;

import java.io.IOException;

public interface CancellationHandler {

    public static class CancellationException extends IOException {
    }

    public boolean isCancelled();
}
