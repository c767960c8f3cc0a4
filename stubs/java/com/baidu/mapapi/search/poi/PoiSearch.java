// Stand-in for the Baidu search SDK (search.poi.PoiSearch): there is no place directory here, so a search finds one place, the one the location setting (com.baidu.location.LocationSetting) names, under the search's keyword.
package com.baidu.mapapi.search.poi;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchHandler;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(final PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        SearchHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    BDLocation setting = LocationSetting.read();
                    PoiInfo place = new PoiInfo();
                    place.name = option.keyword;
                    place.address = setting.getAddrStr();
                    place.location = new LatLng(setting.getLatitude(), setting.getLongitude());
                    // Always one place, at the location setting rather than near the option's
                    // point; Baidu returns the places a search finds, paged.
                    listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(place)));
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
