/*
 * Holds a name and a price, both as strings.
 */
package com.melletix.android.chenssh.model;

public class DetailsChargesInfo {
    private String name;
    /**
     * Kept as text, so any arithmetic needs parsing by the caller.
     */
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
