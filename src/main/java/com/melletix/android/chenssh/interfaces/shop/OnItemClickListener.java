/*
 * Callback passing the View with two ints, id and type.
 */
package com.melletix.android.chenssh.interfaces.shop;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int id, int type);
}
