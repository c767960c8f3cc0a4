/*
 * Holds a withdrawal record as a float balance and two strings, each with a plain getter and
 * setter. When unset, the balance reads 0.0f and the strings null.
 */
package com.melletix.android.chenssh.model.shop;

public class WxWithdrawInfo {
    private float used_balance;
    private String user_account;
    private String tx_pic;

    public float getUsed_balance() {
        return used_balance;
    }

    public void setUsed_balance(float used_balance) {
        this.used_balance = used_balance;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }
}
