/*
 * Holds one order's full record: goods lines in ContentBean, user_pic strings in GroupBean, a
 * ShareBean, and flat fields for status, consignee, address, money, trade and pay numbers,
 * dateline strings and store data. Each accessor only stores or returns what it is given, so a
 * list comes back as the same object that was set. Unset object fields read as null, while unset
 * int and float fields read as 0. Nothing here checks that fields agree with each other, such as
 * status with state or money with the goods lines.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class OrderDetailsInfo {
    private List<ContentBean> content;
    private String store_id;
    private List<GroupBean> group;
    /**
     * status is an int and state a string, and both are set independently, so a caller must not
     * assume one follows from the other.
     */
    private int status;
    private String state;
    private String tracking_num;
    private String consignee;
    private String tel;
    private String address;
    /**
     * The field and its accessors are spelled store_anme and getStore_anme, so code reading this
     * value must use that spelling.
     */
    private String store_anme;
    /**
     * Money values mix types: mail_money is a string, money a float and coupon_money an int.
     * OrderListInfo stores mail_money as a float, so copying between the two classes needs
     * conversion; for example, Float.parseFloat("8.5") gives 8.5f.
     */
    private String mail_money;
    private float money;
    /**
     * As an int, coupon_money holds whole numbers only, so a value such as 2.5 needs a cast, which
     * truncates it to 2.
     */
    private int coupon_money;
    /**
     * final_pro and is_sh are ints with no range check, and they read 0 when unset.
     */
    private int final_pro;
    private String trade_no;
    private String pay_no;
    /**
     * The three dateline fields are strings stored as given, and nothing here parses them or
     * checks that the order, pay and suc values come in sequence.
     */
    private String order_dateline;
    private String pay_dateline;
    private String suc_dateline;
    private String logo;
    private int is_sh;
    /**
     * myaddr is separate from consignee, tel and address, and nothing here builds it from them.
     */
    private String myaddr;
    /**
     * This ShareBean is OrderDetailsInfo's own nested type, with thumb where
     * GoodsDetailsInfo.ShareBean has pic. OrderListInfo.ShareBean has the same fields but is a
     * distinct class, so neither can be assigned to this field.
     */
    private ShareBean share;
    private String code;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    public void setGroup(List<GroupBean> group) {
        this.group = group;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTracking_num() {
        return tracking_num;
    }

    public void setTracking_num(String tracking_num) {
        this.tracking_num = tracking_num;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStore_anme() {
        return store_anme;
    }

    public void setStore_anme(String store_anme) {
        this.store_anme = store_anme;
    }

    public String getMail_money() {
        return mail_money;
    }

    public void setMail_money(String mail_money) {
        this.mail_money = mail_money;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(int coupon_money) {
        this.coupon_money = coupon_money;
    }

    public int getFinal_pro() {
        return final_pro;
    }

    public void setFinal_pro(int final_pro) {
        this.final_pro = final_pro;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getPay_no() {
        return pay_no;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public String getOrder_dateline() {
        return order_dateline;
    }

    public void setOrder_dateline(String order_dateline) {
        this.order_dateline = order_dateline;
    }

    public String getPay_dateline() {
        return pay_dateline;
    }

    public void setPay_dateline(String pay_dateline) {
        this.pay_dateline = pay_dateline;
    }

    public String getSuc_dateline() {
        return suc_dateline;
    }

    public void setSuc_dateline(String suc_dateline) {
        this.suc_dateline = suc_dateline;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIs_sh() {
        return is_sh;
    }

    public void setIs_sh(int is_sh) {
        this.is_sh = is_sh;
    }

    public String getMyaddr() {
        return myaddr;
    }

    public void setMyaddr(String myaddr) {
        this.myaddr = myaddr;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * One goods line of the order. price is a float but num is a string, unlike
     * OrderListInfo.ContentBean, where num is an int, so multiplying them needs parsing first; for
     * example, 12.5f * Integer.parseInt("2") gives 25.0f.
     */
    public static class ContentBean {
        private String goods_id;
        private String goods_name;
        private float price;
        private String thumb;
        private String spec_string;
        /**
         * num reads null when unset, so Integer.parseInt on it throws NumberFormatException.
         */
        private String num;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Wraps a single user_pic string, so the group list holds one instance per picture.
     */
    public static class GroupBean {
        private String user_pic;

        public String getUser_pic() {
            return user_pic;
        }

        public void setUser_pic(String user_pic) {
            this.user_pic = user_pic;
        }
    }

    /**
     * Four strings, each null until set, with no defaults supplied here.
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
