/*
 * Holds one goods detail record as a tree of mutable objects: top-level goods, store and price
 * fields plus nested ShareBean, CmtBean with its CommentBean list, and GrouplistBean, BothseeBean
 * and ParameterBean lists. The spec and spec group lists reuse SelectTypeInfo's nested SpecBean
 * and SpecGroupBean types. Every accessor just stores or returns a reference, so a list comes back
 * as the same object that was set and edits through it change this record. Unset object and list
 * fields read as null, while unset int, float and long fields read as 0.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class GoodsDetailsInfo {
    /**
     * This ShareBean is this class's own nested type with a pic field. It is a different class
     * from the ShareBean types in OrderDetailsInfo and OrderListInfo, which use thumb instead, so
     * they cannot be assigned to one another.
     */
    private ShareBean share;
    private List<ParameterBean> parameter;
    private String store_id;
    private String service_uid;
    /**
     * These element types belong to SelectTypeInfo, so any change to SelectTypeInfo.SpecBean or
     * SpecGroupBean changes what this list holds.
     */
    private List<SelectTypeInfo.SpecBean> spec;
    private List<SelectTypeInfo.SpecGroupBean> spec_group;
    /**
     * spec_type, is_butie, is_coupon and is_group are ints, not booleans, so any int value can be
     * stored, and an unset one reads as 0.
     */
    private int spec_type;
    /**
     * group_price, totalstock, price_range, freight, saled_num, groupnum and goodsnum are held as
     * strings, so arithmetic on them needs parsing first. For example, Integer.parseInt("12")
     * gives 12, while a null or non-numeric value throws NumberFormatException.
     */
    private String group_price;
    private String totalstock;
    /**
     * imgs is kept by reference, so iterating it when it was never set throws
     * NullPointerException, while an empty list simply yields nothing.
     */
    private List<String> imgs;
    private String price_range;
    private String name;
    private String thumb;
    private String store_name;
    private String store_logo;
    private String app_id;
    private int is_butie;
    private int is_coupon;
    private String freight;
    private String saled_num;
    private String city_name;
    private String groupnum;
    private String goodsnum;
    /**
     * cmt is a single object, not a list, and its totalcmt and comment list are set separately.
     */
    private CmtBean cmt;
    private List<GrouplistBean> grouplist;
    /**
     * bothsee and grouplist are independent lists, and nothing here relates an entry in one to the
     * other.
     */
    private List<BothseeBean> bothsee;
    private int is_group;
    private String content;

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public List<ParameterBean> getParameter() {
        return parameter;
    }

    public void setParameter(List<ParameterBean> parameter) {
        this.parameter = parameter;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getService_uid() {
        return service_uid;
    }

    public void setService_uid(String service_uid) {
        this.service_uid = service_uid;
    }

    /**
     * Returns the stored list itself, so adding to it changes this record's spec without calling
     * setSpec.
     */
    public List<SelectTypeInfo.SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SelectTypeInfo.SpecBean> spec) {
        this.spec = spec;
    }

    public List<SelectTypeInfo.SpecGroupBean> getSpec_group() {
        return spec_group;
    }

    public void setSpec_group(List<SelectTypeInfo.SpecGroupBean> spec_group) {
        this.spec_group = spec_group;
    }

    public int getSpec_type() {
        return spec_type;
    }

    public void setSpec_type(int spec_type) {
        this.spec_type = spec_type;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getTotalstock() {
        return totalstock;
    }

    public void setTotalstock(String totalstock) {
        this.totalstock = totalstock;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getPrice_range() {
        return price_range;
    }

    public void setPrice_range(String price_range) {
        this.price_range = price_range;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public int getIs_butie() {
        return is_butie;
    }

    public void setIs_butie(int is_butie) {
        this.is_butie = is_butie;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getSaled_num() {
        return saled_num;
    }

    public void setSaled_num(String saled_num) {
        this.saled_num = saled_num;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public void setGroupnum(String groupnum) {
        this.groupnum = groupnum;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public CmtBean getCmt() {
        return cmt;
    }

    public void setCmt(CmtBean cmt) {
        this.cmt = cmt;
    }

    public List<GrouplistBean> getGrouplist() {
        return grouplist;
    }

    public void setGrouplist(List<GrouplistBean> grouplist) {
        this.grouplist = grouplist;
    }

    public List<BothseeBean> getBothsee() {
        return bothsee;
    }

    public void setBothsee(List<BothseeBean> bothsee) {
        this.bothsee = bothsee;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Groups title, pic, url and content strings, each of which stays null until set because
     * nothing here supplies defaults.
     */
    public static class ShareBean {
        private String title;
        private String pic;
        private String url;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * totalcmt is stored on its own and is not computed from comment, so it can differ from
     * comment.size(); for example, totalcmt 120 with a list of 3 entries is a valid state of this
     * object.
     */
    public static class CmtBean {
        private int totalcmt;
        /**
         * The qualified name CmtBean.CommentBean refers to the same nested class as a plain
         * CommentBean written inside CmtBean.
         */
        private List<CmtBean.CommentBean> comment;

        public int getTotalcmt() {
            return totalcmt;
        }

        public void setTotalcmt(int totalcmt) {
            this.totalcmt = totalcmt;
        }

        public List<CmtBean.CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CmtBean.CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * One entry of CmtBean's comment list. goods_grade is its only numeric field, a float that
         * reads 0.0 when unset, while date, type and reply stay strings.
         */
        public static class CommentBean {
            private String user_pic;
            private String user_name;
            private float goods_grade;
            private String type;
            private String date;
            private String content;
            private String reply;
            /**
             * pic_urls is returned as the stored reference and is null when never set, so check it
             * before reading its size or indexes.
             */
            private List<String> pic_urls;

            public String getUser_pic() {
                return user_pic;
            }

            public void setUser_pic(String user_pic) {
                this.user_pic = user_pic;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public float getGoods_grade() {
                return goods_grade;
            }

            public void setGoods_grade(float goods_grade) {
                this.goods_grade = goods_grade;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReply() {
                return reply;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public List<String> getPic_urls() {
                return pic_urls;
            }

            public void setPic_urls(List<String> pic_urls) {
                this.pic_urls = pic_urls;
            }
        }
    }

    /**
     * One entry of the grouplist, whose six fields are independent and mutable.
     */
    public static class GrouplistBean {
        private String userpic;
        private String username;
        private String surplus_num;
        /**
         * surplus_num is a string, but endtime and cur_time are longs. Both times are stored as
         * given and nothing here compares them, so any difference such as endtime minus cur_time
         * is left to the caller.
         */
        private long endtime;
        private long cur_time;
        private String code;

        public String getUserpic() {
            return userpic;
        }

        public void setUserpic(String userpic) {
            this.userpic = userpic;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public long getCur_time() {
            return cur_time;
        }

        public void setCur_time(long cur_time) {
            this.cur_time = cur_time;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * One entry of the bothsee list. price_min and id are strings, so matching entries by id uses
     * equals, not ==.
     */
    public static class BothseeBean {
        private String thumb;
        private String name;
        private String price_min;
        private String subtitle;
        private String id;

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

        public String getPrice_min() {
            return price_min;
        }

        public void setPrice_min(String price_min) {
            this.price_min = price_min;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * A name and value pair. A list of these keeps entries in the order they were added, and
     * duplicate names are not merged.
     */
    public static class ParameterBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
