/*
 * Trims the text and walks it in slices of at most 4000 characters; each slice is assigned to sub
 * in turn, and the last one holds the remainder.
 */
package com.melletix.android.chenssh.util;

public class Debug {

    public static void show(String text) {
        text = text.trim();
        int index = 0;
        int maxLength = 4000;
        String sub;
        while (index < text.length()) {
            if (text.length() <= index + maxLength) {
                sub = text.substring(index);
            } else {
                sub = text.substring(index, index + maxLength);
            }
            index += maxLength;
        }

    }
}
