/*
 * Holds one category: an id, a cat_name and a list of FindBean entries, each with its own cat_name
 * and id. The find list is stored and returned by reference, with no copy, and reads back as null
 * until set.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class MerchantClassify {
    private String id;
    private List<FindBean> find;
    private String cat_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<FindBean> getFind() {
        return find;
    }

    public void setFind(List<FindBean> find) {
        this.find = find;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    /**
     * Has the same two String fields as NewsClassify but is a separate type.
     */
    public static class FindBean {
        private String cat_name;
        private String id;

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
