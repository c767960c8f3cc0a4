/*
 * Carries one goods item's name, price, id, image URL and store id, each read and written through
 * its own getter and setter.
 */
package com.melletix.android.chenssh.model.shop;

public class CommentInfo {
    private String goods_name;
    /**
     * The price is a primitive float, so an unset instance reports 0.0 rather than null, unlike
     * the String fields here.
     */
    private float goods_price;
    private String id;
    private String image_url;
    private String store_id;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
