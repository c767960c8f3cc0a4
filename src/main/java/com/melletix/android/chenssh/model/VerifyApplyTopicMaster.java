package com.melletix.android.chenssh.model;

/**
 * Holds five independent int fields with plain getters and setters. Each one is 0 until set.
 */
public class VerifyApplyTopicMaster {
    private int is_grade;
    private int is_mobile;
    private int is_tx;
    /**
     * Set on its own and never computed from is_grade, is_mobile or is_tx, so it can disagree with
     * them if the values given do.
     */
    private int is_all;
    private int status;

    public int getIs_grade() {
        return is_grade;
    }

    public void setIs_grade(int is_grade) {
        this.is_grade = is_grade;
    }

    public int getIs_mobile() {
        return is_mobile;
    }

    public void setIs_mobile(int is_mobile) {
        this.is_mobile = is_mobile;
    }

    public int getIs_tx() {
        return is_tx;
    }

    public void setIs_tx(int is_tx) {
        this.is_tx = is_tx;
    }

    public int getIs_all() {
        return is_all;
    }

    public void setIs_all(int is_all) {
        this.is_all = is_all;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
