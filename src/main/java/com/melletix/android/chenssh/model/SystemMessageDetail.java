package com.melletix.android.chenssh.model;

/**
 * Holds one detail view as three strings with plain accessors that store and return them
 * unchanged.
 */
public class SystemMessageDetail {
    private String title;
    /**
     * Kept as a String here, while AllCommentInfo.CmtListBean keeps its dateline as a long, so the
     * two need different handling.
     */
    private String dateline;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
