/*
 * Holds score and profile values for one user, mixing int and String fields, each with a plain
 * getter and setter and no logic.
 */
package com.melletix.android.chenssh.model;

public class ScoreDetail {

    private String name;
    private String level;
    /**
     * empiric and empiric_value are separate ints that read 0 until set, and neither is derived
     * from the other.
     */
    private int empiric;
    private int empiric_value;
    private String sex;
    private String tx_pic;
    /**
     * today_score is a String while the empiric fields are int, so it must be parsed before any
     * arithmetic with them.
     */
    private String today_score;

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getEmpiric_value() {
        return empiric_value;
    }

    public void setEmpiric_value(int empiric_value) {
        this.empiric_value = empiric_value;
    }

    public int getEmpiric() {
        return empiric;
    }

    public void setEmpiric(int empiric) {
        this.empiric = empiric;
    }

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

    public String getToday_score() {
        return today_score;
    }

    public void setToday_score(String today_score) {
        this.today_score = today_score;
    }
}
