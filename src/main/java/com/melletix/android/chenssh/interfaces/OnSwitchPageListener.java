/*
 * Callback whose only method, onListener, receives an int page.
 */
package com.melletix.android.chenssh.interfaces;

public interface OnSwitchPageListener {
    void onListener(int page);
}
