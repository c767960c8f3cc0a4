package com.melletix.android.chenssh.model;

import java.util.List;

/**
 * Holds an interest string and a separate list of strings, with plain accessors.
 */
public class UserExtSet {
    private String interest;
    /**
     * Independent of interest: setting one does not update the other. getInterest_list returns the
     * stored list itself.
     */
    private List<String> interest_list;

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public List<String> getInterest_list() {
        return interest_list;
    }

    public void setInterest_list(List<String> interest_list) {
        this.interest_list = interest_list;
    }
}
