/*
 * Holds one mutable city entry with a name, a postcode, a check flag, an int type and a from
 * string, each read and written through its own getter and setter.
 */
package com.melletix.android.chenssh.model.shop;

public class CityInfo {
    private String name;
    private String postcode;
    /**
     * Defaults to false and changes only through setCheck, and nothing here keeps it in step
     * across instances.
     */
    private boolean check;
    private int type;
    private String from;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
