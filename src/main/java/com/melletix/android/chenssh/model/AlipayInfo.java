/*
 * Holds a single sign string, read and written through a getter and setter.
 */
package com.melletix.android.chenssh.model;

public class AlipayInfo {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
