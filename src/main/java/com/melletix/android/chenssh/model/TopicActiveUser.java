package com.melletix.android.chenssh.model;

public class TopicActiveUser {
    private int is_focus;

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }
}
