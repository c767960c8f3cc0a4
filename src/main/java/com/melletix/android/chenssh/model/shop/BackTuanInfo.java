/*
 * Holds one entry: five strings, a float group_price, two int counts and a long endtime, through
 * plain accessors. No value is derived from another, so any remaining count or time left is worked
 * out by the caller.
 */
package com.melletix.android.chenssh.model.shop;

public class BackTuanInfo {
    private String user_pic;
    private String thumb;
    private String user_name;
    private String goods_name;
    private String subtitle;
    /**
     * A float price, so a value like 0.1 is held only approximately, as about 0.100000001. Round
     * it before display.
     */
    private float group_price;
    /**
     * group_num and grouped_num are set independently, and nothing keeps grouped_num at or below
     * group_num. A remaining count of group_num - grouped_num can therefore go negative, for
     * example 3 - 5 = -2.
     */
    private int group_num;
    private int grouped_num;
    /**
     * A long with no unit fixed by this class; each caller must use the same unit when comparing
     * it with a clock.
     */
    private long endtime;

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public float getGroup_price() {
        return group_price;
    }

    public void setGroup_price(float group_price) {
        this.group_price = group_price;
    }

    public int getGroup_num() {
        return group_num;
    }

    public void setGroup_num(int group_num) {
        this.group_num = group_num;
    }

    public int getGrouped_num() {
        return grouped_num;
    }

    public void setGrouped_num(int grouped_num) {
        this.grouped_num = grouped_num;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }
}
