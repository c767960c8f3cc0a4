/*
 * Holds a list of reason strings and a list of FlBean entries, each a name and id pair, all passed
 * through plain accessors.
 */
package com.melletix.android.chenssh.model;

import java.util.List;

public class ShopInfo {
    /**
     * Both lists are null until set and are returned by reference, so callers must null-check
     * them, and edits through a getter reach this object.
     */
    private List<String> reason;
    private List<FlBean> fl;

    public List<String> getReason() {
        return reason;
    }

    public void setReason(List<String> reason) {
        this.reason = reason;
    }

    public List<FlBean> getFl() {
        return fl;
    }

    public void setFl(List<FlBean> fl) {
        this.fl = fl;
    }

    public static class FlBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
