// Stand-in for Alibaba OpenIM (aop.custom.YWSDKGlobalConfig): the IM's global switches, overridden by the app's advice.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig extends BaseAdvice {

    public YWSDKGlobalConfig(Pointcut pointcut) {
        super(pointcut);
    }

    public boolean enableTheTribeAtRelatedCharacteristic() {
        return false;
    }

    public boolean enableAutoLogin() {
        return false;
    }

    public boolean enableBlackList() {
        return false;
    }

    public boolean enableCompressContactHead() {
        return false;
    }

    public boolean enableInputStatus() {
        return false;
    }

    public boolean enableMsgReadStatus() {
        return false;
    }

    public boolean enableConversationDraft() {
        return false;
    }

    /** Milliseconds before a shown profile is fetched again. */
    public long getReadyProfileReUpdateTimeGap() {
        return 0;
    }
}
