/*
 * Wraps a single token string behind one getter and one setter; it is null until set.
 */
package com.melletix.android.chenssh.model;

public class QiNiuTokenInfo {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
