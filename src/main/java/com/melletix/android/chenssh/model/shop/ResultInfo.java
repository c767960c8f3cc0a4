/*
 * Carries one errmsg string, null until set, with a plain getter and setter.
 */
package com.melletix.android.chenssh.model.shop;

public class ResultInfo {
    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
