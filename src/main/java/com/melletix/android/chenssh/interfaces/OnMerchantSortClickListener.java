/*
 * Callback passing an int type, an int position and a name string.
 */
package com.melletix.android.chenssh.interfaces;

public interface OnMerchantSortClickListener {
    void onClick(int type, int position, String name);
}
