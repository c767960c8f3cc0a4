/*
 * Callback passing one int position to onTouch.
 */
package com.melletix.android.chenssh.interfaces;

public interface OnTouchHomeListener {
    void onTouch(int position);
}
