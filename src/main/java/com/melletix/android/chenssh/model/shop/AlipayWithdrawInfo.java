/*
 * Holds one withdrawal record as a float balance and two strings behind plain getters and setters.
 * The field names stay as they stand, so name-based JSON mapping such as Gson's pairs them with
 * keys of the same spelling.
 */
package com.melletix.android.chenssh.model.shop;

public class AlipayWithdrawInfo {
    private float used_balance;
    private String zfb_account;
    private String user_name;

    public float getUsed_balance() {
        return used_balance;
    }

    public void setUsed_balance(float used_balance) {
        this.used_balance = used_balance;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getZfb_account() {
        return zfb_account;
    }

    public void setZfb_account(String zfb_account) {
        this.zfb_account = zfb_account;
    }

}
