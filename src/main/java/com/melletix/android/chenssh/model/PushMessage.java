/*
 * Holds one message as a name, msg text, an int type, a type_id string and an int ad_type, all set
 * and read directly without checks.
 */
package com.melletix.android.chenssh.model;

public class PushMessage {
    private String name;
    private String msg;
    /**
     * type and ad_type read 0 until set; the meaning of each number is interpreted by callers, not
     * by this class.
     */
    private int type;
    private String type_id;
    private int ad_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }
}
