/*
 * Pairs a code string with an order_id string; both start null and are only stored and returned,
 * never checked.
 */
package com.melletix.android.chenssh.model.shop;

public class PlaceOrderInfo {
    private String code;
    private String order_id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
