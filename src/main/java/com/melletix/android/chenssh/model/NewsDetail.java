/*
 * Holds eight fields with plain getters and setters: seven Strings and cmt_count as an int.
 * cmt_count reads back as 0 when unset and the Strings as null. NewsDetailTwo keeps a title in
 * both InfoBean and ShareBean and a pic in ShareBean, while this class holds such values flat.
 */
package com.melletix.android.chenssh.model;

public class NewsDetail {
    private String title;
    private String pic;
    private String share_url;
    private String share_content;
    private String news_url;
    private int cmt_count;
    private String type_name;
    /**
     * type_id1 is a String and has no paired type_id field in this class.
     */
    private String type_id1;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public int getCmt_count() {
        return cmt_count;
    }

    public void setCmt_count(int cmt_count) {
        this.cmt_count = cmt_count;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_id1() {
        return type_id1;
    }

    public void setType_id1(String type_id1) {
        this.type_id1 = type_id1;
    }
}
