/*
 * Holds content, reply and type strings, a float goods_grade and a list of GoodsInfoBean items,
 * each carrying thumb, goods_name, price, spec_string and num as strings. Accessors only store and
 * return values, so nothing here is derived or validated.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class MyEvaluationInfo {
    private String content;
    /**
     * goods_info is kept by reference and reads null until set, so a caller must check it before
     * iterating.
     */
    private List<GoodsInfoBean> goods_info;
    /**
     * goods_grade is a primitive float, so an unset grade reads 0.0, which looks the same here as
     * a real grade of 0.
     */
    private float goods_grade;
    private String reply;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public float getGoods_grade() {
        return goods_grade;
    }

    public void setGoods_grade(float goods_grade) {
        this.goods_grade = goods_grade;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class GoodsInfoBean {
        private String thumb;
        private String goods_name;
        private String price;
        private String spec_string;
        /**
         * num and price are strings here, unlike the int num and float price in
         * OrderListInfo.ContentBean, so moving values between them needs parsing; for example,
         * Integer.parseInt("2") gives 2.
         */
        private String num;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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
}
