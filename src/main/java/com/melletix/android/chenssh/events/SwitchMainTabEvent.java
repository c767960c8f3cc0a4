/*
 * Holds one int, not a string, set once in the constructor.
 */
package com.melletix.android.chenssh.events;

public class SwitchMainTabEvent {
    private int mMsg;

    public SwitchMainTabEvent(int msg) {
        mMsg = msg;
    }

    public int getMsg() {
        return mMsg;
    }
}
