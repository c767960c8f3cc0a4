package com.melletix.android.chenssh.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets the JPush alias of this device: the user id after login, "" after sign-out.
 */
public class AliasUtil {
    private static int sequence = 0;
    private Context context;

    public AliasUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAlias(String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }
}
