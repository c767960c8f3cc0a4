/*
 * Callback that reports written and total counts as ints.
 */
package com.melletix.android.chenssh.qiniu.http;

public interface ProgressHandler {
    void onProgress(int written, int total);
}
