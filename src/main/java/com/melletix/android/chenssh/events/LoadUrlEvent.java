/*
 * Wraps one URL string, set in the constructor and only read afterwards.
 */
package com.melletix.android.chenssh.events;

public class LoadUrlEvent {
    private String url;

    public LoadUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
