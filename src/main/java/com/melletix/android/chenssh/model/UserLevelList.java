package com.melletix.android.chenssh.model;

/**
 * Holds one level row as three strings with plain accessors.
 */
public class UserLevelList {
    private String level;
    private String name;
    /**
     * level and score are text, so they must be parsed before any numeric comparison between rows.
     */
    private String score;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
