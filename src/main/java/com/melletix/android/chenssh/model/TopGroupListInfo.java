/*
 * Holds one list entry as three strings, id, thumb_img and group_name, with plain accessors.
 */
package com.melletix.android.chenssh.model;

public class TopGroupListInfo {
    /**
     * The id is kept as a String, so ids compare with equals, not numerically.
     */
    private String id;
    private String thumb_img;
    private String group_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
