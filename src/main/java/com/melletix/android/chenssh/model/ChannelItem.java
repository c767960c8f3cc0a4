/*
 * Holds a cityname, an app_id and a short value, each with a getter and setter.
 */
package com.melletix.android.chenssh.model;

import com.google.gson.annotations.SerializedName;

public class ChannelItem {
    private String cityname;
    private String app_id;
    /**
     * Gson reads and writes the JSON key "short" into shortX, since short is a Java keyword and
     * cannot name the field.
     */
    @SerializedName("short")
    private String shortX;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getShortX() {
        return shortX;
    }

    public void setShortX(String shortX) {
        this.shortX = shortX;
    }
}
