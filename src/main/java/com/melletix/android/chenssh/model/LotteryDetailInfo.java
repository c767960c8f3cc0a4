/*
 * Carries ten String fields of one record, each with a getter and a setter that read or write the
 * field directly. No field is parsed or checked, so date, state and code stay as text and any
 * format rules belong to the code that reads them. Unset fields read back as null.
 */
package com.melletix.android.chenssh.model;

public class LotteryDetailInfo {
    private String address;
    private String pic;
    private String name;
    private String date;
    private String use_detail;
    /**
     * code and qrcode are separate fields; setting one never changes the other.
     */
    private String code;
    private String state;
    private String detail;
    private String shopname;
    private String qrcode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUse_detail() {
        return use_detail;
    }

    public void setUse_detail(String use_detail) {
        this.use_detail = use_detail;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
