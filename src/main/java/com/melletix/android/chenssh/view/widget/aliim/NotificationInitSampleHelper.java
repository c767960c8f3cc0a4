package com.melletix.android.chenssh.view.widget.aliim;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;

/**
 * OpenIM customisation of the new-message notifications (NOTIFICATION_POINTCUT), bound by MyApplication through
 * AdviceBinder.bindAdvice; it keeps the SDK's defaults.
 */
public class NotificationInitSampleHelper extends IMNotification {

    public NotificationInitSampleHelper(Pointcut pointcut) {
        super(pointcut);
    }
}
