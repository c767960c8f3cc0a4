/*
 * Carries three int counters, relate, notice and lastaccess, each stored and returned unchanged by
 * its accessor pair.
 */
package com.melletix.android.chenssh.model;

public class NoReadMessageNumber {
    /**
     * As primitive ints, the counters read 0 until set, and neither bounds nor sign are checked.
     */
    private int relate;
    private int notice;
    private int lastaccess;

    public int getRelate() {
        return relate;
    }

    public void setRelate(int relate) {
        this.relate = relate;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getLastaccess() {
        return lastaccess;
    }

    public void setLastaccess(int lastaccess) {
        this.lastaccess = lastaccess;
    }
}
