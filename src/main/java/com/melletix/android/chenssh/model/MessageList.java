package com.melletix.android.chenssh.model;

public class MessageList {
    private String msg_title;
    private String msg_content;
    private String msg_pic;

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_pic() {
        return msg_pic;
    }

    public void setMsg_pic(String msg_pic) {
        this.msg_pic = msg_pic;
    }
}
