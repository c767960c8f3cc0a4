/*
 * Holds a single String, code_name, behind a plain getter and setter.
 */
package com.melletix.android.chenssh.model;

public class VerificationCode {

    private String code_name;

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }
}
