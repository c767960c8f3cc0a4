/*
 * Holds one visitor row as five strings with getters and setters that store and return them
 * unchanged.
 */
package com.melletix.android.chenssh.model;

public class VisitorRecord {
    private String user_account;
    private String signature;
    /**
     * Raw text; no time format is enforced.
     */
    private String atime;
    /**
     * Kept as a String, so it compares with equals.
     */
    private String sex;
    private String tx_pic;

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

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }
}
