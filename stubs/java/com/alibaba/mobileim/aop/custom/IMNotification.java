// Stand-in for Alibaba OpenIM (aop.custom.IMNotification): base of the advice that customises the notification the IM shows for a new message; the stand-in IM has no such screen, so nothing is overridden.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

public abstract class IMNotification extends BaseAdvice {

    public IMNotification(Pointcut pointcut) {
        super(pointcut);
    }
}
