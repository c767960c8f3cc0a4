/*
 * Holds what a logistics view shows for one order: the goods id, thumbnail, count and state, the
 * shipping result with its timeline, a list of other goods under both_see, and statebtn. Every
 * field is stored and returned as set, with no parsing or checks, and all stay null until set.
 * Counts and states are kept as Strings, so any numeric or state test has to parse them first.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class ViewLogisticsInfo {
    private String goods_id;
    private String thumb;
    private String count;
    private String state;
    private ResultBean result;
    /**
     * Reuses the element type of GoodsDetailsInfo, so a change to that nested class changes this
     * list's shape too.
     */
    private List<GoodsDetailsInfo.BothseeBean> both_see;
    private String statebtn;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<GoodsDetailsInfo.BothseeBean> getBoth_see() {
        return both_see;
    }

    public void setBoth_see(List<GoodsDetailsInfo.BothseeBean> both_see) {
        this.both_see = both_see;
    }

    public String getStatebtn() {
        return statebtn;
    }

    public void setStatebtn(String statebtn) {
        this.statebtn = statebtn;
    }

    /**
     * Shipment details: type and number as text, plus a list of timeline steps; the class does not
     * sort the list or check for empties.
     */
    public static class ResultBean {
        private String type;
        private String number;
        private List<ResultBean.ListBean> list;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public List<ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ResultBean.ListBean> list) {
            this.list = list;
        }

        /**
         * One timeline step, holding its time and status text exactly as given.
         */
        public static class ListBean {
            private String time;
            private String status;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
