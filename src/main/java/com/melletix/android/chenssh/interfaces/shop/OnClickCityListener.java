/*
 * Callback with View, int type, location string, int sort and provinceCode.
 */
package com.melletix.android.chenssh.interfaces.shop;

import android.view.View;

public interface OnClickCityListener {
    void onItemCityClick(View v, int type, String location, int sort, String provinceCode);
}
