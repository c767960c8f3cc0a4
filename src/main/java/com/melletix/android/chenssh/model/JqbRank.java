/*
 * Holds a user_account and a score for one entry.
 */
package com.melletix.android.chenssh.model;

public class JqbRank {
    private String user_account;
    /**
     * score is a string, so ordering entries by it needs parsing first.
     */
    private String score;

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
