package com.melletix.android.chenssh.model;

/**
 * Holds three strings with plain accessors; nothing here checks or parses them.
 */
public class UpdateVersion {
    /**
     * Stored as given; no URL format check is made here.
     */
    private String update_url;
    private String name;
    private String info;

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
