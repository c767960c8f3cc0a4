/*
 * Holds one post summary (id, title, user_account, dateline, zan and comment_num, all Strings)
 * together with a list of further PostsList objects.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class PostsList {
    private String id;
    private String title;
    private String user_account;
    private String dateline;
    private String zan;
    private String comment_num;
    /**
     * list has the same type as its owner, so entries can nest to any depth. Code walking it
     * recursively must stop at a null or empty list, and a cycle of references would make such a
     * walk never end.
     */
    private List<PostsList> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public List<PostsList> getList() {
        return list;
    }

    public void setList(List<PostsList> list) {
        this.list = list;
    }
}
