/*
 * Gathers one task's fields: text values, a nested Share, a ReglogUrlBean, ArrayLists of Label and
 * Sub entries, an int carry_status and an untyped share_status. Every accessor only stores or
 * returns its field, and no value is derived from another. The nested objects and lists stay null
 * until their setters run, so a caller reading through them must check each level.
 */
package com.melletix.android.chenssh.model;

import java.util.ArrayList;

public class TaskDetail {
    private String rule;
    private String step;
    private Share share;
    /**
     * Declared as Object, so getShare_status returns whatever was set, of any type. A caller must
     * check its type with instanceof before casting, because a wrong cast throws
     * ClassCastException.
     */
    private Object share_status;
    private String title;
    private String ad_pic;
    /**
     * has_num and unit_price are text; any count or price arithmetic needs parsing, with null or
     * non-numeric input handled by the caller.
     */
    private String has_num;
    private String unit_price;
    /**
     * Both times are plain strings. Comparing them as text only gives the right order if they
     * share one fixed-width format, and this class does not enforce any format.
     */
    private String end_time;
    private String start_time;
    /**
     * Both lists are typed as ArrayList, not List, so the setters accept only ArrayList instances.
     * The getters return the stored list itself.
     */
    private ArrayList<Label> label_list;
    private ArrayList<Sub> sub_list;
    /**
     * Defaults to 0 when never set.
     */
    private int carry_status;
    /**
     * Null until setReglog_url runs, so getReglog_url().getStatus() would throw
     * NullPointerException on an unfilled instance.
     */
    private ReglogUrlBean reglog_url;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public Object getShare_status() {
        return share_status;
    }

    public void setShare_status(Object share_status) {
        this.share_status = share_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAd_pic() {
        return ad_pic;
    }

    public void setAd_pic(String ad_pic) {
        this.ad_pic = ad_pic;
    }

    public String getHas_num() {
        return has_num;
    }

    public void setHas_num(String has_num) {
        this.has_num = has_num;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public ArrayList<Label> getLabel_list() {
        return label_list;
    }

    public void setLabel_list(ArrayList<Label> label_list) {
        this.label_list = label_list;
    }

    public ArrayList<Sub> getSub_list() {
        return sub_list;
    }

    public void setSub_list(ArrayList<Sub> sub_list) {
        this.sub_list = sub_list;
    }

    public int getCarry_status() {
        return carry_status;
    }

    public void setCarry_status(int carry_status) {
        this.carry_status = carry_status;
    }

    public ReglogUrlBean getReglog_url() {
        return reglog_url;
    }

    public void setReglog_url(ReglogUrlBean reglog_url) {
        this.reglog_url = reglog_url;
    }

    /**
     * Static nested holder of five strings and one int, android_more. It has no link back to the
     * enclosing TaskDetail.
     */
    public static class Share {
        private String url;
        private int android_more;
        private String title;
        private String description;
        private String pic;
        private String share_type;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getAndroid_more() {
            return android_more;
        }

        public void setAndroid_more(int android_more) {
            this.android_more = android_more;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getShare_type() {
            return share_type;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }
    }

    /**
     * Wraps a single name string so each label is an object in label_list.
     */
    public static class Label {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Pairs an int status, 0 by default, with a url string. Nothing ties the two together: a url
     * can be set whatever the status is.
     */
    public static class ReglogUrlBean {
        private int status;
        private String url;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Repeats the title/unit_price pair of the outer class. These are separate fields, and nothing
     * keeps them consistent with TaskDetail's own title or unit_price.
     */
    public static class Sub {
        private String title;
        private String unit_price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }
    }
}
