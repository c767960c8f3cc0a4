package com.melletix.android.chenssh.model;

/**
 * Wraps one int type, which reads 0 until setType is called.
 */
public class Zan {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
