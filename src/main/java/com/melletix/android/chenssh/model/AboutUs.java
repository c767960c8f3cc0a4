/*
 * Holds one content string behind a plain getter and setter.
 */
package com.melletix.android.chenssh.model;

public class AboutUs {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
