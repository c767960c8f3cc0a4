package com.melletix.android.chenssh.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** The sign-in calendar: the days of a month, where the 1st falls, and which days are marked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyCalendarViewTest {

    @Test
    public void monthHasItsDaysAndStartsOnItsWeekday() {
        assertEquals(29, MyCalendarView.daysOfMonth(2016, Calendar.FEBRUARY));
        assertEquals(28, MyCalendarView.daysOfMonth(2017, Calendar.FEBRUARY));
        assertEquals(31, MyCalendarView.daysOfMonth(2017, Calendar.AUGUST));
        // 1 August 2017 was a Tuesday: two empty cells (Sunday, Monday) before it.
        assertEquals(2, MyCalendarView.firstDayOffset(2017, Calendar.AUGUST));
        assertEquals(5, MyCalendarView.weekRows(2017, Calendar.AUGUST));
        // February 2015 starts on a Sunday and fills exactly four weeks.
        assertEquals(0, MyCalendarView.firstDayOffset(2015, Calendar.FEBRUARY));
        assertEquals(4, MyCalendarView.weekRows(2015, Calendar.FEBRUARY));
    }

    @Test
    public void signedDaysAreMarked() {
        MyCalendarView view = new MyCalendarView(RuntimeEnvironment.getApplication());
        view.initCheckInDate("3,2017-08-05,12");
        assertTrue(view.isCheckIn(3));
        assertTrue(view.isCheckIn(5));
        assertTrue(view.isCheckIn(12));
        assertFalse(view.isCheckIn(4));
    }
}
