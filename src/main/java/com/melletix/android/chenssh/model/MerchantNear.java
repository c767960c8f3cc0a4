/*
 * Pairs two lists: shopfl of ShopflBean category rows and shoprec of Merchant objects. Both lists
 * are set and returned by reference and are null until their setters run.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class MerchantNear {
    private List<ShopflBean> shopfl;
    private List<Merchant> shoprec;

    public List<ShopflBean> getShopfl() {
        return shopfl;
    }

    public void setShopfl(List<ShopflBean> shopfl) {
        this.shopfl = shopfl;
    }

    public List<Merchant> getShoprec() {
        return shoprec;
    }

    public void setShoprec(List<Merchant> shoprec) {
        this.shoprec = shoprec;
    }

    /**
     * Adds parent_id to the id and cat_name pair found in MerchantClassify.FindBean and
     * NewsClassify; it is stored as a String and never checked.
     */
    public static class ShopflBean {
        private String id;
        private String parent_id;
        private String cat_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
