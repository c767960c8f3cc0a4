/*
 * Holds a NumBean of counts and a list of CmtListBean entries. Each entry mixes text, a float
 * grade, a long dateline and two lists of strings. Every accessor only stores or returns its
 * field, and the counts in NumBean are never derived from cmt_list. The nested object and lists
 * stay null until their setters run, so a caller reading through them must check each one.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class AllCommentInfo {
    /**
     * Null until setNum runs, so getNum().getAll() throws NullPointerException on an unfilled
     * instance.
     */
    private NumBean num;
    private List<CmtListBean> cmt_list;

    public NumBean getNum() {
        return num;
    }

    public void setNum(NumBean num) {
        this.num = num;
    }

    public List<CmtListBean> getCmt_list() {
        return cmt_list;
    }

    public void setCmt_list(List<CmtListBean> cmt_list) {
        this.cmt_list = cmt_list;
    }

    /**
     * Holds four counts as strings. Nothing checks that good, middle and bad add up to all, or
     * that they match the size of cmt_list.
     */
    public static class NumBean {
        private String all;
        private String good;
        private String middle;
        private String bad;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getGood() {
            return good;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public String getMiddle() {
            return middle;
        }

        public void setMiddle(String middle) {
            this.middle = middle;
        }

        public String getBad() {
            return bad;
        }

        public void setBad(String bad) {
            this.bad = bad;
        }
    }

    public static class CmtListBean {
        private String user_pic;
        private String user_name;
        /**
         * A float, so a fractional grade is stored as the nearest binary value. For example, 0.1
         * is held as about 0.100000001, so format it before display.
         */
        private float goods_grade;
        private String type;
        /**
         * A long here, unlike the string time fields in other classes. This class does not fix its
         * unit.
         */
        private long dateline;
        private String content;
        /**
         * Null when never set; a caller showing it must check.
         */
        private String reply;
        /**
         * Two separate lists. Nothing here keeps them the same length or matches an index in one
         * to the same index in the other.
         */
        private List<String> pictures;
        private List<String> pic_urls;

        public String getUser_pic() {
            return user_pic;
        }

        public void setUser_pic(String user_pic) {
            this.user_pic = user_pic;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public float getGoods_grade() {
            return goods_grade;
        }

        public void setGoods_grade(float goods_grade) {
            this.goods_grade = goods_grade;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getDateline() {
            return dateline;
        }

        public void setDateline(long dateline) {
            this.dateline = dateline;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public List<String> getPic_urls() {
            return pic_urls;
        }

        public void setPic_urls(List<String> pic_urls) {
            this.pic_urls = pic_urls;
        }
    }
}
