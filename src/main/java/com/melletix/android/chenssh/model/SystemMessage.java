package com.melletix.android.chenssh.model;

public class SystemMessage {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
