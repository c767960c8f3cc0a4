/*
 * Holds one comment as four text values (user_tx_pic, content, ctime and user_account), each set
 * and read through a plain accessor pair with no checks or conversion.
 */
package com.melletix.android.chenssh.model;

public class NewsTwoComment {
    private String user_tx_pic;
    private String content;
    /**
     * ctime is kept as a String, so nothing here parses it; any ordering or date formatting is
     * left to callers.
     */
    private String ctime;
    private String user_account;

    public String getUser_tx_pic() {
        return user_tx_pic;
    }

    public void setUser_tx_pic(String user_tx_pic) {
        this.user_tx_pic = user_tx_pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }
}
