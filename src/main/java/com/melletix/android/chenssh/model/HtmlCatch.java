/*
 * Holds four values: an int name, an int size, a long index and a url string.
 */
package com.melletix.android.chenssh.model;

public class HtmlCatch {
    /**
     * Typed as int, not String, so name holds a number and reads 0 when never set.
     */
    private int name;
    private int size;
    private long index;
    private String url;

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
