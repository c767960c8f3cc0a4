package com.melletix.android.chenssh.model;

import java.util.List;

public class MerchantNear {
    private List<ShopflBean> shopfl;
    private String shoprec;

    public List<ShopflBean> getShopfl() {
        return shopfl;
    }

    public void setShopfl(List<ShopflBean> shopfl) {
        this.shopfl = shopfl;
    }

    public String getShoprec() {
        return shoprec;
    }

    public void setShoprec(String shoprec) {
        this.shoprec = shoprec;
    }

    public static class ShopflBean {
        private String id;
        private String parent_id;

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
    }
}
