package com.melletix.android.chenssh.view.widget.aliim;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;

/**
 * OpenIM customisation of the chat page operations (CHATTING_FRAGMENT_OPERATION_POINTCUT), bound by MyApplication through
 * AdviceBinder.bindAdvice; it keeps the SDK's defaults.
 */
public class ChattingOperationCustomSample extends IMChattingPageOperateion {

    public ChattingOperationCustomSample(Pointcut pointcut) {
        super(pointcut);
    }
}
