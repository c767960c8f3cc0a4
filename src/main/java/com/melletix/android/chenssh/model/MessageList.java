/*
 * Holds one message record as five String fields, each reached only through its getter and setter.
 * id and to_id are independent fields; nothing here ties them together or checks them, and each
 * reads back as null until set.
 */
package com.melletix.android.chenssh.model;

public class MessageList {
    private String id;
    private String to_id;
    private String msg_title;
    private String msg_content;
    private String msg_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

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
