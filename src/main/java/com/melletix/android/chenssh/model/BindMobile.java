/*
 * Plain holder whose fields are all Strings, including numeric-looking ones like empiric_value and
 * last_login_time, so nothing is parsed and each starts null until its setter runs. It carries
 * token_key and uid alongside the account fields, with getters returning exactly what the setters
 * stored.
 */
package com.melletix.android.chenssh.model;

public class BindMobile {

    /**
     * empiric_value : 13
     * total_income : 76.86
     * remainder : 26.86
     * total_withdraw : 50.00
     * last_login_time : 1566536024
     */

    private String token_key;
    private String user_account;
    private String user_name;
    private String invite_code;
    private String mobile;
    private String zfb_account;
    private String open_id;
    /**
     * A String here but an int in AccountInfo; converting with Integer.parseInt throws on null or
     * non-numeric text.
     */
    private String empiric_value;
    /**
     * The sample's 76.86, 26.86 and 50.00 come in as Strings here, so parse them before any
     * arithmetic.
     */
    private String total_income;
    private String remainder;
    private String total_withdraw;
    /**
     * Held as a String though the sample is all digits; nothing here converts it, so callers parse
     * it themselves.
     */
    private String last_login_time;
    private String uid;

    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZfb_account() {
        return zfb_account;
    }

    public void setZfb_account(String zfb_account) {
        this.zfb_account = zfb_account;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getEmpiric_value() {
        return empiric_value;
    }

    public void setEmpiric_value(String empiric_value) {
        this.empiric_value = empiric_value;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getRemainder() {
        return remainder;
    }

    public void setRemainder(String remainder) {
        this.remainder = remainder;
    }

    public String getTotal_withdraw() {
        return total_withdraw;
    }

    public void setTotal_withdraw(String total_withdraw) {
        this.total_withdraw = total_withdraw;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
