/*
 * Holds one order record as fifteen String fields: start and end longitude and latitude,
 * user_name, tx_pic, mobile, total_money, distance, order_dateline, start and end addresses, id,
 * order_status and get_mobile. Every field has a getter and setter that store or return the value
 * unchanged, with no parsing or validation.
 */
package com.melletix.android.chenssh.model;

public class OrderTokingInfo {
    /**
     * Coordinates are Strings, so a caller must parse them (for example with Double.parseDouble on
     * start_lat and start_lon) before using them as numbers; a null value then throws
     * NullPointerException and a non-numeric one throws NumberFormatException at the caller, not
     * here.
     */
    private String start_lon;
    private String start_lat;
    private String end_lon;
    private String end_lat;
    private String user_name;
    private String tx_pic;
    private String mobile;
    /**
     * total_money and distance are also text, so adding two orders needs a numeric parse first:
     * concatenating "12" and "3" yields "123" rather than 15.
     */
    private String total_money;
    private String distance;
    private String order_dateline;
    private String start_address;
    private String end_address;
    private String id;
    /**
     * order_status is a String, so comparing it against a status code needs equals rather than ==.
     */
    private String order_status;
    private String get_mobile;

    public String getStart_lon() {
        return start_lon;
    }

    public void setStart_lon(String start_lon) {
        this.start_lon = start_lon;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public String getEnd_lon() {
        return end_lon;
    }

    public void setEnd_lon(String end_lon) {
        this.end_lon = end_lon;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrder_dateline() {
        return order_dateline;
    }

    public void setOrder_dateline(String order_dateline) {
        this.order_dateline = order_dateline;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getGet_mobile() {
        return get_mobile;
    }

    public void setGet_mobile(String get_mobile) {
        this.get_mobile = get_mobile;
    }
}
