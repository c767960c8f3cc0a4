/*
 * Wraps a single GoodsBean of three String fields, thumb, name and spec_string, with plain
 * accessors and no logic. This GoodsBean is its own type, so it cannot be passed where
 * RefundPageInfo.GoodsBean is expected even though the fields match.
 */
package com.melletix.android.chenssh.model.shop;

public class RefundInfo {
    private GoodsBean goods;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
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
