package com.melletix.android.chenssh.qiniu.storage;

import com.melletix.android.chenssh.qiniu.http.CancellationHandler;

/**
 * 用于在上传时候取消用户操作
 */
public interface UpCancellationSignal extends CancellationHandler {
}
