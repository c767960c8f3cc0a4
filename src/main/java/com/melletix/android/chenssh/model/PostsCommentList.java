/*
 * Holds one comment entry (id, user_id, tx_pic, user_account, ctime, content, and the int pair
 * is_zan and zan), each read and written through unchecked accessors.
 */
package com.melletix.android.chenssh.model;

public class PostsCommentList {
    private String id;
    private String user_id;
    private String tx_pic;
    private String user_account;
    /**
     * ctime is stored as given; sorting entries by it compares text, so "9" sorts after "10"
     * unless all values share a fixed width.
     */
    private String ctime;
    private String content;
    /**
     * is_zan and zan are ints that read 0 until set and are independent of each other; any code
     * that changes one must update the other itself.
     */
    private int is_zan;
    private int zan;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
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

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }
}
