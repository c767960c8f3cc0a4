/*
 * Reads the bundled city.xml asset once, in the constructor, into three flat lists of CityInfo:
 * provinces, cities and areas. A pull parser walks the start tags in document order. The latest
 * province and city names are kept in fields, so each city records its province and each area
 * records its province and city as its origin. The getters return the lists themselves.
 */
package com.melletix.android.chenssh.util.shop;

import android.content.Context;
import android.util.Xml;

import com.melletix.android.chenssh.model.shop.CityInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmLCityUtil {
    private Context mContext;
    private List<CityInfo> provinces = new ArrayList<CityInfo>();
    private List<CityInfo> citys = new ArrayList<CityInfo>();
    private List<CityInfo> areas = new ArrayList<CityInfo>();
    /**
     * Latest province and city names seen while parsing; they rely on cities being nested inside
     * provinces and areas inside cities in the file.
     */
    private String province, city;

    public XmLCityUtil(Context ctx) {
        mContext = ctx;
        readCity();
    }

    /**
     * Any I/O or parse error is swallowed, so the lists keep whatever was read before it and may
     * be empty.
     */
    private void readCity() {

        InputStream fis = null;
        try {
            fis = mContext.getResources().getAssets().open("city.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(fis, "utf-8");
            int eventType = parser.getEventType();
            String currentTag, name, postcode;
            CityInfo cityInfo;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                name = null;
                postcode = null;
                currentTag = parser.getName();
                // A new CityInfo is made for every parser event, but only province, city and area
                // start tags add it to a list; root and other events drop it.
                cityInfo = new CityInfo();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("root".equals(currentTag)) {
                            name = parser.getAttributeValue("", "name");

                        } else if ("province".equals(currentTag)) {
                            name = parser.getAttributeValue("", "name");
                            postcode = parser.getAttributeValue("", "postcode");
                            province = name;
                            cityInfo.setName(name);
                            cityInfo.setPostcode(postcode);
                            cityInfo.setCheck(false);
                            // Type marks the level: 1 for a province, 2 for a city, 3 for an area.
                            cityInfo.setType(1);
                            provinces.add(cityInfo);
                        } else if ("city".equals(currentTag)) {
                            name = parser.getAttributeValue("", "name");
                            postcode = parser.getAttributeValue("", "postcode");
                            city = name;
                            cityInfo.setName(name);
                            cityInfo.setType(2);
                            cityInfo.setPostcode(postcode);
                            cityInfo.setFrom(province);
                            cityInfo.setCheck(false);
                            citys.add(cityInfo);

                        } else if ("area".equals(currentTag)) {
                            name = parser.getAttributeValue("", "name");
                            postcode = parser.getAttributeValue("", "postcode");
                            cityInfo.setName(name);
                            cityInfo.setType(3);
                            cityInfo.setPostcode(postcode);
                            cityInfo.setCheck(false);
                            // The two names are joined with no separator, so province "A" and city
                            // "B" give "AB".
                            cityInfo.setFrom(province + city);
                            areas.add(cityInfo);
                        }
                        break;
                }
                eventType = parser.next();
            }


        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public List<CityInfo> getProvinces() {
        return provinces;
    }

    public List<CityInfo> getCitys() {
        return citys;
    }

    public List<CityInfo> getAreas() {
        return areas;
    }
}
