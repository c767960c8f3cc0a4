/*
 * Callback reporting the clicked View and an int position.
 */
package com.melletix.android.chenssh.interfaces.shop;

import android.view.View;

/**
 * 点击搜索历史
 */
public interface OnClickSearchListener {
    void onItemClick(View v, int position);
}
