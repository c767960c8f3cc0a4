/*
 * Stores an id with latitude and longitude as Strings, not numbers, so callers must parse them
 * before any arithmetic; unset values read back as null.
 */
package com.melletix.android.chenssh.model;

public class MakeOutAddressInfo {
    private String latitude;
    private String longitude;
    private String id;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
