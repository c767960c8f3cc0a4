/*
 * Callback carrying the View plus type and typeId, both as strings.
 */
package com.melletix.android.chenssh.interfaces.shop;

import android.view.View;

/**
 * 点击省、市监听
 */
public interface OnClickAddrListener {
    void onClickAddrListener(View view, String type, String typeId);
}
