/*
 * Long-press callback with the View, content, mPosts_id string and an int position.
 */
package com.melletix.android.chenssh.interfaces;

import android.view.View;

public interface OnItemChildLongClickListener {
    void onLongClick(View v, String content, String mPosts_id, int position);
}
