package com.melletix.android.chenssh;

/**
 * One search text of the search screen; the text is its key.
 */
public class SearchHistory {
    private String history;

    public SearchHistory() {
    }

    public SearchHistory(String history) {
        this.history = history;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
