/*
 * Wraps a list of DetailsBean entries, each holding three strings, with plain accessors.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class TodayScoreRecord {
    /**
     * Null until setDetails is called; getDetails returns the stored list itself, not a copy.
     */
    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Static nested class, so it can be built on its own.
     */
    public static class DetailsBean {
        private String score_name;
        private String time;
        /**
         * Kept as text; a caller that totals scores must parse each one and handle null.
         */
        private String score;

        public String getScore_name() {
            return score_name;
        }

        public void setScore_name(String score_name) {
            this.score_name = score_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
