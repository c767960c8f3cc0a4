/*
 * Drags a PullToRefreshListView with scripted touch events and counts the pull-down and pull-up
 * callbacks it fires. newList sizes the view to 480 by 800 pixels and installs a listener that
 * increments one of two counters. pull sends a down event, two move events and an up event. A 600
 * px drag is expected to start a refresh that stays on until onRefreshComplete, and a 40 px drag
 * is expected to start nothing.
 */
package com.melletix.android.chenssh.view.widget.refreshview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A list pulled down past the threshold refreshes; a short pull does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshListViewTest {

    /**
     * JUnit creates a new test instance for each test method, so both counters start at zero in
     * every test.
     */
    private int downs;
    private int ups;

    /**
     * Measuring and laying out the list gives it a real 480 by 800 size, so drag distances compare
     * against an actual height.
     */
    private PullToRefreshListView newList() {
        PullToRefreshListView list = new PullToRefreshListView(RuntimeEnvironment.getApplication());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The two-method listener separates the directions, which lets the test check that a
        // downward drag never counts as a pull up.
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                downs++;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ups++;
            }
        });
        return list;
    }

    /**
     * The first move covers a quarter of the distance and the second the rest; for 100 to 700 the
     * moves land at 250 and then 700.
     */
    private void pull(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void longPullDownRefreshesUntilComplete() {
        PullToRefreshListView list = newList();
        // A 600 px drag down is expected to pass the threshold.
        pull(list, 100, 700);
        assertEquals(1, downs);
        assertEquals(0, ups);
        assertTrue(list.isRefreshing());
        // Refreshing lasts until onRefreshComplete is called, not until the finger lifts.
        list.onRefreshComplete();
        assertFalse(list.isRefreshing());
    }

    @Test
    public void shortPullDoesNothing() {
        PullToRefreshListView list = newList();
        // A 40 px drag is expected to stay under the threshold, so no callback fires and no
        // refresh starts.
        pull(list, 100, 140);
        assertEquals(0, downs);
        assertFalse(list.isRefreshing());
    }
}
