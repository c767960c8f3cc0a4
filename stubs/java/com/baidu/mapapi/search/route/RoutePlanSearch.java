// Stand-in for the Baidu search SDK (search.route.RoutePlanSearch): there is no road network here; a driving search answers with one route as long as the straight line between its two points.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchHandler;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {

    /** Mean earth radius, metres. */
    private static final double EARTH_RADIUS = 6371000d;
    /** Assumed town driving speed for the route's time, metres per second (30 km/h). */
    private static final double DRIVING_SPEED = 30000d / 3600d;

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null
                || option.from.location == null || option.to.location == null) {
            return false;
        }
        final double metres = distance(option.from.location, option.to.location);
        SearchHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    DrivingRouteLine line = new DrivingRouteLine((int) Math.round(metres),
                            (int) Math.round(metres / DRIVING_SPEED));
                    listener.onGetDrivingRouteResult(new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR,
                            Collections.singletonList(line)));
                }
            }
        });
        return true;
    }

    /** Great-circle distance between two points, metres (haversine). */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1d, Math.sqrt(h)));
    }
}
