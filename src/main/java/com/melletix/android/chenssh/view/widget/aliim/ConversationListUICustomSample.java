package com.melletix.android.chenssh.view.widget.aliim;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;

/**
 * OpenIM customisation of the conversation list (CONVERSATION_FRAGMENT_UI_POINTCUT), bound by MyApplication through
 * AdviceBinder.bindAdvice; it keeps the SDK's defaults.
 */
public class ConversationListUICustomSample extends IMConversationListUI {

    public ConversationListUICustomSample(Pointcut pointcut) {
        super(pointcut);
    }
}
