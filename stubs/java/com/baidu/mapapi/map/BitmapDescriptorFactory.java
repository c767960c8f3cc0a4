// Stand-in for the Baidu map SDK (map.BitmapDescriptorFactory): marker pictures from resources.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
