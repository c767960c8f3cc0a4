// Stand-in for the Baidu search SDK (search.poi.PoiResult): the places a POI search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> pois;

    PoiResult(ERRORNO error, List<PoiInfo> pois) {
        super(error);
        this.pois = pois;
    }

    /** The places found, or null when none were. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
