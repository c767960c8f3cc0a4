package com.melletix.android.chenssh.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The count-downs of a group-buy order and of an unpaid errand, as the screens show them. */
public class TimeUtilTest {

    @Test
    public void groupBuyCountdownPadsEachPart() {
        assertEquals("00:00:07", TimeUtil.getTime(7));
        assertEquals("00:00:42", TimeUtil.getTime(42));
        assertEquals("00:01:05", TimeUtil.getTime(65));
        assertEquals("01:02:05", TimeUtil.getTime(3725));
        assertEquals("10:00:00", TimeUtil.getTime(36000));
    }

    @Test
    public void errandPayCountdownKeepsMinutesWhole() {
        assertEquals("59秒", TimeUtil.secondToString(59));
        assertEquals("62分5秒", TimeUtil.secondToString(3725));
    }
}
