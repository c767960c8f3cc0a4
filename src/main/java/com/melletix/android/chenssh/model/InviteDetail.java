/*
 * Holds a list of entries with a count and an income string. Each entry has user_account, ctime
 * and income.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class InviteDetail {
    private List<ListBean> list;
    /**
     * count and income are strings, so count must be parsed before use, and it is never checked
     * against the list size.
     */
    private String count;
    private String income;

    /**
     * Returns the stored list reference itself. It is null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public static class ListBean {
        private String user_account;
        private String ctime;
        private String income;

        public String getUser_account() {
            return user_account;
        }

        public void setUser_account(String user_account) {
            this.user_account = user_account;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }
    }
}
