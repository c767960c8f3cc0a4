/*
 * Does all setup in the constructor. High-accuracy mode, bd09ll coordinates and GPS are applied to
 * the passed LocationClient before it is registered, so the options are in place before this
 * listener joins the client. Delivery then runs only through onReceiveLocation.
 */
package com.melletix.android.chenssh.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.melletix.android.chenssh.interfaces.OnLocationListener;

/**
 * Registers itself with the given client, asking for the address and its description, and hands
 * every location the client reports to the OnLocationListener.
 */
public class MyLocationListener extends BDAbstractLocationListener {
    private Context context;
    private OnLocationListener onLocationListener;

    public MyLocationListener(Context context, LocationClient locationClient, OnLocationListener onLocationListener) {
        this.context = context;
        this.onLocationListener = onLocationListener;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        // Hands the client this option object in place of any set on it earlier.
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(this);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Skips delivery when either the callback or the location is null, so the callback is
        // never given a null location.
        if (onLocationListener != null && location != null) {
            onLocationListener.onReceive(location);
        }
    }
}
