/*
 * Wraps one id string behind a getter and setter; it is null until set.
 */
package com.melletix.android.chenssh.model;

public class RunnerSubmitInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
