/*
 * Carries a set of order pricing and timing settings as mutable fields, each with a plain getter
 * and setter and no logic between them. Nothing here computes a price, so any combining of the
 * start, unit and money fields happens outside this class.
 */
package com.melletix.android.chenssh.model;

public class OrderConfigInfo {

    /**
     * Kept as int, so fractional values cannot be stored. Before any setter runs, every numeric
     * field reads 0 and every String field reads null.
     */
    private int add_minute;
    /**
     * Money amounts are float, so a value like 0.1f is stored as the nearest binary fraction
     * (about 0.100000001). Sums of several amounts can drift, so round them before showing or
     * comparing.
     */
    private float start_wei_money;
    private float wei_unit;
    private float dis_unit;
    private float start_money;
    /**
     * start_dis and start_wei are int while the unit fields are float, so any arithmetic mixing
     * them widens the int to float.
     */
    private int start_dis;
    private float dis_unit_money;
    private int start_wei;
    private float wei_unit_money;
    /**
     * Kept as raw Strings with no parsing or format check, so any text is accepted as is.
     */
    private String s_work_time;
    private String e_work_time;
    private float w_time_money;
    private float nw_time_money;
    /**
     * Setters take any value, negative included, and the last call wins. Nothing links add_price
     * to add_reason, so either can be set without the other.
     */
    private float add_price;
    private String add_reason;

    public int getAdd_minute() {
        return add_minute;
    }

    public void setAdd_minute(int add_minute) {
        this.add_minute = add_minute;
    }

    public float getStart_wei_money() {
        return start_wei_money;
    }

    public void setStart_wei_money(float start_wei_money) {
        this.start_wei_money = start_wei_money;
    }

    public float getWei_unit() {
        return wei_unit;
    }

    public void setWei_unit(float wei_unit) {
        this.wei_unit = wei_unit;
    }

    public float getDis_unit() {
        return dis_unit;
    }

    public void setDis_unit(float dis_unit) {
        this.dis_unit = dis_unit;
    }

    public float getStart_money() {
        return start_money;
    }

    public void setStart_money(float start_money) {
        this.start_money = start_money;
    }

    public int getStart_dis() {
        return start_dis;
    }

    public void setStart_dis(int start_dis) {
        this.start_dis = start_dis;
    }

    public float getDis_unit_money() {
        return dis_unit_money;
    }

    public void setDis_unit_money(float dis_unit_money) {
        this.dis_unit_money = dis_unit_money;
    }

    public int getStart_wei() {
        return start_wei;
    }

    public void setStart_wei(int start_wei) {
        this.start_wei = start_wei;
    }

    public float getWei_unit_money() {
        return wei_unit_money;
    }

    public void setWei_unit_money(float wei_unit_money) {
        this.wei_unit_money = wei_unit_money;
    }

    public String getS_work_time() {
        return s_work_time;
    }

    public void setS_work_time(String s_work_time) {
        this.s_work_time = s_work_time;
    }

    public String getE_work_time() {
        return e_work_time;
    }

    public void setE_work_time(String e_work_time) {
        this.e_work_time = e_work_time;
    }

    public float getW_time_money() {
        return w_time_money;
    }

    public void setW_time_money(float w_time_money) {
        this.w_time_money = w_time_money;
    }

    public float getNw_time_money() {
        return nw_time_money;
    }

    public void setNw_time_money(float nw_time_money) {
        this.nw_time_money = nw_time_money;
    }

    public float getAdd_price() {
        return add_price;
    }

    public void setAdd_price(float add_price) {
        this.add_price = add_price;
    }

    public String getAdd_reason() {
        return add_reason;
    }

    public void setAdd_reason(String add_reason) {
        this.add_reason = add_reason;
    }
}
