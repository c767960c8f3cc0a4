/*
 * Holds a fixed version string and the UTF-8 charset name as constants.
 */
package com.melletix.android.chenssh.qiniu.common;

public final class Constants {
    public static final String VERSION = "7.0.9";
    public static final String UTF_8 = "utf-8";
}
