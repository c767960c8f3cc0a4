package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Draws a divider (a drawable, at its own width and height) between the cells of a grid: to the
 * right of each cell but the last of a row and under each cell. With includeEdge it also leaves
 * the divider's space around the outside of the grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final boolean includeEdge;

    public DividerGridItemDecoration(Context context, int drawableId, boolean includeEdge) {
        this.mDivider = ContextCompat.getDrawable(context, drawableId);
        this.includeEdge = includeEdge;
    }

    private int dividerWidth() {
        return Math.max(1, mDivider.getIntrinsicWidth());
    }

    private int dividerHeight() {
        return Math.max(1, mDivider.getIntrinsicHeight());
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Under the cell, as wide as the cell and the divider to its right.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + dividerWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + dividerHeight());
            mDivider.draw(c);
            // Right of the cell.
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + dividerWidth(), vBottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        int w = dividerWidth();
        int h = dividerHeight();
        if (includeEdge) {
            // Each cell gives up an equal share so that the columns stay the same width.
            outRect.left = w - column * w / spanCount;
            outRect.right = (column + 1) * w / spanCount;
            if (position < spanCount) {
                outRect.top = h;
            }
            outRect.bottom = h;
        } else {
            outRect.left = column * w / spanCount;
            outRect.right = w - (column + 1) * w / spanCount;
            outRect.bottom = h;
        }
    }
}
