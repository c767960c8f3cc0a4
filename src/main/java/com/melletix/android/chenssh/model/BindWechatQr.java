/*
 * Holds one qr_img string, null until setQr_img is called.
 */
package com.melletix.android.chenssh.model;

public class BindWechatQr {
    private String qr_img;

    public String getQr_img() {
        return qr_img;
    }

    public void setQr_img(String qr_img) {
        this.qr_img = qr_img;
    }
}
