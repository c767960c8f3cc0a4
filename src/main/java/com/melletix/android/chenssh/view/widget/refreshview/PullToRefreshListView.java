/*
 * Supplies the ListView that PullToRefreshBase wraps and tells the base when a pull may begin at
 * either end. The base builds the list through createRefreshableView and keeps it as
 * mRefreshableView, and setAdapter and setOnItemClickListener forward to that list.
 * isReadyForPullStart and isReadyForPullEnd read the list's scroll position fresh each time the
 * base asks.
 */
package com.melletix.android.chenssh.view.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that can be pulled down to refresh and up to load more (see PullToRefreshBase).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new InternalListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = mRefreshableView;
        // An empty list counts as being at both ends, so a pull is allowed either way.
        if (list.getCount() == 0) {
            return true;
        }
        if (list.getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = list.getChildAt(0);
        // The list is at the top only when the first row's top is not above the top padding edge;
        // a null child, as before the first layout, also counts as ready.
        return first == null || first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = mRefreshableView;
        int count = list.getCount();
        if (count == 0) {
            return true;
        }
        if (list.getLastVisiblePosition() != count - 1) {
            return false;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // This mirrors the start check: the last row's bottom must not pass the height minus the
        // bottom padding, e.g. height 800 and padding 16 need a bottom of 784 or less.
        return last == null || last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    /**
     * The list inside; setEmptyView is routed through EmptyViewMethodAccessor as in the other
     * pull-to-refresh views.
     */
    class InternalListView extends ListView implements EmptyViewMethodAccessor {

        InternalListView(Context context) {
            super(context);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }
}
