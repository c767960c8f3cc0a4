// Stand-in for Alibaba OpenIM (YWMessageType): the send states of a message, with their numeric values.
package com.alibaba.mobileim.conversation;

public class YWMessageType {

    public enum SendState {
        sending(1), sended(2), failed(3);

        private final int value;

        SendState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
