/*
 * Callback with the View, a title, position, imageId and a posts_id string.
 */
package com.melletix.android.chenssh.interfaces;

import android.view.View;

public interface OnPostsChildClickListener {
    void onClick(View v, String title, int position, int imageId, String posts_id);
}
