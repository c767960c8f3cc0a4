package com.melletix.android.chenssh.model;

/**
 * Wraps a single src string with a getter and setter.
 */
public class UploadImage {
    private String src;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
