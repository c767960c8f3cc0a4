/*
 * Holds a run_count string, an int is_run and a list of ListBean entries, each carrying only a
 * user_name.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class RunErrandsHomeInfo {
    private String run_count;
    private int is_run;
    /**
     * list is null until set and is returned by reference, so callers must null-check before
     * iterating, and edits through the getter change this object.
     */
    private List<ListBean> list;

    public String getRun_count() {
        return run_count;
    }

    public void setRun_count(String run_count) {
        this.run_count = run_count;
    }

    public int getIs_run() {
        return is_run;
    }

    public void setIs_run(int is_run) {
        this.is_run = is_run;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String user_name;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
