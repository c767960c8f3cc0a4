/*
 * Turns a paged list response into an ArrayList for a ListCallback, along with a total read from
 * the response and the page number given at construction. It requires errcode 0, then reads a
 * JSONArray under jsonKey. Each element is converted with Gson into c, or taken as a string when c
 * is String.class. Callbacks are dropped when the Activity is finishing; context is cast to
 * Activity, so it must be one. HTTP failures reach the callback as an empty message through
 * failure, server errors pass errmsg, and parse errors pass the exception text.
 */
package com.melletix.android.chenssh.net;

import android.app.Activity;
import android.content.Context;

import com.melletix.android.chenssh.util.AppUtils;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WrappedJsonHttpResponseHandler<T> extends JsonHttpResponseHandler {

    Class c;
    Context context;
    CallBack.ListCallback<ArrayList<T>> handler;
    int currentPage;
    /**
     * Stays 0 unless the response has "count" or "type".
     */
    int totalPage;
    String jsonKey;

    public WrappedJsonHttpResponseHandler(Context cxt, Class c, CallBack.ListCallback<ArrayList<T>> handler, String jsonKey, int currentPage) {
        this.handler = handler;
        this.c = c;
        context = cxt;
        this.currentPage = currentPage;
        this.jsonKey = jsonKey;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (context != null && !((Activity) context).isFinishing()) {
            ArrayList<T> models = new ArrayList<T>();
            try {
                Gson gson = AppUtils.getGson();
                // Fails the request early when c has no accessible no-argument constructor. A null
                // c throws here too and ends in onFailure.
                Class.forName(c.getName()).newInstance();

                if (response.getInt("errcode") == 0) {

                    // With jsonKey "data" the array is read from the top level. With another key,
                    // say "list", it is read from response.data.list, and count and type are also
                    // looked up inside data.
                    if (!jsonKey.equals("data")) {
                        response = response.getJSONObject("data");
                    }
                    if (response.has("count")) {
                        totalPage = response.getInt("count");
                    }
                    // If both keys exist, "type" wins because it is read second.
                    if (response.has("type")) {
                        totalPage = response.getInt("type");
                    }
                    JSONArray jsonArray = response.getJSONArray(jsonKey);


                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            try {
                                Object o;
                                // For String.class, getString turns numbers into text; for other
                                // classes each element must be a JSON object.
                                if (c == String.class) {
                                    o = jsonArray.getString(i);
                                } else {
                                    JSONObject jsonObj = (JSONObject) jsonArray.getJSONObject(i);
                                    o = gson.fromJson(jsonObj.toString(), c);
                                }

                                if (o != null) {
                                    models.add((T) o);
                                }
                            } catch (Exception e) {
                                // One bad element aborts the whole list: the callback gets the
                                // exception text and no partial results.
                                handler.onFailure(e.toString());
                                return;
                            }
                        }

                    }

                    handler.onSuccess(models, totalPage, currentPage);
                } else {
                    handler.onFailure(response.getString("errmsg"));
                }

            } catch (Exception e) {
                handler.onFailure(e.toString());
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (context != null && !((Activity) context).isFinishing()) {
            failure(throwable.getMessage());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        if (context != null && !((Activity) context).isFinishing()) {
            failure(throwable.getMessage());
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (context != null && !((Activity) context).isFinishing()) {
            failure(throwable.getMessage());
        }

    }

    public void failure(String msg) {
        handler.onFailure("");
    }
}
