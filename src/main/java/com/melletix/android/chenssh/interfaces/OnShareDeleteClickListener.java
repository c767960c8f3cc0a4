/*
 * Callback receiving a shareId string and an int position.
 */
package com.melletix.android.chenssh.interfaces;

public interface OnShareDeleteClickListener {
    void onClick(String shareId, int position);
}
