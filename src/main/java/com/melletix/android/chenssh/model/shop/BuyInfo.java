/*
 * Holds the data for one purchase: a single ListBean with item lines, store info, order_money and
 * a surplus string, plus lists of shipping templates (TplListBean) and coupons (CouponListBean),
 * and a float final_pro. Every accessor only stores or returns its field. No total is recomputed
 * here, so order_money and final_pro are whatever was set, even if they differ from the item
 * lines, the chosen template or a coupon. The nested object and lists stay null until set.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class BuyInfo {
    /**
     * Despite its name, this is one ListBean, not a List.
     */
    private ListBean list;
    private List<TplListBean> tpl_list;
    private List<CouponListBean> coupon_list;
    /**
     * Not derived from order_money, mail_money or coupon money; the setter stores whatever float
     * it is given.
     */
    private float final_pro;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public List<TplListBean> getTpl_list() {
        return tpl_list;
    }

    public void setTpl_list(List<TplListBean> tpl_list) {
        this.tpl_list = tpl_list;
    }

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponListBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public float getFinal_pro() {
        return final_pro;
    }

    public void setFinal_pro(float final_pro) {
        this.final_pro = final_pro;
    }

    /**
     * Static nested class that groups the item lines and store info under one object.
     */
    public static class ListBean {
        /**
         * Kept as text, so it must be parsed before any arithmetic.
         */
        private String surplus;
        /**
         * Never checked against the sum of price times num over content. For example, lines of 2 ×
         * 2.5 and 1 × 1.0 add up to 6.0 only if the caller works it out and sets it.
         */
        private float order_money;
        private List<ContentBean> content;
        private StoreInfoBean store_info;

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public float getOrder_money() {
            return order_money;
        }

        public void setOrder_money(float order_money) {
            this.order_money = order_money;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        /**
         * One item line. Its total is num times price and is not stored, so the caller computes
         * it, and float rounding can leave small errors in the last digits.
         */
        public static class ContentBean {
            private int num;
            private String thumb;
            private String goods_name;
            private String spec_string;
            /**
             * A float, so prices such as 0.1 are held approximately, at about 0.100000001.
             */
            private float price;
            /**
             * A String id, compared with equals.
             */
            private String goods_id;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSpec_string() {
                return spec_string;
            }

            public void setSpec_string(String spec_string) {
                this.spec_string = spec_string;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }
        }

        /**
         * Holds two strings, logo and name, for the store shown with the lines.
         */
        public static class StoreInfoBean {
            private String logo;
            private String name;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * One shipping template entry: a float mail_money and two strings. Choosing a template does
     * not change final_pro or order_money here.
     */
    public static class TplListBean {
        private float mail_money;
        private String id;
        private String tpl_name;

        public float getMail_money() {
            return mail_money;
        }

        public void setMail_money(float mail_money) {
            this.mail_money = mail_money;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTpl_name() {
            return tpl_name;
        }

        public void setTpl_name(String tpl_name) {
            this.tpl_name = tpl_name;
        }
    }

    /**
     * One coupon entry: a float money and three strings. Nothing here subtracts money from any
     * total or checks that it is not larger than the order amount.
     */
    public static class CouponListBean {
        private float money;
        /**
         * couponid and active_id are separate strings, and no link between them is checked.
         */
        private String couponid;
        private String active_id;
        private String prize_name;

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public String getCouponid() {
            return couponid;
        }

        public void setCouponid(String couponid) {
            this.couponid = couponid;
        }

        public String getActive_id() {
            return active_id;
        }

        public void setActive_id(String active_id) {
            this.active_id = active_id;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public void setPrize_name(String prize_name) {
            this.prize_name = prize_name;
        }
    }
}
