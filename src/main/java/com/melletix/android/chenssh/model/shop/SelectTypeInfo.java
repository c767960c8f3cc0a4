/*
 * Describes selectable options for an item: spec lists named option groups, each with child
 * choices, and spec_group lists SpecGroupBean rows with prices, stock and a thumb. The only field
 * linking chosen children to a row is the spec_sids string, which this class neither builds nor
 * checks, so no matching happens here. Lists are returned as stored, and int fields are 0 until
 * set.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class SelectTypeInfo {
    private List<SpecBean> spec;
    private List<SpecGroupBean> spec_group;

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    public List<SpecGroupBean> getSpec_group() {
        return spec_group;
    }

    public void setSpec_group(List<SpecGroupBean> spec_group) {
        this.spec_group = spec_group;
    }

    public static class SpecGroupBean {
        /**
         * spec_sids is a plain String; nothing here splits it or ties it to the ids in
         * SpecBean.ChildrenBean.
         */
        private String spec_sids;
        private int id;
        private String group_price;
        private String price;
        /**
         * stock is an int defaulting to 0, so a row never given a stock value reads the same as
         * one set to 0.
         */
        private int stock;
        private String thumb;

        public String getSpec_sids() {
            return spec_sids;
        }

        public void setSpec_sids(String spec_sids) {
            this.spec_sids = spec_sids;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    public static class SpecBean {
        private List<SpecBean.ChildrenBean> children;
        private String name;

        public List<SpecBean.ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<SpecBean.ChildrenBean> children) {
            this.children = children;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ChildrenBean {
            /**
             * selected is an int flag starting at 0; this class does not limit a group to one
             * selected child, so any such rule is up to callers.
             */
            private int selected;
            private String id;
            private String name;

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
