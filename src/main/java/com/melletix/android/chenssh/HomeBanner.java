/*
 * Plain bean of three nullable strings with no key field. Filling it through the no-argument
 * constructor and setters, or through the three-argument constructor, sets the same fields.
 */
package com.melletix.android.chenssh;

/**
 * A home banner ad (ad/getpositionad): its name, picture and link.
 */
public class HomeBanner {
    private String ad_name;
    private String ad_pic;
    private String ad_url;

    public HomeBanner() {
    }

    /**
     * Arguments run name, picture, link; swapping two of them still compiles but stores the
     * strings in the wrong fields.
     */
    public HomeBanner(String ad_name, String ad_pic, String ad_url) {
        this.ad_name = ad_name;
        this.ad_pic = ad_pic;
        this.ad_url = ad_url;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_pic() {
        return ad_pic;
    }

    public void setAd_pic(String ad_pic) {
        this.ad_pic = ad_pic;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }
}
