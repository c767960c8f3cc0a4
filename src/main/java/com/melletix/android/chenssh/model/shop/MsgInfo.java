/*
 * Wraps a single msg string, which stays null until setMsg is called.
 */
package com.melletix.android.chenssh.model.shop;

public class MsgInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
