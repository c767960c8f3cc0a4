package com.melletix.android.chenssh.util.shop;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * A StaggeredGridLayoutManager made with the screen's context, for the goods grids. It measures
 * its rows whatever the gap strategy, so a wrap_content list is as high as its rows.
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation, Context context) {
        super(spanCount, orientation);
    }

    @Override
    public void setGapStrategy(int gapStrategy) {
        // GAP_HANDLING_NONE turns auto-measure off, which leaves a wrap_content list 0 px high.
        super.setGapStrategy(gapStrategy);
        setAutoMeasureEnabled(true);
    }
}
