/*
 * Callback with three ints, parentid, childId and isIcon, passed as given.
 */
package com.melletix.android.chenssh.interfaces;

public interface OnMerchantClassifyClickListener {
    void onClick(int parentid, int childId, int isIcon);
}
