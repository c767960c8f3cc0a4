/*
 * Bundles the values sent when registering, set once through the constructor and exposed by no
 * getter.
 */
package com.melletix.android.chenssh.model;

public class RegisterParams {

    private String mobile;
    private String password;
    private String code;
    private String invite_code;
    private String nick_name;
    private String code_name;

    /**
     * Parameter order differs from field order: invite_code comes last, after code_name. All six
     * are Strings, so swapping two arguments still compiles and silently stores them in the wrong
     * fields.
     */
    public RegisterParams(String mobile, String password, String code, String nick_name, String code_name,String invite_code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
        this.invite_code = invite_code;
        this.nick_name = nick_name;
        this.code_name = code_name;
    }
}
