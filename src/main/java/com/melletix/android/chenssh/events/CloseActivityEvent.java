/*
 * Carries one message string, fixed at construction since no setter exists.
 */
package com.melletix.android.chenssh.events;

public class CloseActivityEvent {
    private String mMsg;

    public CloseActivityEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
