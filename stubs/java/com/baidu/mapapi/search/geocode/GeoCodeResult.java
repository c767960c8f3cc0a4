// Stand-in for the Baidu search SDK (search.geocode.GeoCodeResult): the point of an address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
