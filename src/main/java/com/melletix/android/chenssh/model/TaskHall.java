/*
 * Holds one list entry: four strings and an int ad_type, with plain accessors.
 */
package com.melletix.android.chenssh.model;

public class TaskHall {
    private String id;
    private String title;
    /**
     * A price kept as text, so it must be parsed before any arithmetic.
     */
    private String unit_price;
    private String end_time;
    /**
     * Defaults to 0 when never set, so an unset type reads the same as type 0.
     */
    private int ad_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }
}
