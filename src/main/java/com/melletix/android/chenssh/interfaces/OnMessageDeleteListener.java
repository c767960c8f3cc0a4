/*
 * Callback named OnClick that receives an id string and an int position.
 */
package com.melletix.android.chenssh.interfaces;

public interface OnMessageDeleteListener {
    void OnClick(String id, int position);
}
