/*
 * Pairs a group_name string with a list of FindBean entries. Each entry holds six strings, and
 * every accessor only stores or returns its field. getFind returns the stored list itself, so
 * changes made through it show up in this object.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class TopicList {
    private String group_name;
    /**
     * Null until setFind is called; a caller iterating it must check.
     */
    private List<FindBean> find;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public List<FindBean> getFind() {
        return find;
    }

    public void setFind(List<FindBean> find) {
        this.find = find;
    }

    /**
     * Static nested class, so instances need no outer TopicList.
     */
    public static class FindBean {
        private String id;
        private String thumb_img;
        /**
         * This field is separate from the outer group_name, and nothing keeps the two in step.
         */
        private String group_name;
        /**
         * join_num and subject_num are text, so they must be parsed before comparing or adding
         * them as numbers.
         */
        private String join_num;
        private String subject_num;
        private String description;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getJoin_num() {
            return join_num;
        }

        public void setJoin_num(String join_num) {
            this.join_num = join_num;
        }

        public String getSubject_num() {
            return subject_num;
        }

        public void setSubject_num(String subject_num) {
            this.subject_num = subject_num;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
