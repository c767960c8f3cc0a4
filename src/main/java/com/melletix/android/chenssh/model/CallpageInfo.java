/*
 * Pairs a start address and an end address, each a nested bean with coordinates, addr, consignee,
 * tel and id. The two nested classes have the same fields but are separate types, so a
 * StartAddrBean cannot be passed where an EndAddrBean is expected. Copying one into the other
 * means setting each field by hand. Both outer fields are null until set.
 */
package com.melletix.android.chenssh.model;

public class CallpageInfo {
    private StartAddrBean start_addr;
    private EndAddrBean end_addr;

    public StartAddrBean getStart_addr() {
        return start_addr;
    }

    public void setStart_addr(StartAddrBean start_addr) {
        this.start_addr = start_addr;
    }

    public EndAddrBean getEnd_addr() {
        return end_addr;
    }

    public void setEnd_addr(EndAddrBean end_addr) {
        this.end_addr = end_addr;
    }

    /**
     * Static nested class, so it can be created without a CallpageInfo instance.
     */
    public static class StartAddrBean {
        /**
         * Coordinates are doubles that stay 0.0 until set, so an unset point cannot be told apart
         * from latitude 0, longitude 0 by value alone.
         */
        private double latitude;
        private double longitude;
        private String addr;
        private String consignee;
        private String tel;
        /**
         * The id is kept as a String, not a number, so comparisons need equals.
         */
        private String id;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class EndAddrBean {
        /**
         * Same defaults as the start bean: latitude and longitude read 0.0 until set, and the
         * string fields read null.
         */
        private double latitude;
        private double longitude;
        private String addr;
        private String consignee;
        private String tel;
        private String id;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
