// Stand-in for Alibaba OpenIM (IYWMessageLifeCycleListener): hooks before and after a message is sent.
package com.alibaba.mobileim.conversation;

public interface IYWMessageLifeCycleListener {
    YWMessage onMessageLifeBeforeSend(YWConversation conversation, YWMessage message);

    void onMessageLifeFinishSend(YWMessage message, YWMessageType.SendState state);
}
