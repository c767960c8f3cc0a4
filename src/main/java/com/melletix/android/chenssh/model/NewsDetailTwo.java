/*
 * Holds a composite record: an InfoBean, a ShareBean, lists of OtherListBean and AdvListBean
 * entries, and an int cmt_count. Every nested object and list is stored and returned by reference,
 * so callers that change a returned list or bean change this object as well. The four nested
 * classes are static, so each can be created and filled on its own before being passed to the
 * matching setter. Unset references read back as null and cmt_count as 0.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class NewsDetailTwo {
    /**
     * info and share stay null until set, so calling getInfo().getTitle() before setInfo throws
     * NullPointerException.
     */
    private InfoBean info;
    private ShareBean share;
    private List<OtherListBean> other_list;
    private List<AdvListBean> adv_list;
    /**
     * cmt_count is an int here, as in NewsDetail, and is not derived from the size of either list.
     */
    private int cmt_count;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public List<OtherListBean> getOther_list() {
        return other_list;
    }

    public void setOther_list(List<OtherListBean> other_list) {
        this.other_list = other_list;
    }

    public List<AdvListBean> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(List<AdvListBean> adv_list) {
        this.adv_list = adv_list;
    }

    public int getCmt_count() {
        return cmt_count;
    }

    public void setCmt_count(int cmt_count) {
        this.cmt_count = cmt_count;
    }

    /**
     * title here is independent of ShareBean.title, and nothing keeps the two equal.
     */
    public static class InfoBean {
        private String ugc_url;
        /**
         * content is a String with no length limit or format check in this class.
         */
        private String content;
        private String title;
        private String dateline;
        private String type_name;
        private String ugc_name;
        private String origin;

        public String getUgc_url() {
            return ugc_url;
        }

        public void setUgc_url(String ugc_url) {
            this.ugc_url = ugc_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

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

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getUgc_name() {
            return ugc_name;
        }

        public void setUgc_name(String ugc_name) {
            this.ugc_name = ugc_name;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }
    }

    /**
     * Has the same four fields as LifeShowList.ShareBean but is a separate type; values must be
     * copied field by field to move between them.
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
     * All six fields share names and String types with fields of News, so values can be copied
     * across field by field, but the two types are unrelated.
     */
    public static class OtherListBean {
        private String news_id;
        private String pic;
        private String title;
        private String dateline;
        private String type_name;
        private String click_count;

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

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

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getClick_count() {
            return click_count;
        }

        public void setClick_count(String click_count) {
            this.click_count = click_count;
        }
    }

    /**
     * Mixes int url_type and weizhi, Strings ad_url, ad_pic and ad_name, and double height and
     * width; unset numbers read back as 0 and 0.0.
     */
    public static class AdvListBean {
        /**
         * url_type is an int stored as given; nothing here ties its value to what ad_url holds.
         */
        private int url_type;
        private String ad_url;
        private int weizhi;
        private String ad_pic;
        private String ad_name;
        /**
         * height and width are doubles, so a ratio such as height / width keeps its fraction:
         * 300.0 / 750.0 is 0.4, whereas the same values as ints would give 0. A width of 0.0
         * yields Infinity or NaN rather than an exception.
         */
        private double height;
        private double width;

        public int getUrl_type() {
            return url_type;
        }

        public void setUrl_type(int url_type) {
            this.url_type = url_type;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }

        public String getAd_pic() {
            return ad_pic;
        }

        public void setAd_pic(String ad_pic) {
            this.ad_pic = ad_pic;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }
    }
}
