package com.melletix.android.chenssh.util;

import android.widget.TextView;

/**
 * View helpers.
 */
public class ViewUtils {

    /** True when the view's text is empty once leading and trailing spaces are trimmed. */
    public static boolean isEmpty(TextView textView) {
        return textView.getText().toString().trim().length() == 0;
    }
}
