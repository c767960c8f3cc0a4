package com.melletix.android.chenssh.model;

import java.util.List;

public class SubIndexListInfo {
    private List<ListBean> list;
    private String last_get_time;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getLast_get_time() {
        return last_get_time;
    }

    public void setLast_get_time(String last_get_time) {
        this.last_get_time = last_get_time;
    }

    public static class ListBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
