/*
 * Holds the full data for one post: title, user_account, tx_pic, user_id, sex, dateline, browse,
 * content, address, url, the is_zan and zan values, a picture list, group_name and group_id, plus
 * one ShareBean and one AdBean. ShareBean carries a title, pic, url and description; AdBean
 * carries ad_name, ad_pic, ad_url and an int url_type. All three classes only store and return
 * values through getters and setters, with no checks or conversion.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class PostsDetail {
    private String title;
    private String user_account;
    private String tx_pic;
    private String user_id;
    /**
     * sex is an int here, matching PersonalHomeInformation but not PersonalPostsInfo or
     * SearchResult.UserListBean, which keep it as a String.
     */
    private int sex;
    private String dateline;
    /**
     * browse is text, so any counting arithmetic on it needs a parse first.
     */
    private String browse;
    private String content;
    private String address;
    private String url;
    private int is_zan;
    /**
     * zan is a String here even though is_zan is an int, and PostsCommentList and
     * PersonalPostsInfo keep zan as an int. Adding one to it therefore needs Integer.parseInt
     * first, and a null or non-numeric zan makes that throw NumberFormatException.
     */
    private String zan;
    /**
     * pictures is null until set and is handed out by reference, so edits through the getter
     * change this object.
     */
    private List<String> pictures;
    /**
     * share and ad are null until set, so callers must null-check before reading a nested value
     * such as getAd().getAd_url().
     */
    private ShareBean share;
    private AdBean ad;
    private String group_name;
    private String group_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getTx_pic() {
        return tx_pic;
    }

    public void setTx_pic(String tx_pic) {
        this.tx_pic = tx_pic;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Static nested holder for title, pic, url and description; it keeps no reference to the
     * enclosing PostsDetail, so it can be built and reused on its own.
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

    /**
     * Static nested holder for ad_name, ad_pic, ad_url and url_type, independent of any
     * PostsDetail instance.
     */
    public static class AdBean {
        private String ad_name;
        private String ad_pic;
        private String ad_url;
        /**
         * url_type is an int that reads 0 until set; which number selects which handling of ad_url
         * is decided by callers, not here.
         */
        private int url_type;

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_pic() {
            return ad_pic;
        }

        public void setAd_pic(String ad_pic) {
            this.ad_pic = ad_pic;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public int getUrl_type() {
            return url_type;
        }

        public void setUrl_type(int url_type) {
            this.url_type = url_type;
        }
    }
}
