/*
 * Holds summary fields cmt_sum, pcmt_sum, mcmt_sum and mark, all Strings, plus a list of Evaluate
 * entries. Because the counts are text, nothing here relates cmt_sum to pcmt_sum, mcmt_sum or the
 * size of list. The list is stored and returned by reference, and unset fields read back as null.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class MerchantEvaluate {
    private String cmt_sum;
    private String pcmt_sum;
    private String mcmt_sum;
    private String mark;
    private List<Evaluate> list;

    public String getCmt_sum() {
        return cmt_sum;
    }

    public void setCmt_sum(String cmt_sum) {
        this.cmt_sum = cmt_sum;
    }

    public String getPcmt_sum() {
        return pcmt_sum;
    }

    public void setPcmt_sum(String pcmt_sum) {
        this.pcmt_sum = pcmt_sum;
    }

    public String getMcmt_sum() {
        return mcmt_sum;
    }

    public void setMcmt_sum(String mcmt_sum) {
        this.mcmt_sum = mcmt_sum;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public List<Evaluate> getList() {
        return list;
    }

    public void setList(List<Evaluate> list) {
        this.list = list;
    }

    /**
     * Each entry carries its own String mark and a pictures list; both lists in this file are
     * shared with the caller rather than copied.
     */
    public static class Evaluate {
        private String tx_pic;
        private String user_account;
        private String mark;
        private String ctime;
        private String content;
        private List<String> pictures;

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

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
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

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }
}
