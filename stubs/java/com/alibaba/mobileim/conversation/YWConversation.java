// Stand-in for Alibaba OpenIM (YWConversation): a chat conversation; the stand-in service keeps none.
package com.alibaba.mobileim.conversation;

public abstract class YWConversation {
}
