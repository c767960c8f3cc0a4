/*
 * Holds a GoodsBean, a max_money string and two lists of strings, is_take and reason, each null
 * until set. The list getters return the stored list itself, so edits made through a returned list
 * change this object's state. The nested GoodsBean has the same three fields as
 * RefundInfo.GoodsBean but is a separate type.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class RefundPageInfo {
    private GoodsBean goods;
    /**
     * Kept as a String, so comparing an entered amount against it means parsing it first.
     */
    private String max_money;
    private List<String> is_take;
    private List<String> reason;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getMax_money() {
        return max_money;
    }

    public void setMax_money(String max_money) {
        this.max_money = max_money;
    }

    public List<String> getIs_take() {
        return is_take;
    }

    public void setIs_take(List<String> is_take) {
        this.is_take = is_take;
    }

    public List<String> getReason() {
        return reason;
    }

    public void setReason(List<String> reason) {
        this.reason = reason;
    }

    public static class GoodsBean {
        private String thumb;
        private String name;
        private String spec_string;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpec_string() {
            return spec_string;
        }

        public void setSpec_string(String spec_string) {
            this.spec_string = spec_string;
        }
    }
}
