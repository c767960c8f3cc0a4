/*
 * Holds one order's fields: income, arrive_time, distance, start and end addresses in two forms
 * each, remark and delivery_dateline. All of them are read and written through getters and
 * setters.
 */
package com.melletix.android.chenssh.model;

public class GrabOrderInfo {
    private String income;
    /**
     * arrive_time is an int and distance a float, and both are 0 when never set. income, by
     * contrast, stays a string.
     */
    private int arrive_time;
    private String start_address;
    private float distance;
    /**
     * start_addr and start_address are separate fields with no link between them, so setting one
     * leaves the other unchanged. The same holds for end_addr and end_address.
     */
    private String start_addr;
    private String end_address;
    private String remark;
    private String end_addr;
    /**
     * Kept as a string. Nothing here parses it as a date.
     */
    private String delivery_dateline;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(int arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getStart_addr() {
        return start_addr;
    }

    public void setStart_addr(String start_addr) {
        this.start_addr = start_addr;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEnd_addr() {
        return end_addr;
    }

    public void setEnd_addr(String end_addr) {
        this.end_addr = end_addr;
    }

    public String getDelivery_dateline() {
        return delivery_dateline;
    }

    public void setDelivery_dateline(String delivery_dateline) {
        this.delivery_dateline = delivery_dateline;
    }
}
