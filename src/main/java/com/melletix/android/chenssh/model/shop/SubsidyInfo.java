package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class SubsidyInfo {
    private List<AllBean> all;
    private int day_sum;
    private int all_sum;

    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public int getDay_sum() {
        return day_sum;
    }

    public void setDay_sum(int day_sum) {
        this.day_sum = day_sum;
    }

    public int getAll_sum() {
        return all_sum;
    }

    public void setAll_sum(int all_sum) {
        this.all_sum = all_sum;
    }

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
