// Stand-in for Alibaba OpenIM (aop.custom.IMConversationListUI): base of the advice that customises the conversation list screen's look; the stand-in IM has no such screen, so nothing is overridden.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

public abstract class IMConversationListUI extends BaseAdvice {

    public IMConversationListUI(Pointcut pointcut) {
        super(pointcut);
    }
}
