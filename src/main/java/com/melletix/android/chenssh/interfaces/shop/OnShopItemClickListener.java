/*
 * Callback with View, shopId, id, an isSelect flag, type and a cartIds string.
 */
package com.melletix.android.chenssh.interfaces.shop;

import android.view.View;

public interface OnShopItemClickListener {
    void onShopItemClick(View v, int shopId, int id, boolean isSelect, int type, String cartIds);
}
