/*
 * Callback passing the clicked View, a title string and its position.
 */
package com.melletix.android.chenssh.interfaces;

import android.view.View;

public interface OnItemChildClickListener {
    void onClick(View v, String title, int position);
}
