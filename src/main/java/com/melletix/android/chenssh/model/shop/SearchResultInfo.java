/*
 * Holds one search response: a top-level url string and a ListBean that groups nine separately
 * typed lists of result entries. Each list has its own nested bean type, and every nested bean
 * stores only Strings behind plain getters and setters, so times, prices and counts arrive as text
 * and must be parsed by whoever uses them. Any field or list left unset stays null, and getters
 * return the stored objects themselves rather than copies, so edits made through a returned list
 * change this instance.
 */
package com.melletix.android.chenssh.model.shop;

import java.util.List;

public class SearchResultInfo {
    /**
     * Top-level url, distinct from the url carried by most of the nested result beans.
     */
    private String url;
    /**
     * Null until set; callers should check it before reading any of the nine lists.
     */
    private ListBean list;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored ListBean reference, so changing its lists through this result changes
     * what later calls see.
     */
    public ListBean getList() {
        return list;
    }

    /**
     * Replaces the whole ListBean rather than merging into it, so all nine lists then come from
     * the new object.
     */
    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Container of the nine result lists; each is independent and may be null or empty on its own,
     * and nothing here keeps them in step or in any order.
     */
    public static class ListBean {
        /**
         * Element types are written as ListBean.X even though they are declared inside this class;
         * the plain nested name would resolve to the same type.
         */
        private List<ListBean.BendiBean> bendi;
        private List<ListBean.ZixunBean> zixun;
        private List<ListBean.ZhaopinBean> zhaopin;
        private List<ListBean.SubjectBean> subject;
        /**
         * shopstore and shop hold different element types: ShopstoreBean identifies entries by id,
         * while ShopBean carries a url.
         */
        private List<ListBean.ShopstoreBean> shopstore;
        private List<ListBean.ShopBean> shop;
        private List<ListBean.FuliBean> fuli;
        private List<ListBean.HouseBean> house;
        private List<ListBean.MarketBean> market;

        /**
         * Returns the live list, not a copy, and null if setBendi was never called.
         */
        public List<ListBean.BendiBean> getBendi() {
            return bendi;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list are visible
         * here.
         */
        public void setBendi(List<ListBean.BendiBean> bendi) {
            this.bendi = bendi;
        }

        /**
         * As with every list getter here, null means the list was never set, which is distinct
         * from an empty list.
         */
        public List<ListBean.ZixunBean> getZixun() {
            return zixun;
        }

        public void setZixun(List<ListBean.ZixunBean> zixun) {
            this.zixun = zixun;
        }

        public List<ListBean.ZhaopinBean> getZhaopin() {
            return zhaopin;
        }

        public void setZhaopin(List<ListBean.ZhaopinBean> zhaopin) {
            this.zhaopin = zhaopin;
        }

        public List<ListBean.SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<ListBean.SubjectBean> subject) {
            this.subject = subject;
        }

        public List<ListBean.ShopstoreBean> getShopstore() {
            return shopstore;
        }

        public void setShopstore(List<ListBean.ShopstoreBean> shopstore) {
            this.shopstore = shopstore;
        }

        public List<ListBean.ShopBean> getShop() {
            return shop;
        }

        /**
         * Overwrites any earlier shop list; there is no append method, so adding entries means
         * changing the list itself.
         */
        public void setShop(List<ListBean.ShopBean> shop) {
            this.shop = shop;
        }

        public List<ListBean.FuliBean> getFuli() {
            return fuli;
        }

        public void setFuli(List<ListBean.FuliBean> fuli) {
            this.fuli = fuli;
        }

        public List<ListBean.HouseBean> getHouse() {
            return house;
        }

        public void setHouse(List<ListBean.HouseBean> house) {
            this.house = house;
        }

        /**
         * Returned as stored; the MarketBean entries in it are the same objects the caller can
         * modify.
         */
        public List<ListBean.MarketBean> getMarket() {
            return market;
        }

        public void setMarket(List<ListBean.MarketBean> market) {
            this.market = market;
        }

        /**
         * Result entry with title, thumb, ctime, worker, area and url, all Strings; area also
         * appears only in HouseBean and ShopBean among these beans.
         */
        public static class BendiBean {
            private String title;
            private String thumb;
            /**
             * ctime is stored as text; turning it into a date or sorting by it needs parsing
             * outside this class.
             */
            private String ctime;
            private String worker;
            private String area;
            /**
             * Per-entry url, separate from SearchResultInfo's top-level url.
             */
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getWorker() {
                return worker;
            }

            public void setWorker(String worker) {
                this.worker = worker;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Result entry with title, thumb, ctime, msg and url, all kept as Strings with no
         * validation.
         */
        public static class FuliBean {
            private String title;
            private String thumb;
            private String ctime;
            /**
             * msg is stored and returned unchanged; no length or format limit is applied.
             */
            private String msg;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Result entry with seven String fields: the title, thumb, ctime and url also found in
         * BendiBean, plus price, htype and area.
         */
        public static class HouseBean {
            private String title;
            private String thumb;
            private String ctime;
            /**
             * price is text, so numeric sorting or range filtering of these entries requires
             * parsing it first.
             */
            private String price;
            private String htype;
            private String area;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getHtype() {
                return htype;
            }

            public void setHtype(String htype) {
                this.htype = htype;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Result entry holding two prices, oprice and nprice, alongside title, thumb, ctime and
         * url; both prices are Strings.
         */
        public static class MarketBean {
            private String title;
            private String thumb;
            private String ctime;
            /**
             * No relation between oprice and nprice is enforced; either may be null, and comparing
             * them needs both parsed.
             */
            private String oprice;
            private String nprice;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getNprice() {
                return nprice;
            }

            public void setNprice(String nprice) {
                this.nprice = nprice;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Result entry without a ctime field; it carries title, mark, thumb, shop_price, shoptype,
         * area and url as Strings.
         */
        public static class ShopBean {
            private String title;
            private String mark;
            private String thumb;
            /**
             * shop_price is text, unlike the int price in ShoppingCartInfo's cart lines.
             */
            private String shop_price;
            private String shoptype;
            private String area;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getShoptype() {
                return shoptype;
            }

            public void setShoptype(String shoptype) {
                this.shoptype = shoptype;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Result entry keyed by id rather than a url, and one of two nested beans here with no
         * ctime; its other fields are title, thumb, subtitle, app_name, price_min and saled_num.
         */
        public static class ShopstoreBean {
            private String title;
            private String thumb;
            private String subtitle;
            private String app_name;
            /**
             * price_min and saled_num are Strings, so numeric ordering of these entries needs
             * parsing.
             */
            private String price_min;
            private String saled_num;
            /**
             * id is a String and this bean has no url field, so this is the only per-entry
             * reference it holds.
             */
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getApp_name() {
                return app_name;
            }

            public void setApp_name(String app_name) {
                this.app_name = app_name;
            }

            public String getPrice_min() {
                return price_min;
            }

            public void setPrice_min(String price_min) {
                this.price_min = price_min;
            }

            public String getSaled_num() {
                return saled_num;
            }

            public void setSaled_num(String saled_num) {
                this.saled_num = saled_num;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Result entry with title, thumb, ctime, group_name and url, stored as Strings with no
         * checks.
         */
        public static class SubjectBean {
            private String title;
            private String thumb;
            private String ctime;
            /**
             * group_name is passed through unchanged; nothing ties it to any other field here.
             */
            private String group_name;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * The only nested result bean in ListBean without a thumb field; it holds title, ctime,
         * xinzichar, cmpname and url as Strings.
         */
        public static class ZhaopinBean {
            private String title;
            private String ctime;
            /**
             * xinzichar is kept as the given text; no parsing or format is applied.
             */
            private String xinzichar;
            private String cmpname;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getXinzichar() {
                return xinzichar;
            }

            public void setXinzichar(String xinzichar) {
                this.xinzichar = xinzichar;
            }

            public String getCmpname() {
                return cmpname;
            }

            public void setCmpname(String cmpname) {
                this.cmpname = cmpname;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Result entry that, like ShopstoreBean, carries an id instead of a url, along with title,
         * thumb, ctime and view.
         */
        public static class ZixunBean {
            private String title;
            private String thumb;
            private String ctime;
            /**
             * view is a String, not a number, so any count shown from it is the raw text as set.
             */
            private String view;
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public String getId() {
                return id;
            }

            /**
             * Stores the id string as given; an empty or duplicate id is accepted.
             */
            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
