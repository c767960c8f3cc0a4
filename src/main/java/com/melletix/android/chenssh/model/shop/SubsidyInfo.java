/*
 * Holds subsidy figures: a list of entries and two float totals, day_sum and all_sum. The class
 * only stores and returns values, so the totals are never worked out from the entries and are
 * never checked against them. Each entry's money is kept as a String while the totals are floats,
 * so comparing or summing them needs parsing first.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class SubsidyInfo {
    private List<AllBean> all;
    private float day_sum;
    private float all_sum;

    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public float getDay_sum() {
        return day_sum;
    }

    public void setDay_sum(float day_sum) {
        this.day_sum = day_sum;
    }

    public float getAll_sum() {
        return all_sum;
    }

    public void setAll_sum(float all_sum) {
        this.all_sum = all_sum;
    }

    /**
     * One subsidy entry; title, time and money are all text and stay null until set.
     */
    public static class AllBean {
        private String title;
        private String time;
        private String money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
