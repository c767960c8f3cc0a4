/*
 * Holds one withdrawal record as six String fields, each with a plain getter and setter and no
 * checks.
 */
package com.melletix.android.chenssh.model;

public class WithdrawRecord {

    /**
     * cash is a String, so it must be parsed before any arithmetic, and parsing can fail on null
     * or non-numeric text.
     */
    private String cash;
    /**
     * cash_status and cash_status_name are stored separately and nothing here keeps them
     * consistent. Setting one does not update the other.
     */
    private String cash_status;
    private String withdraw_number;
    /**
     * ctime is kept as raw text with no date parsing in this class.
     */
    private String ctime;
    private String pay_type;
    private String cash_status_name;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCash_status() {
        return cash_status;
    }

    public void setCash_status(String cash_status) {
        this.cash_status = cash_status;
    }

    public String getWithdraw_number() {
        return withdraw_number;
    }

    public void setWithdraw_number(String withdraw_number) {
        this.withdraw_number = withdraw_number;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getCash_status_name() {
        return cash_status_name;
    }

    public void setCash_status_name(String cash_status_name) {
        this.cash_status_name = cash_status_name;
    }
}
