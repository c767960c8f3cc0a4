/*
 * Callback that gets the entered content as one string.
 */
package com.melletix.android.chenssh.interfaces;

public interface OnInputSendClickListener {
    void onClick(String content);
}
