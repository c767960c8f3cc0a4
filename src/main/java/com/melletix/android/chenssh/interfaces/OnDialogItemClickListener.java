/*
 * Callback handing over the clicked View with id, value, type, parentId and a TextView.
 */
package com.melletix.android.chenssh.interfaces;

import android.view.View;
import android.widget.TextView;

public interface OnDialogItemClickListener {
    void onClick(View v, String id, String value, int type, String parentId, TextView textView);
}
