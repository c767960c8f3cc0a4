/*
 * Bean of eight fields that UserDao maps one to one onto the USER columns in constructor order. id
 * is the nullable row key set on insert, and the six strings may each be null. mobile_verify is a
 * primitive int, so it defaults to 0 and is never null.
 */
package com.melletix.android.chenssh;

/**
 * The logged-in user: a Gson bean of user/login and user/getpersonal, and the one row of table USER.
 */
public class User {
    /**
     * Database row id, separate from user_id, and null until an insert assigns it.
     */
    private Long id;
    /**
     * String id kept alongside the row id; UserDao stores it as a plain TEXT column with no
     * constraint.
     */
    private String user_id;
    private String token_key;
    private String tx_pic;
    private String user_account;
    private String signature;
    private String mobile;
    /**
     * Primitive, so an unset value reads as 0, which fits the NOT NULL MOBILE_VERIFY column.
     */
    private int mobile_verify;

    public User() {
    }

    /**
     * Parameter order matches USER columns 0 to 7, which UserDao.readEntity relies on when it
     * passes cursor values positionally.
     */
    public User(Long id, String user_id, String token_key, String tx_pic, String user_account, String signature, String mobile, int mobile_verify) {
        this.id = id;
        this.user_id = user_id;
        this.token_key = token_key;
        this.tx_pic = tx_pic;
        this.user_account = user_account;
        this.signature = signature;
        this.mobile = mobile;
        this.mobile_verify = mobile_verify;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMobile_verify() {
        return mobile_verify;
    }

    public void setMobile_verify(int mobile_verify) {
        this.mobile_verify = mobile_verify;
    }
}
