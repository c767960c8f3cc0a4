/*
 * Holds a single name string, null until set, with no other state.
 */
package com.melletix.android.chenssh.model.shop;

public class SearchPopuInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
