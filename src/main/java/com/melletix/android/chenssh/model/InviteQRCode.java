/*
 * Holds nine string fields, each with a getter and setter: share_title, share_pic, share_url,
 * share_description, total_income, income, count, invite_code and invite_img.
 */
package com.melletix.android.chenssh.model;

public class InviteQRCode {
    /**
     * The four share_ fields are independent strings. Nothing here checks that they are set
     * together.
     */
    private String share_title;
    private String share_pic;
    private String share_url;
    private String share_description;
    /**
     * total_income, income and count are text, not numbers, so arithmetic or comparison needs
     * parsing first. An unset one reads null.
     */
    private String total_income;
    private String income;
    private String count;
    /**
     * invite_code and invite_img are stored side by side, with no link checked between them.
     */
    private String invite_code;
    private String invite_img;

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_description() {
        return share_description;
    }

    public void setShare_description(String share_description) {
        this.share_description = share_description;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_img() {
        return invite_img;
    }

    public void setInvite_img(String invite_img) {
        this.invite_img = invite_img;
    }
}
