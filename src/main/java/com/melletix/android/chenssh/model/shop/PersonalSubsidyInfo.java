/*
 * Bean for a subsidy account: six strings and one float, exposed through plain getters and setters
 * with no validation.
 */
package com.melletix.android.chenssh.model.shop;

public class PersonalSubsidyInfo {
    private String id;
    private String butie_balance;
    private String tx_pic;
    private String uid;
    /**
     * Unlike the float used_balance in the two withdraw info classes, this one is a String.
     * Arithmetic on it needs parsing first; for example, Float.parseFloat("12.5") gives 12.5f.
     */
    private String used_balance;
    private String user_account;
    /**
     * The only numeric field here; it reads 0.0f when never set.
     */
    private float money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUsed_balance() {
        return used_balance;
    }

    public void setUsed_balance(String used_balance) {
        this.used_balance = used_balance;
    }


    public String getButie_balance() {
        return butie_balance;
    }

    public void setButie_balance(String butie_balance) {
        this.butie_balance = butie_balance;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
