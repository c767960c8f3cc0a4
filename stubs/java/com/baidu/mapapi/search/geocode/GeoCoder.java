// Stand-in for the Baidu search SDK (search.geocode.GeoCoder): reverse geocoding answers with the address of the location setting (com.baidu.location.LocationSetting).
package com.baidu.mapapi.search.geocode;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationSetting;
import com.baidu.mapapi.search.core.SearchHandler;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /** The answer arrives on the main thread, so a listener set just after this call still gets it. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        SearchHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    BDLocation setting = LocationSetting.read();
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(setting.getAddrStr()));
                }
            }
        });
        return true;
    }
}
