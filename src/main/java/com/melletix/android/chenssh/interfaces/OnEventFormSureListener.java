/*
 * Callback receiving a start string, an end string and an int type.
 */
package com.melletix.android.chenssh.interfaces;

public interface OnEventFormSureListener {
    void onClick(String startData, String endDate, int type);
}
