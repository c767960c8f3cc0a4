/*
 * Holds one chat entry: an int type plus ctime, msg and tx_pic strings, each with a getter and
 * setter.
 */
package com.melletix.android.chenssh.model;

public class Chat {
    /**
     * Defaults to 0 when never set. No value is checked or limited here.
     */
    private int type;
    private String ctime;
    private String msg;
    private String tx_pic;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }
}
