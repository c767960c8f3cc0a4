/*
 * Holds one record of thirteen values: pay_time; address, consignee and tel fields with s_ and e_
 * prefixes; delivery_time, weight, remark, a float distance, total_money and balance. Every
 * accessor stores or returns its value unchanged.
 */
package com.melletix.android.chenssh.model;

public class RunnerSurepubInfo {
    private String pay_time;
    private String s_address;
    private String s_consignee;
    private String s_tel;
    private String e_address;
    private String e_consignee;
    private String e_tel;
    private String delivery_time;
    /**
     * weight is text and carries no unit in this class.
     */
    private String weight;
    private String remark;
    /**
     * distance is the only numeric field, a float that reads 0.0 until set. A float holds about
     * seven significant decimal digits, so values needing more precision lose their low digits.
     */
    private float distance;
    /**
     * total_money and balance stay Strings, so checking whether balance covers total_money needs
     * both parsed; for example, new BigDecimal("8.50").compareTo(new BigDecimal("10")) returns -1.
     */
    private String total_money;
    private String balance;

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getS_address() {
        return s_address;
    }

    public void setS_address(String s_address) {
        this.s_address = s_address;
    }

    public String getS_consignee() {
        return s_consignee;
    }

    public void setS_consignee(String s_consignee) {
        this.s_consignee = s_consignee;
    }

    public String getS_tel() {
        return s_tel;
    }

    public void setS_tel(String s_tel) {
        this.s_tel = s_tel;
    }

    public String getE_address() {
        return e_address;
    }

    public void setE_address(String e_address) {
        this.e_address = e_address;
    }

    public String getE_consignee() {
        return e_consignee;
    }

    public void setE_consignee(String e_consignee) {
        this.e_consignee = e_consignee;
    }

    public String getE_tel() {
        return e_tel;
    }

    public void setE_tel(String e_tel) {
        this.e_tel = e_tel;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
