/*
 * Holds a single int, is_follow, which reads 0 until setIs_follow is called.
 */
package com.melletix.android.chenssh.model;

public class Attention {
    private int is_follow; //1取消关注
    public int getIs_follow() {
        return is_follow;
    }
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
