// Stand-in for Alibaba OpenIM (YWChannel): the application the IM runs in and the auto-login callback.
package com.alibaba.mobileim;

import android.app.Application;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.wxlib.util.SysUtil;

public class YWChannel {

    private static IWxCallback autoLoginCallback;

    public static Application getApplication() {
        return SysUtil.getApplication();
    }

    /** Kept for an auto-login; there is none, as no login ever succeeds here. */
    public static void setAutoLoginCallBack(IWxCallback callback) {
        autoLoginCallback = callback;
    }
}
