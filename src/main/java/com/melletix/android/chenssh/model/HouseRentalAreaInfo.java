/*
 * Holds two lists: houses, made of id and name pairs, and larea, made of LareaBean entries.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class HouseRentalAreaInfo {
    private List<HousesBean> houses;
    private List<LareaBean> larea;

    /**
     * Returns the stored list itself, which is null until setHouses runs.
     */
    public List<HousesBean> getHouses() {
        return houses;
    }

    public void setHouses(List<HousesBean> houses) {
        this.houses = houses;
    }

    public List<LareaBean> getLarea() {
        return larea;
    }

    public void setLarea(List<LareaBean> larea) {
        this.larea = larea;
    }

    public static class HousesBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Declares no fields, so each larea entry carries no data of its own.
     */
    public static class LareaBean {
    }
}
