/*
 * Holds one relation_id string, null until setRelation_id is called.
 */
package com.melletix.android.chenssh.model;

public class CreateChat {
    private String relation_id;

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }
}
