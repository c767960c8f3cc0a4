// Stand-in for Baidu location (com.baidu.location.LocationClientOption): how a LocationClient should locate; the stand-in's one fix always carries the address.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "bd09ll";
    private int scanSpan;
    private boolean openGps;
    private boolean needAddress;
    private boolean needLocationDescribe;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    /**
     * Never read: each start gives one fix; Baidu repeats fixes at spans of 1000 ms or more.
     */
    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }
}
