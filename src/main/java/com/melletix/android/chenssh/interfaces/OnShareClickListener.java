/*
 * Callback whose onClick receives one ShareSDK Platform object.
 */
package com.melletix.android.chenssh.interfaces;

import cn.sharesdk.framework.Platform;

public interface OnShareClickListener {
    void onClick(Platform platform);
}
