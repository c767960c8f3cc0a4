/*
 * Holds one record as three strings, with plain getters and setters.
 */
package com.melletix.android.chenssh.model;

public class TaskRecord {
    private String title;
    private String ctime;
    /**
     * Kept as text, which preserves the exact digits given but means a caller must parse it before
     * summing.
     */
    private String money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
