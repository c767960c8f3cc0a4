/*
 * Sends a scripted touch sequence to a SideBar with four letters and records each letter its
 * listener reports. The bar is measured and laid out at 40 by 400 pixels before any touch, so it
 * has a known height. The test expects each letter to own an equal band of height and expects only
 * changes of letter to be reported.
 */
package com.melletix.android.chenssh.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The city list's letter bar: the letter under the finger is the one reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SideBarTest {

    @Test
    public void touchReportsTheLetterUnderIt() {
        SideBar sideBar = new SideBar(RuntimeEnvironment.getApplication());
        // Four letters over 400 px give bands of 100 px: A from 0, B from 100, C from 200 and D
        // from 300.
        sideBar.setIndexText(new ArrayList<>(Arrays.asList("A", "B", "C", "D")));
        // Exact measure specs plus a layout call give the bar its 400 px height before any touch
        // is sent.
        sideBar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        sideBar.layout(0, 0, 40, 400);
        // Every report is appended in order, so repeats would show up as extra entries.
        final List<String> letters = new ArrayList<>();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                letters.add(s);
            }
        });

        // All events share one timestamp; only their y positions matter here.
        long t = SystemClock.uptimeMillis();
        // Down at 150 falls in B's band.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 150, 0));
        // Moving to 160 stays in B, so the expected list gains nothing.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 160, 0));
        // Moving to 399 jumps straight to D's band (399 / 100 = 3); no event lands in C, so C is
        // never reported.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 399, 0));
        // Up at the same spot is expected to add nothing.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 399, 0));

        // 150 of 400 is in the second quarter; moving within it reports nothing new.
        assertEquals(Arrays.asList("B", "D"), letters);
    }
}
