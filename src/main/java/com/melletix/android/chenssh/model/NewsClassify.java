/*
 * Holds a cat_name and id pair as Strings with plain getters and setters; both read back as null
 * until set.
 */
package com.melletix.android.chenssh.model;

public class NewsClassify {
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
