// Stand-in for Alibaba OpenIM (aop.PointCutEnum): the customisable places an advice class is bound to.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CONVERSATION_FRAGMENT_UI_POINTCUT,
    YWSDK_GLOBAL_CONFIG_POINTCUT,
    NOTIFICATION_POINTCUT,
    CHATTING_FRAGMENT_OPERATION_POINTCUT
}
