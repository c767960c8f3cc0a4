package com.melletix.android.chenssh.util;

import android.content.Context;
import android.content.SharedPreferences;

import cz.msebera.android.httpclient.NameValuePair;

import java.security.MessageDigest;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers: empty checks, emoji filtering, picture size in URLs, saved comment drafts and
 * the WeChat pay sign.
 */
public class StrUtil {
    private static final String COMMENT_PREFS = "comment";

    /** True for null and "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** Returns "" for null, else the string itself. */
    public static String parseEmpty(String str) {
        return isEmpty(str) ? "" : str;
    }

    private static boolean isEmojiCharacter(char c) {
        return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD));
    }

    /** True when the text holds a character outside the Basic Multilingual Plane (emoji). */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            if (isEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Removes the emoji characters (see containsEmoji) from the text. */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (!isEmojiCharacter(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Puts the wanted picture size into a picture URL: the first "WxH" in its file name is replaced,
     * e.g. ("a/p_640x480.jpg", "200x200") gives "a/p_200x200.jpg". A URL without a size is returned
     * as it is.
     */
    public static String replaceStr(String url, String size) {
        if (isEmpty(url)) {
            return url;
        }
        int slash = url.lastIndexOf('/');
        String name = url.substring(slash + 1);
        Matcher m = Pattern.compile("\\d+x\\d+").matcher(name);
        if (!m.find()) {
            return url;
        }
        return url.substring(0, slash + 1) + name.substring(0, m.start()) + size + name.substring(m.end());
    }

    /** The saved draft of a comment, "" when there is none. */
    public static String getComment(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(COMMENT_PREFS, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void saveComment(Context context, String key, String comment) {
        SharedPreferences sp = context.getSharedPreferences(COMMENT_PREFS, Context.MODE_PRIVATE);
        sp.edit().putString(key, comment).apply();
    }

    /** Drops every saved comment draft. */
    public static void clearComment(Context context) {
        SharedPreferences sp = context.getSharedPreferences(COMMENT_PREFS, Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    /**
     * The WeChat pay sign: the params as "k=v&" in the given order, then "key=" + api key, MD5 in
     * upper-case hex.
     */
    public static String genAppSign(List<NameValuePair> params, String apiKey) {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : params) {
            sb.append(pair.getName()).append('=').append(pair.getValue()).append('&');
        }
        sb.append("key=").append(apiKey);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
