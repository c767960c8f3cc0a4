/*
 * Holds one merchant row as seven String fields with plain getters and setters; MerchantNear keeps
 * a list of these in shoprec. Values such as mark, shop_price and shop_dis stay as text, so
 * sorting or comparing them needs parsing by the caller.
 */
package com.melletix.android.chenssh.model;

public class Merchant {
    private String id;
    private String shop_pic;
    private String shop_name;
    /**
     * mark is a String here but a float in MerchantDetail, so a value can't move between them
     * without conversion.
     */
    private String mark;
    private String shop_price;
    private String shop_addr;
    private String shop_dis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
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

    public String getShop_dis() {
        return shop_dis;
    }

    public void setShop_dis(String shop_dis) {
        this.shop_dis = shop_dis;
    }
}
