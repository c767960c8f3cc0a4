package com.melletix.android.chenssh.model;

/**
 * Wraps a single url string with a getter and setter.
 */
public class UrlCacheInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
