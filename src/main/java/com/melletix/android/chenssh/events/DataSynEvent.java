package com.melletix.android.chenssh.events;

/**
 * EventBus message with a code (count) and a text; receivers switch on the code.
 */
public class DataSynEvent {
    private int count;
    private String msg;

    public DataSynEvent(int count, String msg) {
        this.count = count;
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }
}
