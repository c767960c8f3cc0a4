/*
 * Supplies one shared YWSDKGlobalConfig subclass, built with a null Pointcut and reached through
 * getInstance. Its overrides return true for every feature switch shown and 3600 for
 * getReadyProfileReUpdateTimeGap.
 */
package com.melletix.android.chenssh.view.widget.aliim;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

public class YWSDKGlobalConfigSample extends YWSDKGlobalConfig {
    private YWSDKGlobalConfigSample(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * volatile makes the fully constructed instance visible to threads that read it in the
     * unsynchronized first check.
     */
    public static volatile YWSDKGlobalConfigSample mInstance = null;

    public static YWSDKGlobalConfigSample getInstance() {
        if (mInstance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized(YWSDKGlobalConfigSample.class) {
                if (mInstance == null) {
                    // The constructor is private, so instances are created only here, and the
                    // Pointcut handed to the superclass is null.
                    mInstance = new YWSDKGlobalConfigSample(null);
                }
            }
        }
        return mInstance;
    }

    @Override
    public boolean enableTheTribeAtRelatedCharacteristic(){
        return true;
    }

    /**
     * 自动登录
     */
    @Override
    public boolean enableAutoLogin(){
        return true;
    }

    @Override
    public boolean enableBlackList(){
        return true;
    }

    /**
     * 是否压缩头像
     */
    @Override
    public boolean enableCompressContactHead(){
        return true;
    }

    /**
     * 是否需要输入状态功能
     */
    @Override
    public boolean enableInputStatus(){
        return true;
    }

    /**
     * 是否需要消息已读功能
     */
    @Override
    public boolean enableMsgReadStatus(){
        return true;
    }

    /**
     * 是否需要会话草稿功能
     */
    @Override
    public boolean enableConversationDraft(){
        return true;
    }


    /**
     * 返回需要再次更新profile的间隔
     */
    @Override
    public long getReadyProfileReUpdateTimeGap(){
        return 3600;
    }
}
