/*
 * Holds seven values describing one ad record: id, url, pic, show_time, expire_time, laiyuan_id
 * and lynews_id. Every value passes straight through its getter and setter.
 */
package com.melletix.android.chenssh.model;

public class OpenAdInfo {
    private String id;
    private String url;
    private String pic;
    /**
     * show_time is the only numeric field, a long that reads 0 until set; the unit it counts in is
     * not fixed here.
     */
    private long show_time;
    /**
     * expire_time stays a String, unlike show_time, so comparing the two needs a conversion
     * outside this class.
     */
    private String expire_time;
    private String laiyuan_id;
    private String lynews_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getShow_time() {
        return show_time;
    }

    public void setShow_time(long show_time) {
        this.show_time = show_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getLaiyuan_id() {
        return laiyuan_id;
    }

    public void setLaiyuan_id(String laiyuan_id) {
        this.laiyuan_id = laiyuan_id;
    }

    public String getLynews_id() {
        return lynews_id;
    }

    public void setLynews_id(String lynews_id) {
        this.lynews_id = lynews_id;
    }
}
