/*
 * Callback that receives a ResponseInfo together with a JSONObject response.
 */
package com.melletix.android.chenssh.qiniu.http;

import org.json.JSONObject;

public interface CompletionHandler {
    void complete(ResponseInfo info, JSONObject response);
}
