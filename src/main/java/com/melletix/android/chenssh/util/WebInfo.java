package com.melletix.android.chenssh.util;

import java.io.Serializable;

/**
 * A page to open in WebActivity: its name (title) and URL.
 */
public class WebInfo implements Serializable {
    private String name;
    private String url;

    public WebInfo(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
