/*
 * Carries one record of four values, three as text and one int, through plain getters and setters
 * that do no parsing or checks.
 */
package com.melletix.android.chenssh.model;

public class SignInRecordList {
    /**
     * count and income are kept as text, so a caller that does arithmetic must parse them and
     * handle null or non-numeric input itself.
     */
    private String count;
    private String income;
    private String sign_day;
    /**
     * Defaults to 0 when never set.
     */
    private int is_sign;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getSign_day() {
        return sign_day;
    }

    public void setSign_day(String sign_day) {
        this.sign_day = sign_day;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }
}
