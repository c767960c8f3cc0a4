/*
 * Holds one entry of a list as plain fields with paired getters and setters, plus a nested
 * ShareBean object and a list of picture strings. Nothing is validated or derived: each setter
 * stores its argument as given and each getter returns the stored value, so null, empty or
 * duplicate values pass through unchanged. Fields left unset read back as 0 for is_zan and null
 * for the rest.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class LifeShowList {
    /**
     * is_zan is an int while zan is a String; the two are set independently and no code here keeps
     * them consistent.
     */
    private int is_zan;
    private String zan;
    private ShareBean share;
    private String last_get_time;
    private String id;
    private String user_id;
    private String tx_pic;
    private String user_account;
    private String content;
    /**
     * getPictures returns, and setPictures stores, the list reference itself, so the caller and
     * this object share one list and changes made through either show in both.
     */
    private List<String> pictures;

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public String getLast_get_time() {
        return last_get_time;
    }

    public void setLast_get_time(String last_get_time) {
        this.last_get_time = last_get_time;
    }

    /**
     * Distinct from NewsDetailTwo.ShareBean even though the four fields match, so an instance of
     * one can't be assigned to a variable of the other.
     */
    public static class ShareBean {
        private String title;
        private String pic;
        private String url;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
