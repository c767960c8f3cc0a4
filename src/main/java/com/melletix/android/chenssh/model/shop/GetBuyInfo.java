/*
 * Bean for purchase data: four float amounts, three string ids, a message and a flag, each behind
 * a plain getter and setter with no checks or derived values. When unset, the floats read 0.0f,
 * the flag false and the strings null.
 */
package com.melletix.android.chenssh.model.shop;

public class GetBuyInfo {
    private float ps_price;
    private float yh_price;
    private float price;
    private String tplId;
    private String couponId;
    private String active_id;
    private String msg;
    private float subsidy_price;
    /**
     * The field keeps the name isSubsidy while its accessors are isSubsidy() and setSubsidy().
     * Name-based JSON mapping such as Gson's therefore binds to the key "isSubsidy", not
     * "subsidy".
     */
    private boolean isSubsidy;

    public float getSubsidy_price() {
        return subsidy_price;
    }

    public void setSubsidy_price(float subsidy_price) {
        this.subsidy_price = subsidy_price;
    }

    public boolean isSubsidy() {
        return isSubsidy;
    }

    public void setSubsidy(boolean subsidy) {
        isSubsidy = subsidy;
    }

    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public float getYh_price() {
        return yh_price;
    }

    public void setYh_price(float yh_price) {
        this.yh_price = yh_price;
    }

    public float getPs_price() {
        return ps_price;
    }

    public void setPs_price(float ps_price) {
        this.ps_price = ps_price;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
