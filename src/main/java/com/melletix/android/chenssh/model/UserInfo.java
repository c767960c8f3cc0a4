package com.melletix.android.chenssh.model;

/**
 * Wraps one int grade, which reads 0 until set.
 */
public class UserInfo {
    private int grade;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
