/*
 * Holds one selectable entry: a boolean check plus an id and name string.
 */
package com.melletix.android.chenssh.model;

public class RunnerSelectTypeInfo {
    private boolean check;
    private String id;
    private String name;

    /**
     * The getter is named getCheck rather than isCheck; check starts false until set.
     */
    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
