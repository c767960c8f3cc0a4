/*
 * Holds a single id string, which stays null until setId is called.
 */
package com.melletix.android.chenssh.model.shop;

public class CheckIdInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
