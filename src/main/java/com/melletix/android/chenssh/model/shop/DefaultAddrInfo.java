/*
 * Holds a consignee, address, tel and area as four independent strings, each null until its setter
 * is called.
 */
package com.melletix.android.chenssh.model.shop;

public class DefaultAddrInfo {
    private String consignee;
    private String address;
    private String tel;
    /**
     * area is kept apart from address, and nothing here joins the two into one line.
     */
    private String area;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
