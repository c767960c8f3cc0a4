package com.melletix.android.chenssh.events;

public class LoadUrlEvent {
    private String url;

    public LoadUrlEvent(String url) {
    }

    public String getUrl() {
        return url;
    }
}
