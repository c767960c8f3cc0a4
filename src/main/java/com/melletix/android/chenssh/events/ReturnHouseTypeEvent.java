/*
 * Carries one message string from construction, read back through getMsg.
 */
package com.melletix.android.chenssh.events;

public class ReturnHouseTypeEvent {
    private String mMsg;

    public ReturnHouseTypeEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
