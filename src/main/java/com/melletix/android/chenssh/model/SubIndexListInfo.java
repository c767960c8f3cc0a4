/*
 * Holds a batch of ListBean entries together with a last_get_time string. Each ListBean carries
 * per-entry text, two int counters and a list of picture strings. Every accessor only stores or
 * returns its field. getList and getPictures return the same list object that was passed to the
 * setter, so a change made through a returned list is seen by anything else holding this instance.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class SubIndexListInfo {
    /**
     * Null until setList is called, so a caller that iterates over getList() must check for null
     * first.
     */
    private List<ListBean> list;
    /**
     * Kept as raw text; this class enforces no time format.
     */
    private String last_get_time;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getLast_get_time() {
        return last_get_time;
    }

    public void setLast_get_time(String last_get_time) {
        this.last_get_time = last_get_time;
    }

    /**
     * Static nested class, so entries can be created without an outer SubIndexListInfo instance.
     */
    public static class ListBean {
        private String id;
        private String tx_pic;
        private String user_account;
        private String content;
        private String ctime;
        /**
         * read_num is text while zan is an int, so the two counts need different handling before
         * any arithmetic.
         */
        private String read_num;
        private String group_name;
        /**
         * is_zan and zan both default to 0 when never set, so a missing value cannot be told apart
         * from a real 0.
         */
        private int is_zan;
        private int zan;
        private String sex;
        /**
         * May be null or empty; the getter returns the stored reference, not a copy.
         */
        private List<String> pictures;
        /**
         * A String rather than an int like is_zan, so it must be compared as text, for example
         * with equals, not with ==.
         */
        private String is_pub;
        private String user_id;
        private String group_id;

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

        public String getRead_num() {
            return read_num;
        }

        public void setRead_num(String read_num) {
            this.read_num = read_num;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public String getIs_pub() {
            return is_pub;
        }

        public void setIs_pub(String is_pub) {
            this.is_pub = is_pub;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }
    }
}
