package com.melletix.android.chenssh.model;

import java.util.List;

public class InviteDetail {
    private List<ListBean> list;
    private String count;
    private String income;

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
    }
}
