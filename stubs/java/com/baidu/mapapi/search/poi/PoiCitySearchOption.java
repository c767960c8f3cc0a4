// Stand-in for the Baidu search SDK (search.poi.PoiCitySearchOption): a POI search within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
}
