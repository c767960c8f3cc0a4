// Stand-in for Alibaba OpenIM (aop.BaseAdvice): base of the advice classes bound with AdviceBinder.
package com.alibaba.mobileim.aop;

public abstract class BaseAdvice {

    protected final Pointcut pointcut;

    public BaseAdvice(Pointcut pointcut) {
        this.pointcut = pointcut;
    }
}
