/*
 * Holds one record's remark, cash and time, all as Strings that stay null until set; cash and time
 * need parsing before any arithmetic or date handling.
 */
package com.melletix.android.chenssh.model.shop;

public class ShopWithdrawRecordInfo {
    private String remark;
    private String cash;
    private String time;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
