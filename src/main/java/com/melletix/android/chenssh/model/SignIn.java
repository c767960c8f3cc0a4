/*
 * Holds three values for one record, an int and two strings, with setters that store them and
 * getters that return them unchanged, without any checks.
 */
package com.melletix.android.chenssh.model;

public class SignIn {
    /**
     * Holds 0 until setIsmake is called, so an unset value looks the same as an explicit 0.
     */
    private int ismake;
    private String ad_info;
    private String msg;

    public int getIsmake() {
        return ismake;
    }

    public void setIsmake(int ismake) {
        this.ismake = ismake;
    }

    public String getAd_info() {
        return ad_info;
    }

    public void setAd_info(String ad_info) {
        this.ad_info = ad_info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
