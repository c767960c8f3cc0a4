/*
 * getItemOffsets reserves a strip of thickness() after every item, and onDraw paints the drawable
 * into that same strip, so both must use the same orientation test for the two to line up. The
 * orientation is fixed at construction, and any value other than VERTICAL_LIST is handled as
 * horizontal.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider (a drawable at its own thickness) after each item: under it for a VERTICAL
 * list, to its right for a HORIZONTAL one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this.mOrientation = orientation;
        this.mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Height for vertical lists and width for horizontal ones; a drawable with no intrinsic size
     * reports -1 and still gets 1 px.
     */
    private int thickness() {
        return Math.max(1, mOrientation == VERTICAL_LIST ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL_LIST) {
                // Starts just past the bottom margin, where RecyclerView places the offset
                // reserved by getItemOffsets.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(child.getLeft(), top, child.getRight(), top + thickness());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop(), left + thickness(), child.getBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Every item gets the strip, the last one included, so a gap also follows the final
            // item.
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }
}
