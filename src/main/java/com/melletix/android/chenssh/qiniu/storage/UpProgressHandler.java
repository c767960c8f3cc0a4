/*
 * Callback that reports progress for a key as a double percent.
 */
package com.melletix.android.chenssh.qiniu.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
