/*
 * Holds a single msg string behind a getter and setter.
 */
package com.melletix.android.chenssh.model;

public class IndexMessage {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
