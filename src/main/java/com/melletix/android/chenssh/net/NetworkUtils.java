/*
 * Shares one static AsyncHttpClient, built lazily by initNetwork with a persistent cookie store
 * and a 15000 ms timeout. GETs and POSTs go through it either to one of three base URLs or to a
 * full URL. The post, postShop and postPaoTui variants first ensure the client exists and check
 * connectivity; when offline they send nothing and call the given callback's onFailure. Five of
 * the get overloads and download skip initNetwork, so an initializing method must have run first
 * or client is null. requestByGet stands apart as a blocking HttpURLConnection GET that returns
 * the body as a string.
 */
package com.melletix.android.chenssh.net;

import android.content.Context;

import com.melletix.android.chenssh.util.AppUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {
    public static AsyncHttpClient client;
    public static final String BASE_URL = "http://api.service.example/1/";
    public static final String BASE_SHOP_URL = "http://api.service.example/2/";
    public static final String BASE_PAOTUI_URL = "http://api.service.example/3/";


    public static void initNetwork(Context context) {
        // Only the first call builds the client, so later calls with another Context keep the
        // cookie store made from the first one.
        if (client == null) {
            client = new AsyncHttpClient();
            PersistentCookieStore cookieStore = new PersistentCookieStore(context);
            client.setCookieStore(cookieStore);
            client.setTimeout(15000);
        }
    }


    /**
     * Prefixes BASE_URL, so "user/info" requests BASE_URL + "user/info". Since the base already
     * ends in "/", the path should not start with one.
     */
    public static void get(String urlString, AsyncHttpResponseHandler res) {
        client.get(BASE_URL + urlString, res);
    }


    public static void getWifi(String url, AsyncHttpResponseHandler res, Context context) {
        initNetwork(context);
        client.get(url, res);
    }

    public static void get(String urlString, RequestParams params, AsyncHttpResponseHandler res) {
        client.get(BASE_URL + urlString, params, res);
    }

    public static void get(String urlString, JsonHttpResponseHandler res) {
        client.get(BASE_URL + urlString, res);
    }

    public static void getWechatOpenId(Context context, String urlString, AsyncHttpResponseHandler res) {
        initNetwork(context);
        client.get(urlString, res);
    }


    public static void get(String urlString, RequestParams params, JsonHttpResponseHandler res) {
        client.get(BASE_URL + urlString, params, res);
    }

    public static void get(String uString, BinaryHttpResponseHandler bHandler) {
        client.get(BASE_URL + uString, bHandler);
    }

    /**
     * Unlike the get overloads, uString is used as a complete URL with no base prefix.
     */
    public static void download(String uString, BinaryHttpResponseHandler bHandler) {
        client.get(uString, bHandler);
    }

    /**
     * The two post overloads differ only in handler and callback types. When offline, res never
     * fires; only callBack.onFailure is called, with a fixed message.
     */
    public static void post(String urlString, RequestParams params, AsyncHttpResponseHandler res, Context context, CallBack.CommonCallback callBack) {
        initNetwork(context);
        if (AppUtils.isNetworkAvailable(context)) {
            client.post(BASE_URL + urlString, params, res);
        } else {
            callBack.onFailure("出错了！请检查网络");
        }
    }

    public static void post(String urlString, RequestParams params, JsonHttpResponseHandler res, Context context, CallBack.ListCallback callBack) {
        initNetwork(context);
        if (AppUtils.isNetworkAvailable(context)) {
            client.post(BASE_URL + urlString, params, res);
        } else {
            callBack.onFailure("出错了！请检查网络");
        }
    }

    /**
     * Same as post, but against BASE_SHOP_URL.
     */
    public static void postShop(String urlString, RequestParams params, AsyncHttpResponseHandler res, Context context, CallBack.CommonCallback callBack) {
        initNetwork(context);
        if (AppUtils.isNetworkAvailable(context)) {
            client.post(BASE_SHOP_URL + urlString, params, res);
        } else {
            callBack.onFailure("出错了！请检查网络");
        }
    }

    public static void postShop(String urlString, RequestParams params, JsonHttpResponseHandler res, Context context, CallBack.ListCallback callBack) {
        initNetwork(context);
        if (AppUtils.isNetworkAvailable(context)) {
            client.post(BASE_SHOP_URL + urlString, params, res);
        } else {
            callBack.onFailure("出错了！请检查网络");
        }
    }

    /**
     * Same as post, but against BASE_PAOTUI_URL.
     */
    public static void postPaoTui(String urlString, RequestParams params, AsyncHttpResponseHandler res, Context context, CallBack.CommonCallback callBack) {
        initNetwork(context);
        if (AppUtils.isNetworkAvailable(context)) {
            client.post(BASE_PAOTUI_URL + urlString, params, res);
        } else {
            callBack.onFailure("出错了！请检查网络");
        }
    }

    public static void postPaoTui(String urlString, RequestParams params, JsonHttpResponseHandler res, Context context, CallBack.ListCallback callBack) {
        initNetwork(context);
        if (AppUtils.isNetworkAvailable(context)) {
            client.post(BASE_PAOTUI_URL +
                    urlString, params, res);
        } else {
            callBack.onFailure("出错了！请检查网络");
        }
    }


    /**
     * Blocks the calling thread, so on Android it must run off the main thread; only a 5000 ms
     * connect timeout is set. It returns null for a non-200 status or an empty body; otherwise it
     * joins the lines with "\n", so lines "a" and "b" give "a\nb". Exceptions from URL parsing or
     * connecting propagate, and once opened the connection is disconnected on every path.
     */
    @SuppressWarnings("WeakerAccess")
    public static String requestByGet(String path, Context context) throws Exception {
        URL url = new URL(path);
        String string = null;
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        try {
        // 设置连接超时时间
        urlConn.setConnectTimeout(5000);
        // 连接服务器
        urlConn.connect();
        // 取得服务器端返回的响应码，200表示响应成功
        if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = urlConn.getInputStream();
            // 根据返回的数据流实例化输入流对象
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                // 取得服务器端返回的数据
                String line;
                while ((line = reader.readLine()) != null) {
                    string = string == null ? line : string + "\n" + line;
                }
            } finally {
                reader.close();
            }
        }
        } finally {
            // 断开连接
            urlConn.disconnect();
        }
        return string;
    }

}
