/*
 * Holds a detail record for one merchant with mixed types: float mark, latitude and longitude, int
 * is_wifi and is_carstop, and Strings for the rest. Each field has a plain getter and setter with
 * no checks or conversion, so any value range is up to whoever fills the object. Unset numbers
 * read back as 0 or 0.0f and unset Strings as null.
 */
package com.melletix.android.chenssh.model;

public class MerchantDetail {
    private String shop_pic;
    private String shop_name;
    /**
     * Stored as float, unlike the String mark in Merchant and MerchantEvaluate.
     */
    private float mark;
    private String shop_price;
    private String shop_addr;
    private String shop_tel;
    /**
     * An int rather than a boolean; the setter accepts any int, so nothing here limits it to two
     * values.
     */
    private int is_wifi;
    private int is_carstop;
    private String shop_hours;
    private String shop_dis;
    private String cmt_sum;
    /**
     * As floats, coordinates keep about seven significant digits, so a value like 116.397128 is
     * stored as roughly 116.39713.
     */
    private float latitude;
    private float longitude;

    public String getShop_pic() {
        return shop_pic;
    }

    public void setShop_pic(String shop_pic) {
        this.shop_pic = shop_pic;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public float getMark() {
        return mark;
    }

    public void setMark(float mark) {
        this.mark = mark;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public int getIs_wifi() {
        return is_wifi;
    }

    public void setIs_wifi(int is_wifi) {
        this.is_wifi = is_wifi;
    }

    public int getIs_carstop() {
        return is_carstop;
    }

    public void setIs_carstop(int is_carstop) {
        this.is_carstop = is_carstop;
    }

    public String getShop_hours() {
        return shop_hours;
    }

    public void setShop_hours(String shop_hours) {
        this.shop_hours = shop_hours;
    }

    public String getShop_dis() {
        return shop_dis;
    }

    public void setShop_dis(String shop_dis) {
        this.shop_dis = shop_dis;
    }

    public String getCmt_sum() {
        return cmt_sum;
    }

    public void setCmt_sum(String cmt_sum) {
        this.cmt_sum = cmt_sum;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
