/*
 * Wraps a Baidu LocationClient so that callers get a single location result through
 * LocationListener. Each location call starts the client. The shared callback shows a toast and
 * reports failure for location type 167. Otherwise it waits for a fix that has an address,
 * restarting the client until one arrives.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.interfaces.OnLocationListener;
import com.melletix.android.chenssh.location.MyLocationListener;

public class LocationUtils {

    private Context context;

    public LocationUtils(Context context) {
        this.context = context;
    }
    private LocationClient mLocationClient = null;
    private MyLocationListener myListener = null;
    /**
     * Read by the callback created on the first call, so it must be set before the client starts.
     */
    private LocationListener mListener = null;

    public void location(final LocationListener listener) {
        // Client and listener are created on the first call only. Later calls just restart the
        // client, and results go to the listener passed in the most recent call.
        mListener = listener;
        if (myListener == null) {
            mLocationClient = new LocationClient(context.getApplicationContext()); //声明LocationClient类
            myListener = new MyLocationListener(context.getApplicationContext(), mLocationClient, new OnLocationListener() {
                @Override
                public void onReceive(final BDLocation bdLocation) {
                    if (bdLocation.getLocType() == 167) {
                        ToastUtils.makeToast(context, "请开启定位权限");
                        mListener.onFail();
                    } else {
                        if (bdLocation.getAddrStr() != null) {
                            // Stopping before storing and reporting means one addressed fix ends
                            // the request. The city, latitude and longitude are kept in
                            // MyApplication's static fields for other code.
                            mLocationClient.stop();
                            MyApplication.locationAddr = bdLocation.getCity();
                            MyApplication.latitude = bdLocation.getLatitude();
                            MyApplication.longitude = bdLocation.getLongitude();
                            // Go by the code, not the parameter names: the first argument is the
                            // province, the second is the province plus the district, and the
                            // third is the location description, or the street when the
                            // description is empty.
                            mListener.onSuccess(bdLocation.getProvince(), bdLocation.getProvince() +
                                    bdLocation.getDistrict(), (StrUtil.isEmpty(bdLocation.getLocationDescribe()) ?
                                    bdLocation.getStreet() : bdLocation.getLocationDescribe()));
                        } else {
                            mLocationClient.start();
                        }
                    }
                }
            });
        }
        mLocationClient.start();
    }

    public interface LocationListener {
        void onSuccess(String city, String region, String address);

        void onFail();
    }
}
