// Stand-in for the Baidu search SDK (search.route.BikingRouteResult): the cycling routes found; the stand-in plans driving routes only.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
