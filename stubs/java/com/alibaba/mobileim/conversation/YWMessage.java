// Stand-in for Alibaba OpenIM (YWMessage): a chat message; the stand-in chat screen sends text ones.
package com.alibaba.mobileim.conversation;

public abstract class YWMessage {
    public abstract String getConversationId();

    /** 0 text, 1 image, 2 voice. */
    public abstract int getSubType();

    public abstract String getContent();
}
