// Stand-in for Alibaba OpenIM (aop.Pointcut): the place in the IM UI that an advice customises.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
