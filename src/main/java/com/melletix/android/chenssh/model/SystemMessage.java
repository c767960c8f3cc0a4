package com.melletix.android.chenssh.model;

/**
 * Holds one message entry as four strings with plain accessors and no parsing or checks.
 */
public class SystemMessage {
    private String id;
    private String title;
    /**
     * Raw text; no time format is enforced here.
     */
    private String ctime;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
