/*
 * Holds one search result as a name, an address and a latitude and longitude pair. The values can
 * be filled through the four-argument constructor or one by one through the setters.
 */
package com.melletix.android.chenssh.model;

public class PoiSearchResults {
    private String mname;
    private String maddress;
    /**
     * The boxed Double fields start as null with the no-argument constructor, so unboxing them
     * into a double before they are set throws NullPointerException.
     */
    private Double mlatitude;
    private Double mlongitude;

    /**
     * Leaves every field null, ready for filling through the setters.
     */
    public PoiSearchResults() {
    }

    public PoiSearchResults(String mname, String maddress, Double mlatitude, Double mlongitude) {
        this.mname = mname;
        this.maddress = maddress;
        this.mlatitude = mlatitude;
        this.mlongitude = mlongitude;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getMaddress() {
        return maddress;
    }

    public void setMaddress(String maddress) {
        this.maddress = maddress;
    }

    public Double getMlatitude() {
        return mlatitude;
    }

    public void setMlatitude(Double mlatitude) {
        this.mlatitude = mlatitude;
    }

    public Double getMlongitude() {
        return mlongitude;
    }

    public void setMlongitude(Double mlongitude) {
        this.mlongitude = mlongitude;
    }
}
