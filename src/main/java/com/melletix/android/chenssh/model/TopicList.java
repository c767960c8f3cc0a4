package com.melletix.android.chenssh.model;

import java.util.List;

public class TopicList {
    private String group_name;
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

    public static class FindBean {
    }
}
