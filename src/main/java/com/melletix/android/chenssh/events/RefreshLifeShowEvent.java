/*
 * Holds one message string passed in at construction; getMsg returns it unchanged.
 */
package com.melletix.android.chenssh.events;

public class RefreshLifeShowEvent {
    private String mMsg;

    public RefreshLifeShowEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
