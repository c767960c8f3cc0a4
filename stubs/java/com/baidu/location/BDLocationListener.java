// Stand-in for Baidu location (com.baidu.location.BDLocationListener): receives the fixes of a LocationClient.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
