/*
 * Callback passing the clicked View together with one content string.
 */
package com.melletix.android.chenssh.interfaces;

import android.view.View;

public interface OnRemindSureClickListener {
    void onClick(View v, String content);
}
