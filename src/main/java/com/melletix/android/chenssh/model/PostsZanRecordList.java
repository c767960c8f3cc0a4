/*
 * Wraps a count and a list of ListBean records, each record holding String fields behind plain
 * accessors. The count is a separate String, not derived from the list, so it can disagree with
 * getList().size().
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class PostsZanRecordList {

    private String count;
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored reference itself, or null if setList was never called. Callers should
     * null-check before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        // Keeps the given list without copying, so later changes to the caller's list show up
        // here.
        this.list = list;
    }

    /**
     * Static nested, so records can be created without an enclosing PostsZanRecordList instance.
     */
    public static class ListBean {

        private String z_user_id;
        private String ztime;
        private String zan;
        private String user_account;
        private String tx_pic;
        private String signature;

        public String getZ_user_id() {
            return z_user_id;
        }

        public void setZ_user_id(String z_user_id) {
            this.z_user_id = z_user_id;
        }

        public String getZtime() {
            return ztime;
        }

        public void setZtime(String ztime) {
            this.ztime = ztime;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getUser_account() {
            return user_account;
        }

        public void setUser_account(String user_account) {
            this.user_account = user_account;
        }

        public String getTx_pic() {
            return tx_pic;
        }

        public void setTx_pic(String tx_pic) {
            this.tx_pic = tx_pic;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
