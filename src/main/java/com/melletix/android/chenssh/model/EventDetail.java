/*
 * Holds the detail fields of one event: act_name, is_join, link_url, state, status, time and
 * content, plus a nested ShareBean with title, pic, url and description. Every field is a plain
 * value read and written through its own getter and setter, with no checks and no derived values.
 */
package com.melletix.android.chenssh.model;

public class EventDetail {
    /**
     * Null until set, so callers reading share fields should check it first.
     */
    private ShareBean share;
    private String act_name;
    /**
     * is_join, state and status are ints that default to 0 when never set, and no range is
     * enforced on any of them.
     */
    private int is_join;
    private String link_url;
    private int state;
    private int status;
    private String time;
    private String content;

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A separate type from LifeShowDetail.ShareBean despite having the same four fields, so one
     * cannot be assigned to the other.
     */
    public static class ShareBean {
        private String title;
        private String pic;
        private String url;
        private String description;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
