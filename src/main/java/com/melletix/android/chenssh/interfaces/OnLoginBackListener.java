/*
 * Callback handing a ShareSDK Platform object to onReBack.
 */
package com.melletix.android.chenssh.interfaces;

import cn.sharesdk.framework.Platform;

public interface OnLoginBackListener {
    void onReBack(Platform platform);
}
