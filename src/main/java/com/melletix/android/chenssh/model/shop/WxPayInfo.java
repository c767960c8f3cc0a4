/*
 * Carries the string values a payment call is made with: appid, partnerid, prepayid, noncestr and
 * api_key. The class only stores and returns them, with no checks, formatting or signing, and each
 * stays null until its setter runs.
 */
package com.melletix.android.chenssh.model.shop;

public class WxPayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String api_key;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }
}
