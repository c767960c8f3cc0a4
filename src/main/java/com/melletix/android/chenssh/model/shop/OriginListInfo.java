/*
 * Mutable record for one listing entry: six String fields and two int flags, set and read through
 * paired accessors with nothing between them. The Strings start as null and the ints as 0, so a
 * reader cannot tell a flag that was never set from one set to 0.
 */
package com.melletix.android.chenssh.model.shop;

public class OriginListInfo {
    private String name;
    private String subtitle;
    /**
     * Held as text, not a number, so any comparison or sum needs parsing first.
     */
    private String price_range;
    private String saled_num;
    private String thumb;
    private String id;
    private int is_butie;
    private int is_coupon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPrice_range() {
        return price_range;
    }

    public void setPrice_range(String price_range) {
        this.price_range = price_range;
    }

    public String getSaled_num() {
        return saled_num;
    }

    public void setSaled_num(String saled_num) {
        this.saled_num = saled_num;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_butie() {
        return is_butie;
    }

    public void setIs_butie(int is_butie) {
        this.is_butie = is_butie;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }
}
