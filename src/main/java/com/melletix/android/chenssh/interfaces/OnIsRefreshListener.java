/*
 * Callback whose onRefresh receives one boolean, isRefresh.
 */
package com.melletix.android.chenssh.interfaces;

public interface OnIsRefreshListener {
    void onRefresh(boolean isRefresh);
}
