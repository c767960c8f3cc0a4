// Stand-in for Alibaba OpenIM (IYWConversationService): the conversations of the signed-in account.
package com.alibaba.mobileim.conversation;

public interface IYWConversationService {
    int getAllUnreadCount();

    void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener);

    void setMessageLifeCycleListener(IYWMessageLifeCycleListener listener);
}
