/*
 * Holds one search hit with id, tx_pic, user_account, content, ctime and a picture list;
 * SearchResult uses this one type for both its subject_list and its lifeshow_list.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class SearchItem {
    private String id;
    private String tx_pic;
    private String user_account;
    private String content;
    private String ctime;
    /**
     * pictures is null until set, and the getter returns the stored list itself, so edits through
     * it change this item and every holder sharing that list.
     */
    private List<String> pictures;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
