/*
 * Holds a name and its sortLetters as two independent strings.
 */
package com.melletix.android.chenssh.model;

public class ContactSortModel {
    private String name;
    /**
     * Never derived from name in this class. Whoever fills the object must set it.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
