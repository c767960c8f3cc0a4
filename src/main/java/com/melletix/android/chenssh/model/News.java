/*
 * Holds one row with String and int fields and a list of PicListBean entries, each wrapping a
 * single url. is_figure and is_hot are ints that read back as 0 when unset; all Strings and
 * pic_list read back as null. pic is a separate field from pic_list, and nothing keeps them in
 * step.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class News {
    private String news_id;
    private int is_figure;
    private String title;
    private String pic;
    private String type_name;
    private String click_count;
    private String dateline;
    private int is_hot;
    /**
     * The list is stored and returned by reference, so adding to the list obtained from
     * getPic_list changes this object's contents.
     */
    private List<PicListBean> pic_list;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public int getIs_figure() {
        return is_figure;
    }

    public void setIs_figure(int is_figure) {
        this.is_figure = is_figure;
    }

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

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public List<PicListBean> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<PicListBean> pic_list) {
        this.pic_list = pic_list;
    }

    /**
     * Wraps one url String; pic_list holds these objects rather than plain Strings, unlike the
     * pictures lists in LifeShowList and MerchantEvaluate.
     */
    public static class PicListBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
