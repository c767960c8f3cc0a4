/*
 * Callback delivering one BDLocation from the Baidu location SDK to onReceive.
 */
package com.melletix.android.chenssh.interfaces;

import com.baidu.location.BDLocation;

public interface OnLocationListener {
    void onReceive(BDLocation result);
}
