/*
 * Entity of table EASE_USER_INFO whose only field is a nullable row id, which stays null until an
 * insert sets it.
 */
package com.melletix.android.chenssh;

public class EaseUserInfo {
    private Long id;

    public EaseUserInfo() {
    }

    public EaseUserInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
