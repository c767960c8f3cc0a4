/*
 * Holds one user row: an int is_focus and four strings, with getters and setters that store and
 * return them unchanged.
 */
package com.melletix.android.chenssh.model;

public class TopicActiveUser {
    /**
     * Defaults to 0 when never set, so an unset value looks like an explicit 0.
     */
    private int is_focus;
    /**
     * Kept as a String, so it compares with equals, not numerically.
     */
    private String user_id;
    private String tx_pic;
    private String user_account;
    private String signature;

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
