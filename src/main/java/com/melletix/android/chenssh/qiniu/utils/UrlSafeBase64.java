package com.melletix.android.chenssh.qiniu.utils;

import android.util.Base64;

import com.melletix.android.chenssh.qiniu.common.Constants;

import java.io.UnsupportedEncodingException;

/**
 * URL-safe Base64 ('-' and '_' instead of '+' and '/'), with padding and no line breaks.
 */
public final class UrlSafeBase64 {

    public static String encodeToString(String data) {
        try {
            return Base64.encodeToString(data.getBytes(Constants.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
