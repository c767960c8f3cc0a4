/*
 * Maps one URL string to another and returns the converted string.
 */
package com.melletix.android.chenssh.qiniu.http;

public interface UrlConverter {
    public String convert(String url);
}
