/*
 * Plain data holder whose snake_case fields mirror the keys in the sample below, plus a list of
 * nested RepBean entries held in rep. Every member is a getter or setter with no checks or
 * conversion, so a fresh instance has null strings, zero ints and a null rep until its setters
 * run. user_account, user_tx_pic, b_user_account and rep do not appear in the sample, so they can
 * stay null even when the sampled fields are filled.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class AboutMe {


    /**
     * user_id : 269
     * user_sex : 0
     * b_user_id : 35
     * tz_type : 1
     * tz_id : 258
     * tz_title : Good luck and good fortune
     * tz_pictures : 2019-03-19/5c911bb15b5e1.jpg
     * rel_type : 2
     * rel_id : 24
     * rel_content : 来来来，点我啊，快点我啊
     * rel_time : 10月07日
     * rrel_id : 0
     * rrel_content :
     * tz_content : Good luck and good fortune
     */

    private String user_id;
    /**
     * Absent from the sample above, like user_tx_pic and b_user_account, so code reading these
     * three should expect null.
     */
    private String user_account;
    private String user_tx_pic;
    /**
     * user_sex is an int, unlike the String sex in AccountInfo, so values moved between the two
     * classes need conversion.
     */
    private int user_sex;
    private String b_user_id;
    private String b_user_account;
    /**
     * tz_type and rel_type are ints defaulting to 0, while the matching ids tz_id and rel_id are
     * Strings.
     */
    private int tz_type;
    private String tz_id;
    private String tz_title;
    /**
     * In the sample this is a path with no host part; nothing in this class builds a full address
     * from it.
     */
    private String tz_pictures;
    private int rel_type;
    private String rel_id;
    private String rel_content;
    /**
     * Stored as a String, as in the sample, and never parsed in this class.
     */
    private String rel_time;
    /**
     * The sample shows rrel_id as "0" with an empty rrel_content; since both are Strings, test
     * them with equals or isEmpty rather than numeric checks.
     */
    private String rrel_id;
    private String rrel_content;
    private String tz_content;
    /**
     * Null until setRep is called, so iterate only after a null check.
     */
    private List<RepBean> rep;

    public String getUser_id() {
        return user_id;
    }

    public String getB_user_account() {
        return b_user_account;
    }

    public String getTz_content() {
        return tz_content;
    }

    public void setTz_content(String tz_content) {
        this.tz_content = tz_content;
    }

    public void setB_user_account(String b_user_account) {
        this.b_user_account = b_user_account;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_tx_pic() {
        return user_tx_pic;
    }

    public void setUser_tx_pic(String user_tx_pic) {
        this.user_tx_pic = user_tx_pic;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public String getB_user_id() {
        return b_user_id;
    }

    public void setB_user_id(String b_user_id) {
        this.b_user_id = b_user_id;
    }

    public int getTz_type() {
        return tz_type;
    }

    public void setTz_type(int tz_type) {
        this.tz_type = tz_type;
    }

    public String getTz_id() {
        return tz_id;
    }

    public void setTz_id(String tz_id) {
        this.tz_id = tz_id;
    }

    public String getTz_title() {
        return tz_title;
    }

    public void setTz_title(String tz_title) {
        this.tz_title = tz_title;
    }

    public String getTz_pictures() {
        return tz_pictures;
    }

    public void setTz_pictures(String tz_pictures) {
        this.tz_pictures = tz_pictures;
    }

    public int getRel_type() {
        return rel_type;
    }

    public void setRel_type(int rel_type) {
        this.rel_type = rel_type;
    }

    public String getRel_id() {
        return rel_id;
    }

    public void setRel_id(String rel_id) {
        this.rel_id = rel_id;
    }

    public String getRel_content() {
        return rel_content;
    }

    public void setRel_content(String rel_content) {
        this.rel_content = rel_content;
    }

    public String getRel_time() {
        return rel_time;
    }

    public void setRel_time(String rel_time) {
        this.rel_time = rel_time;
    }

    public String getRrel_id() {
        return rrel_id;
    }

    public void setRrel_id(String rrel_id) {
        this.rrel_id = rrel_id;
    }

    public String getRrel_content() {
        return rrel_content;
    }

    public void setRrel_content(String rrel_content) {
        this.rrel_content = rrel_content;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<RepBean> getRep() {
        return rep;
    }

    /**
     * Keeps the caller's list reference as is; later edits to that list show up here.
     */
    public void setRep(List<RepBean> rep) {
        this.rep = rep;
    }

    /**
     * Static nested class, so instances don't need an enclosing AboutMe; its fields mirror the
     * sample keys and all are Strings.
     */
    public static class RepBean {
        /**
         * id : 2
         * content : 暗示
         * c_user_id : 24
         * b_comment_id : 1
         * b_user_id : 33
         */

        private String id;
        private String content;
        private String c_user_id;
        private String b_comment_id;
        private String b_user_id;
        /**
         * c_user_account and b_user_account are missing from the sample above and stay null unless
         * set.
         */
        private String c_user_account;
        private String b_user_account;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getC_user_id() {
            return c_user_id;
        }

        public void setC_user_id(String c_user_id) {
            this.c_user_id = c_user_id;
        }

        public String getB_comment_id() {
            return b_comment_id;
        }

        public void setB_comment_id(String b_comment_id) {
            this.b_comment_id = b_comment_id;
        }

        public String getB_user_id() {
            return b_user_id;
        }

        public void setB_user_id(String b_user_id) {
            this.b_user_id = b_user_id;
        }

        public String getC_user_account() {
            return c_user_account;
        }

        public void setC_user_account(String c_user_account) {
            this.c_user_account = c_user_account;
        }

        public String getB_user_account() {
            return b_user_account;
        }

        public void setB_user_account(String b_user_account) {
            this.b_user_account = b_user_account;
        }
    }
}
