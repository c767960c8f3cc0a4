/*
 * Holds one comment row: six Strings and one int, each with a getter and a setter. is_zan is an
 * int and zan_num a String; they are set separately and nothing here updates one when the other
 * changes. Unset is_zan reads back as 0.
 */
package com.melletix.android.chenssh.model;

public class NewsComment {
    private String user_pic;
    private String user_nickname;
    /**
     * ctime is kept as text with no parsing or format check.
     */
    private String ctime;
    private String content;
    private int is_zan;
    private String zan_num;
    private String id;

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
