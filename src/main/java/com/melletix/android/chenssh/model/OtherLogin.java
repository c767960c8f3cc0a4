/*
 * Plain holder of a status code and two strings, each read and written only through its own getter
 * and setter.
 */
package com.melletix.android.chenssh.model;

public class OtherLogin {
    /**
     * Stays 0, and both strings stay null, until a setter runs.
     */
    private int status;
    private String token_key;
    private String bind_id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public String getBind_id() {
        return bind_id;
    }

    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }
}
