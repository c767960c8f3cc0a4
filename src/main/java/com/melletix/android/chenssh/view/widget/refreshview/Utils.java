/*
 * Holds the package log tag and an empty-bodied deprecation hook.
 */
package com.melletix.android.chenssh.view.widget.refreshview;

public class Utils {

    static final String LOG_TAG = "PullToRefresh";

    public static void warnDeprecation(String depreacted, String replacement) {
    }
}
