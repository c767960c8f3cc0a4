/*
 * Plain holder for three strings, mobile, user_account and tx_pic, each null until its setter
 * runs; getters return them exactly as stored.
 */
package com.melletix.android.chenssh.model;

public class ChatInfo {

    private String mobile;
    private String user_account;
    private String tx_pic;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }
}
