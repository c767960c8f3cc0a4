/*
 * Holds a list of entries plus two strings, w_fund and m_fund. Each entry has a title, ctime and
 * money.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class IncomeDetail {
    private List<ListBean> list;
    /**
     * Both w_fund and m_fund are strings, so arithmetic on them needs parsing first.
     */
    private String w_fund;
    private String m_fund;

    /**
     * Returns the stored list as is, not a copy. It is null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getW_fund() {
        return w_fund;
    }

    public void setW_fund(String w_fund) {
        this.w_fund = w_fund;
    }

    public String getM_fund() {
        return m_fund;
    }

    public void setM_fund(String m_fund) {
        this.m_fund = m_fund;
    }

    public static class ListBean {
        private String title;
        private String ctime;
        /**
         * money is a string as well, so summing the entries means parsing each one.
         */
        private String money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
