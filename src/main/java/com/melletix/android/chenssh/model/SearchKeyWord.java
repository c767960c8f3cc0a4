/*
 * Wraps one word string behind a getter and setter, null until set.
 */
package com.melletix.android.chenssh.model;

public class SearchKeyWord {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
