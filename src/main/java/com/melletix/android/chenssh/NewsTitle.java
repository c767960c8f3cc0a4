package com.melletix.android.chenssh;

/**
 * Holds the news channel list as a JSON string and the time it was saved.
 */
public class NewsTitle {
    private String json_title;
    private String time;

    public NewsTitle() {
    }

    public NewsTitle(String json_title, String time) {
        this.json_title = json_title;
        this.time = time;
    }

    public String getJson_title() {
        return json_title;
    }

    public void setJson_title(String json_title) {
        this.json_title = json_title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
