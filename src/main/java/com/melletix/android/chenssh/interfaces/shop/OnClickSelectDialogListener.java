/*
 * Callback with the View, four ints, three code strings and two boolean flags, isShowTown and
 * isWXViewCouldLoop.
 */
package com.melletix.android.chenssh.interfaces.shop;

import android.view.View;

/**
 * 选择地址
 */
public interface OnClickSelectDialogListener {
    void onClick(View v, int province, int city, int county, int street,
                 String provinceCode, String cityCode, String countyCode, boolean isShowTown, boolean isWXViewCouldLoop);
}
