/*
 * Holds one int is_join, which reads 0 until set.
 */
package com.melletix.android.chenssh.model;

public class JoinTopic {
    private int is_join;

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }
}
