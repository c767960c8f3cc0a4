// Stand-in for Baidu location: the location setting that LocationClient and reverse geocoding answer with (system properties location.*, default Wanzhou, Chongqing).
package com.baidu.location;

public final class LocationSetting {

    private LocationSetting() {
    }

    /**
     * The location setting: location.latitude, location.longitude, location.province, location.city,
     * location.district, location.street, location.address (default: the parts joined),
     * location.describe (default none) and location.locType (default 161, a network fix; 167 is a refusal).
     */
    public static BDLocation read() {
        BDLocation location = new BDLocation();
        location.setLocType(Integer.parseInt(System.getProperty("location.locType",
                String.valueOf(BDLocation.TypeNetWorkLocation))));
        location.setLatitude(Double.parseDouble(System.getProperty("location.latitude", "30.8078")));
        location.setLongitude(Double.parseDouble(System.getProperty("location.longitude", "108.4089")));
        String province = System.getProperty("location.province", "重庆市");
        String city = System.getProperty("location.city", "重庆市");
        String district = System.getProperty("location.district", "万州区");
        String street = System.getProperty("location.street", "北山大道");
        String address = System.getProperty("location.address",
                "中国" + (province.equals(city) ? city : province + city) + district + street);
        location.setAddress(address, province, city, district, street);
        location.setLocationDescribe(System.getProperty("location.describe"));
        return location;
    }
}
