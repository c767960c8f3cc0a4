/*
 * Holds four String fields, nickname, sex, tx_pic and qr_url, with plain getters and setters. sex
 * is text, not an enum, so any string is accepted, and unset fields read back as null.
 */
package com.melletix.android.chenssh.model;

public class MyQRCode {
    private String nickname;
    private String sex;
    private String tx_pic;
    private String qr_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }
}
