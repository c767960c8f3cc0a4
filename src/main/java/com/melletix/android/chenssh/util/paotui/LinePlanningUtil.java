/*
 * Starts a driving-route search between two coordinates with the Baidu route-planning API and
 * delivers results to the listener given at construction. Callers create the object and then call
 * setLatlng to fire a search; type is only held for the caller and plays no part in the search.
 */
package com.melletix.android.chenssh.util.paotui;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;

public class LinePlanningUtil {
    private int type;
    private RoutePlanSearch mSearch;
    private Context mContext;
    private OnGetRoutePlanResultListener listener;

    public LinePlanningUtil(Context ctx, OnGetRoutePlanResultListener listener) {
        mContext = ctx;
        this.listener = listener;
    }

    public void setLatlng(LatLng stLatlng, LatLng enLatlng) {
        setRoutePlanSearch(stLatlng, enLatlng);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Each call builds a new RoutePlanSearch wired to the same listener, so results arrive
     * asynchronously, once per call.
     */
    private void setRoutePlanSearch(LatLng stLatlng, LatLng enLatlng) {
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
        PlanNode stNode = PlanNode.withLocation(stLatlng);
        PlanNode enNode = PlanNode.withLocation(enLatlng);

        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
    }
}
