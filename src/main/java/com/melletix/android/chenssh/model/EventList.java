/*
 * Holds one list row: id, act_name, is_join, fact_num, click_num, pic_url, status and time, each
 * with a getter and setter.
 */
package com.melletix.android.chenssh.model;

public class EventList {
    private String id;
    private String act_name;
    private int is_join;
    /**
     * fact_num and click_num are strings, unlike the int is_join, so numeric use needs parsing,
     * and a null means the field was never set.
     */
    private String fact_num;
    private String click_num;
    private String pic_url;
    /**
     * Ints here default to 0 when never set, so 0 cannot be told apart from an unset status.
     */
    private int status;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public String getFact_num() {
        return fact_num;
    }

    public void setFact_num(String fact_num) {
        this.fact_num = fact_num;
    }

    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
