/*
 * Holds one reply as seven String fields: its own id and content, plus a c_ and a b_ pair of user
 * id and account and a b_ comment id. Each field has a plain getter and setter.
 */
package com.melletix.android.chenssh.model;

public class Reply {

    private String id;
    private String content;
    /**
     * The c_ and b_ id fields are set apart from their matching account fields. Nothing here keeps
     * an id and its account in step, so updating one leaves the other as it was.
     */
    private String c_user_id;
    private String b_comment_id;
    private String b_user_id;
    private String c_user_account;
    private String b_user_account;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getC_user_id() {
        return c_user_id;
    }

    public void setC_user_id(String c_user_id) {
        this.c_user_id = c_user_id;
    }

    public String getB_comment_id() {
        return b_comment_id;
    }

    public void setB_comment_id(String b_comment_id) {
        this.b_comment_id = b_comment_id;
    }

    public String getB_user_id() {
        return b_user_id;
    }

    public void setB_user_id(String b_user_id) {
        this.b_user_id = b_user_id;
    }

    public String getC_user_account() {
        return c_user_account;
    }

    public void setC_user_account(String c_user_account) {
        this.c_user_account = c_user_account;
    }

    public String getB_user_account() {
        return b_user_account;
    }

    public void setB_user_account(String b_user_account) {
        this.b_user_account = b_user_account;
    }
}
