/*
 * Measures a grid RecyclerView to the height of all its rows, not just the visible ones, taking
 * every item to be as large as the first. onMeasure measures item 0 with an unbounded height,
 * multiplies its height by the row count and adds padding. The width is the parent's exact width
 * when one is given, else the first item's width times the number of filled columns.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A GridLayoutManager that measures all its rows, so a RecyclerView inside a ScrollView gets the
 * full height of its items.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int spanCount = getSpanCount();
        int count = state.getItemCount();
        int rowHeight = 0;
        int width = 0;
        if (count > 0) {
            // Only item 0 is measured and every row gets its height; the view is recycled
            // afterwards so the layout pass can reuse it.
            View child = recycler.getViewForPosition(0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            // An UNSPECIFIED height spec lets the item take its natural height, whatever height
            // limit the parent sets.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    getPaddingTop() + getPaddingBottom(), lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            // Vertical margins are part of the row height; horizontal margins are not added to the
            // width.
            rowHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            width = child.getMeasuredWidth() * Math.min(count, spanCount);
            recycler.recycleView(child);
        }
        // Ceiling division: 7 items in 3 spans give (7 + 2) / 3 = 3 rows; with no items the height
        // is padding only.
        int rows = (count + spanCount - 1) / spanCount;
        int height = rows * rowHeight + getPaddingTop() + getPaddingBottom();
        // Only an EXACTLY width overrides the computed one; AT_MOST and UNSPECIFIED keep the first
        // item's width times the columns.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        setMeasuredDimension(width, height);
    }
}
