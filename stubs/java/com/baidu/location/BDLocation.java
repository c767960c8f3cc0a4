// Stand-in for Baidu location (com.baidu.location.BDLocation): one location fix, as LocationClient builds it from the location setting.
package com.baidu.location;

public class BDLocation {

    /** Fix from the network. */
    public static final int TypeNetWorkLocation = 161;
    /** No fix: the location service refused (e.g. no permission). */
    public static final int TypeServerError = 167;

    private int locType;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private String addrStr;
    private String locationDescribe;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    /** The whole address in one line, e.g. "中国重庆市万州区北山大道". */
    public String getAddrStr() {
        return addrStr;
    }

    /** The address as a value: null when the fix has none. */
    public String getAddress() {
        return addrStr;
    }

    public void setAddress(String addrStr, String province, String city, String district, String street) {
        this.addrStr = addrStr;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    /** A description of where the point is, e.g. "在北山大道附近"; may be null. */
    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }
}
