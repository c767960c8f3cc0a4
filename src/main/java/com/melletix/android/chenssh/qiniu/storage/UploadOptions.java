/*
 * The constructor copies and filters the caller's values, so the fields never change after
 * construction. UploadManager reads params, mimeType, progressHandler and cancellationSignal
 * directly through package access.
 */
package com.melletix.android.chenssh.qiniu.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-upload options: custom variables (only keys starting with "x:" are sent), the file's MIME
 * type, the progress handler and the cancellation signal.
 */
public final class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        // The map is a fresh copy, so later changes to the caller's map are not seen here.
        this.params = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // An entry needs an "x:" key and a non-empty value; {"x:a":"1","b":"2","x:c":""}
                // keeps only "x:a".
                if (entry.getKey().startsWith("x:") && entry.getValue() != null && !entry.getValue().equals("")) {
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // Both null and "" fall back to application/octet-stream.
        this.mimeType = mimeType == null || mimeType.equals("") ? "application/octet-stream" : mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
