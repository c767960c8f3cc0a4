/*
 * Wraps a single score string with a getter and setter.
 */
package com.melletix.android.chenssh.model;

public class TodayScore {
    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
