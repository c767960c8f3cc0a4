/*
 * Holds a single token_key string; the getter returns null until the setter has been called.
 */
package com.melletix.android.chenssh.model;

public class LoginInfo {
    private String token_key;

    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }
}
