/*
 * Callback that receives the upload key, its ResponseInfo and the JSON response.
 */
package com.melletix.android.chenssh.qiniu.storage;

import com.melletix.android.chenssh.qiniu.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
