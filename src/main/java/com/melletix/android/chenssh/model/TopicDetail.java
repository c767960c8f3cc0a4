package com.melletix.android.chenssh.model;

/**
 * Holds three strings and an int is_join, with plain accessors and no validation.
 */
public class TopicDetail {
    private String group_name;
    private String bz;
    /**
     * Defaults to 0 when never set, so a missing value cannot be told apart from 0.
     */
    private int is_join;
    private String description;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
