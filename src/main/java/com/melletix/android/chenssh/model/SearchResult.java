/*
 * Groups three lists from one search: a list of UserListBean users, plus subject_list and
 * lifeshow_list, which share the SearchItem type. UserListBean is a static nested holder of id,
 * user_account, signature, sex and tx_pic, all Strings, read and written without checks.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class SearchResult {
    /**
     * Each list is null until set, so callers must treat an unset section as empty before calling
     * size or iterating.
     */
    private List<UserListBean> user_list;
    private List<SearchItem> subject_list;
    private List<SearchItem> lifeshow_list;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    public List<SearchItem> getSubject_list() {
        return subject_list;
    }

    public void setSubject_list(List<SearchItem> subject_list) {
        this.subject_list = subject_list;
    }

    public List<SearchItem> getLifeshow_list() {
        return lifeshow_list;
    }

    public void setLifeshow_list(List<SearchItem> lifeshow_list) {
        this.lifeshow_list = lifeshow_list;
    }

    /**
     * Static nested class, so entries exist without any SearchResult instance and keep no
     * reference to one.
     */
    public static class UserListBean {
        private String id;
        private String user_account;
        private String signature;
        /**
         * sex is a String here, unlike the int sex in PostsDetail and PersonalHomeInformation, so
         * shared display logic must convert.
         */
        private String sex;
        private String tx_pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_account() {
            return user_account;
        }

        public void setUser_account(String user_account) {
            this.user_account = user_account;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTx_pic() {
            return tx_pic;
        }

        public void setTx_pic(String tx_pic) {
            this.tx_pic = tx_pic;
        }
    }
}
