package com.melletix.android.chenssh;

/**
 * One search text of the merchant search; the text is its key.
 */
public class MerchantSearchHistory {
    private String history;

    public MerchantSearchHistory() {
    }

    public MerchantSearchHistory(String history) {
        this.history = history;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
