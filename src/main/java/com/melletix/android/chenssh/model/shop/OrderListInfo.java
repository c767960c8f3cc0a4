/*
 * Holds one order's trade number, state and status, float money and mail_money, id, tracking
 * number, store id, a ShareBean and a list of ContentBean goods lines. Each accessor only stores
 * or returns a reference, so the content list returned is the same object that was set. Unset
 * fields read as null or 0, and nothing here derives money from the content lines.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class OrderListInfo {
    private String trade_no;
    private String state;
    private List<ContentBean> content;
    /**
     * money and mail_money are both floats here, unlike OrderDetailsInfo, where mail_money is a
     * string. Nothing adds them together, so any sum such as 20.0f + 5.0f = 25.0f is left to the
     * caller.
     */
    private float money;
    private float mail_money;
    /**
     * status is an int and state a string, set separately with nothing linking them.
     */
    private int status;
    private String id;
    private String tracking_num;
    /**
     * share reads null until set, so check it before reading its fields.
     */
    private ShareBean share;
    private String store_id;

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getMail_money() {
        return mail_money;
    }

    public void setMail_money(float mail_money) {
        this.mail_money = mail_money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTracking_num() {
        return tracking_num;
    }

    public void setTracking_num(String tracking_num) {
        this.tracking_num = tracking_num;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * One goods line. num is an int and price a float, so they multiply directly, as in 3 * 9.9f,
     * with no parsing, but an unset num reads 0 rather than null.
     */
    public static class ContentBean {
        private float price;
        private int num;
        private String goods_name;
        private String goods_id;
        private String thumb;
        private String spec_string;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getSpec_string() {
            return spec_string;
        }

        public void setSpec_string(String spec_string) {
            this.spec_string = spec_string;
        }
    }

    /**
     * Has the same four fields as OrderDetailsInfo.ShareBean yet is a separate class, so an
     * instance of one cannot be stored as the other without copying each field.
     */
    public static class ShareBean {
        private String title;
        private String thumb;
        private String url;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
