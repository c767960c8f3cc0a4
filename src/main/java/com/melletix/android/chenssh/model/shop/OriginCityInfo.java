/*
 * Plain holder for three String values, id, cityname and app_id, each null until its setter runs,
 * with no validation or other logic.
 */
package com.melletix.android.chenssh.model.shop;

public class OriginCityInfo {
    private String id;
    private String cityname;
    private String app_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
