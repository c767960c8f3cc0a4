/*
 * Callback reporting two ints, w and h, through onFinish.
 */
package com.melletix.android.chenssh.interfaces;

/**
 * 加载图片监听
 */
public interface OnLoadPictureListener {
    void onFinish(int w, int h);
}
