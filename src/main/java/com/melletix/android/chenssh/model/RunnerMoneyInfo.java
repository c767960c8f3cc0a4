/*
 * Wraps a single money value stored as a String, null until set.
 */
package com.melletix.android.chenssh.model;

public class RunnerMoneyInfo {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
