// Stand-in for the Baidu search SDK (search.route.MassTransitRouteResult): the long-distance transport routes found; the stand-in plans driving routes only.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
