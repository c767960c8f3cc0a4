/*
 * Holds one list-row record: one int type and seven String fields, each read and written only
 * through its getter and setter. type reads back as 0 when never set, and the Strings as null.
 */
package com.melletix.android.chenssh.model;

public class LotteryInfo {
    /**
     * type is the only numeric field; status, date and original are kept as text and never
     * converted here.
     */
    private int type;
    private String id;
    private String pic;
    private String shopname;
    private String status;
    private String name;
    private String date;
    private String original;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
