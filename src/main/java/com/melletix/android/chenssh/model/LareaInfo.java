/*
 * Holds an area_name together with two ints, child and id.
 */
package com.melletix.android.chenssh.model;

public class LareaInfo {
    /**
     * child and id default to 0 when never set, so 0 cannot be told apart from unset.
     */
    private int child;
    private String area_name;
    private int id;

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
