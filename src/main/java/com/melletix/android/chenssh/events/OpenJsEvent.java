/*
 * Carries a single message string, set by the constructor, with no setter.
 */
package com.melletix.android.chenssh.events;

public class OpenJsEvent {
    private String mMsg;

    public OpenJsEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
