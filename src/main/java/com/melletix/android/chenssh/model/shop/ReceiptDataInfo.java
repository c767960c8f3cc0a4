/*
 * Groups an OrderBean with a list of GoodsDetailsInfo.BothseeBean items, both null until set. The
 * getters hand back the stored objects themselves, so changes made through a returned OrderBean or
 * list show up in this instance. OrderBean carries seven String fields with no checks, parsing or
 * formatting.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class ReceiptDataInfo {
    private OrderBean order;
    /**
     * Elements use the nested BothseeBean type of GoodsDetailsInfo rather than a type declared in
     * this class.
     */
    private List<GoodsDetailsInfo.BothseeBean> both_see;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<GoodsDetailsInfo.BothseeBean> getBoth_see() {
        return both_see;
    }

    public void setBoth_see(List<GoodsDetailsInfo.BothseeBean> both_see) {
        this.both_see = both_see;
    }

    /**
     * Static nested class, so it can be created and filled without an outer ReceiptDataInfo.
     */
    public static class OrderBean {
        private String consignee;
        private String tel;
        private String area_name;
        private String address;
        /**
         * Money is kept as text, so callers must parse it before doing arithmetic.
         */
        private String order_money;
        private String order_id;
        private String take_dateline;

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

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTake_dateline() {
            return take_dateline;
        }

        public void setTake_dateline(String take_dateline) {
            this.take_dateline = take_dateline;
        }
    }
}
