/*
 * Single-method callback that receives only the View that was clicked.
 */
package com.melletix.android.chenssh.interfaces;

import android.view.View;

public interface OnClickTypeListener {
    void onClick(View v);
}
