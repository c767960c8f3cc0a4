/*
 * Callback passing the View with startPrice, endPrice and num, all as strings.
 */
package com.melletix.android.chenssh.interfaces.shop;

import android.view.View;

/**
 * 清除筛选
 */
public interface OnClickClearListener {
    void onClearListener(View v, String startPrice, String endPrice, String num);
}
