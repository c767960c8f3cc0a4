// Stand-in for the Baidu search SDK (search.route.IndoorRouteResult): the indoor routes found; the stand-in plans driving routes only.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
