/*
 * Holds one user's profile values (tx_pic, user_account, grade, sex, is_focus, area, is_single and
 * signature) plus a list of JoinBean entries, each holding a url, thumb_img and group_name. The
 * outer class and the nested static class are both plain holders whose accessors store and return
 * values unchanged.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class PersonalHomeInformation {
    private String tx_pic;
    private String user_account;
    private String grade;
    /**
     * sex, is_focus and is_single are ints that read 0 until set; which numbers stand for which
     * state is not decided in this class.
     */
    private int sex;
    private int is_focus;
    private String area;
    private int is_single;
    private String signature;
    /**
     * getJoin returns the stored list itself and setJoin keeps the caller's reference, so later
     * changes to that list show up in this object; the field is null until set, so callers must
     * check before iterating.
     */
    private List<JoinBean> join;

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getIs_single() {
        return is_single;
    }

    public void setIs_single(int is_single) {
        this.is_single = is_single;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<JoinBean> getJoin() {
        return join;
    }

    public void setJoin(List<JoinBean> join) {
        this.join = join;
    }

    /**
     * Static nested class, so entries can be created without an enclosing PersonalHomeInformation
     * instance and carry no reference back to one.
     */
    public static class JoinBean {
        private String url;
        private String thumb_img;
        private String group_name;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }
}
