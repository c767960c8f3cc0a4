/*
 * Models a cart as a storelist of StorelistBean groups, each with a store name, a store_id and a
 * list of ListBean lines, plus a separate sxdata list of SxdataBean entries. Lists are stored and
 * returned by reference, so edits made through a getter change this instance, and unset lists are
 * null. Line items mix int fields (num, price, stock) with String identifiers and spec text;
 * nothing here computes totals or checks num against stock.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class ShoppingCartInfo {
    private List<StorelistBean> storelist;
    /**
     * Separate from storelist and not grouped by store; null when never set.
     */
    private List<SxdataBean> sxdata;

    public List<StorelistBean> getStorelist() {
        return storelist;
    }

    public void setStorelist(List<StorelistBean> storelist) {
        this.storelist = storelist;
    }

    public List<SxdataBean> getSxdata() {
        return sxdata;
    }

    public void setSxdata(List<SxdataBean> sxdata) {
        this.sxdata = sxdata;
    }

    /**
     * One store group; store and store_id are independent Strings, and nothing checks that the
     * lines in list belong to that store.
     */
    public static class StorelistBean {
        private String store;
        private List<StorelistBean.ListBean> list;
        private String store_id;

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public List<StorelistBean.ListBean> getList() {
            return list;
        }

        public void setList(List<StorelistBean.ListBean> list) {
            this.list = list;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        /**
         * One cart line holding both id and goods_id; nothing prevents the same goods_id from
         * appearing on several lines, for example with different spec_sids, and nothing here
         * merges them.
         */
        public static class ListBean {
            /**
             * num is an int starting at 0; the setter enforces no lower bound and no stock limit.
             */
            private int num;
            /**
             * price is an int, unlike the String prices elsewhere in these models; multiplying it
             * by num in int arithmetic overflows past Integer.MAX_VALUE, for example 50000 times
             * 50000.
             */
            private int price;
            private String id;
            /**
             * stock defaults to 0 and is independent of num; comparing the two is left to callers.
             */
            private int stock;
            private String goods_name;
            private String thumb;
            /**
             * spec_string, spec_strselect, spec_rel_id and spec_sids are four separate Strings,
             * and setting one does not update the others.
             */
            private String spec_string;
            private String goods_id;
            private String spec_strselect;
            private String spec_rel_id;
            private String spec_sids;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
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

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getSpec_strselect() {
                return spec_strselect;
            }

            public void setSpec_strselect(String spec_strselect) {
                this.spec_strselect = spec_strselect;
            }

            public String getSpec_rel_id() {
                return spec_rel_id;
            }

            public void setSpec_rel_id(String spec_rel_id) {
                this.spec_rel_id = spec_rel_id;
            }

            public String getSpec_sids() {
                return spec_sids;
            }

            public void setSpec_sids(String spec_sids) {
                this.spec_sids = spec_sids;
            }
        }
    }

    /**
     * An sxdata entry with only thumb, goods_name, goods_id and id, and no price, count or stock;
     * it shares no type with StorelistBean.ListBean, so entries cannot move between the two lists
     * without copying fields.
     */
    public static class SxdataBean {
        private String thumb;
        private String goods_name;
        private String goods_id;
        private String id;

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

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
