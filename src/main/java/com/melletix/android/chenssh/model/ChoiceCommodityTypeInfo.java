/*
 * Serializable pair of fl_name and id strings; with no declared serialVersionUID, Java derives one
 * from the class shape, so changing fields alters it.
 */
package com.melletix.android.chenssh.model;

import java.io.Serializable;

public class ChoiceCommodityTypeInfo implements Serializable {
    private String fl_name;
    private String id;

    public String getFl_name() {
        return fl_name;
    }

    public void setFl_name(String fl_name) {
        this.fl_name = fl_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
