// Stand-in for Alibaba OpenIM (aop.custom.IMChattingPageOperateion): base of the advice that customises what the chat screen does on the user's actions; the stand-in IM has no such screen, so nothing is overridden.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

public abstract class IMChattingPageOperateion extends BaseAdvice {

    public IMChattingPageOperateion(Pointcut pointcut) {
        super(pointcut);
    }
}
