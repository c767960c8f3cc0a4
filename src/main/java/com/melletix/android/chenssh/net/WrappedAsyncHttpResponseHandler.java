/*
 * Parses the body the same way as WrappedAsyncHttpResponseBackstageHandler: the whole JSONObject
 * when back is false, the jsonKey value gated by errcode when it is true. The difference is that
 * both callbacks are dropped once the screen is gone. A callback fires only if context is non-null
 * and is not a finishing Activity. A non-Activity context such as an Application always passes,
 * while a null context silences both success and failure.
 */
package com.melletix.android.chenssh.net;

import android.app.Activity;
import android.content.Context;

import com.melletix.android.chenssh.util.AppUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面已关闭时不再回调
 */
public class WrappedAsyncHttpResponseHandler<T> extends AsyncHttpResponseHandler {
    Class c;
    Context context;
    CallBack.CommonCallback<T> handler;
    boolean back;
    String jsonKey;

    public WrappedAsyncHttpResponseHandler(Context cxt, Class c, CallBack.CommonCallback<T> handler, String jsonKey, boolean back) {
        this.handler = handler;
        this.c = c;
        this.context = cxt;
        this.jsonKey = jsonKey;
        this.back = back;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The check runs when the response arrives, so a screen that closed mid-request gets no
        // call.
        if (context != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            Object result = null;
            try {
                Gson gson = AppUtils.getGson();
                JSONObject response = new JSONObject(new String(responseBody));
                if (back) {
                    // A missing errcode makes getInt throw, so the request reports onFailure("")
                    // rather than the server's errmsg.
                    if (response.getInt("errcode") == 0) {
                        if (c != null) {
                            // If c cannot be instantiated, the request fails here, before its data
                            // is read.
                            Class.forName(c.getName()).newInstance();
                            JSONObject jsonObject = response.optJSONObject(jsonKey);
                            // A missing or non-object value under jsonKey still reaches onSuccess,
                            // as null.
                            if (jsonObject != null) {
                                result = gson.fromJson(jsonObject.toString(), c);
                            }
                        } else {
                            result = response.opt(jsonKey);
                        }
                    } else {
                        handler.onFailure(response.getString("errmsg"));
                        return;
                    }
                } else {
                    handler.onSuccess((T) response);
                    return;
                }
            } catch (JSONException e) {
                handler.onFailure("");
                return;
            } catch (ClassCastException e) {
                handler.onFailure("");
                return;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                handler.onFailure("");
                return;
            } catch (InstantiationException e) {
                e.printStackTrace();
                handler.onFailure("");
                return;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                handler.onFailure("");
                return;
            } catch (Exception e) {
                e.printStackTrace();
                handler.onFailure("");
                return;
            }

            handler.onSuccess((T) result);
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (context != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            // The HTTP status and body are not passed on; the caller only learns that the request
            // failed.
            handler.onFailure("");
        }
    }


}
