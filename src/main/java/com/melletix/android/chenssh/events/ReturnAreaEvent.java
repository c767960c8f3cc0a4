/*
 * Wraps a single message string that getMsg hands back as given.
 */
package com.melletix.android.chenssh.events;

public class ReturnAreaEvent {
    private String mMsg;

    public ReturnAreaEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
