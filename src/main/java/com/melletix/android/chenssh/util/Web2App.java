/*
 * Object exposed to JavaScript in a WebView; toBrowser opens WebActivity with a WebInfo built from
 * the given name and URL under the extra "TAG_WEB_INFO".
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.melletix.android.chenssh.view.activity.base.WebActivity;

public class Web2App {
    public Context mContext;

    public Web2App(Context context) {
        mContext = context;
    }

    /**
     * Without this annotation the method cannot be called from page JavaScript on API 17 and
     * above.
     */
    @JavascriptInterface
    public void toBrowser(String name,String url) {
        WebInfo info = new WebInfo(name, url);
        Intent i = new Intent(mContext, WebActivity.class);
        i.putExtra("TAG_WEB_INFO", info);
        mContext.startActivity(i);
    }
}
