/*
 * Converts between epoch times, Date objects and display strings using fixed patterns in the
 * default time zone, tests whether two instants fall on the same local day, and formats second
 * counts. getDateToString expects seconds, while the other long-taking formatters expect
 * milliseconds. Every formatter is created per call, so none is shared between threads.
 */
package com.melletix.android.chenssh.util;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
    public static Date stringToDate(String strTime) throws ParseException {
        // Expects slashes and seconds, e.g. "2020/01/02 03:04:05"; input in the dash pattern of
        // getStringToDate throws ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = formatter.parse(strTime);
        return date;

    }

    public static String dateToString(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    public static String getDateToString(long time) {
        // The argument is in seconds and is scaled to milliseconds here.
        Date d = new Date(time*1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(d);
    }

    public static Date getStringToDate(String time) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = formatter.parse(time);
        return date;

    }

    public static String getDateToString1(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    public static String getDateToString2(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd");
        return sf.format(d);
    }

    public static String getDateToStringNoYear(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm");
        return sf.format(d);
    }

    public static String getDateToStringDate(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    public static String getDateToStringTime(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");
        return sf.format(d);
    }


    public static long stringToLong(String strTime)
            throws ParseException {
        // Returns the parsed instant in milliseconds since the epoch; unparseable input propagates
        // ParseException.
        Date date = stringToDate(strTime);
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    /**
     * 一天的秒数
     */
    public final static int SECONDS_IN_DAY = 60 * 60 * 24;
    /**
     * The 1000L operand makes the product long; it equals 86,400,000.
     */
    public final static long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;

    /**
     * 判断两个时间是否在同一天
     */
    public static boolean isSameDayOfMillis(final long millis1, final long millis2) {
        // Instants a full day or more apart are rejected first, then the local day numbers are
        // compared.
        final long interval = millis1 - millis2;
        return interval < MILLIS_IN_DAY
                && interval > -1L * MILLIS_IN_DAY
                && toDay(millis1) == toDay(millis2);
    }

    private static long toDay(long millis) {
        // Shifts UTC millis by the local offset in effect at that instant and divides to get a
        // local day number; with an offset of +8 h, 20:00 UTC of day N becomes 28 h and so falls
        // on day N+1.
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY;
    }



    public static String getStringDateYM(){
        long nowtime = System.currentTimeMillis();
        String ssDateTime = DateFormat.format("yyyy年MM月", nowtime).toString();
        return ssDateTime;
    }

    public static String getCurrentDate() {
        long nowtime = System.currentTimeMillis();
        // hh is the 12-hour hour and the pattern has no AM/PM marker.
        String sDateTime = DateFormat.format("MM月dd日 hh:mm", nowtime).toString();
        return sDateTime;
    }

    /**
     * Formats a second count as zero-padded hh:mm:ss; 75 gives "00:01:15" and 3725 gives hour 1,
     * minute (3725-3600)/60 = 2, second 5, so "01:02:05". Hours of 100 or more simply print more
     * digits.
     */
    public static String getTime(int second) {
        String str = "";
        if(second < 10) {
            str = "00:00:0" + second;
        }else if(second < 60) {
            str += "00:00:";
            str += second;
        }else if(second < 3600) {
            int min = second / 60;
            int se = second - min * 60;
            if(min < 10) {
                if(se < 10) {
                    str = "00:0" + min + ":0" + se;
                }else {
                    str = "00:0" + min + ":" + se;
                }
            }else {
                if(se < 10) {
                    str = "00:" + min + ":0" + se;
                }else {
                    str = "00:" + min + ":" + se;
                }
            }

        }else {
            int hour = second / 3600;
            int min = (second - hour * 3600) / 60;
            int se = second - hour * 3600 - min * 60;

            if(hour < 10) {
                if(min < 10) {
                    if(se < 10) {
                        str = "0" + hour + ":0" + min + ":0" + se;
                    }else {
                        str = "0" + hour + ":0" + min + ":" + se;
                    }
                }else {
                    if(se < 10) {
                        str = "0" + hour + ":" + min + ":0" + se;
                    }else {
                        str = "0" + hour + ":" + min + ":" + se;
                    }
                }
            }else {
                if(min < 10) {
                    if(se < 10) {
                        str = hour + ":0" + min + ":0" + se;
                    }else {
                        str = hour + ":0" + min + ":" + se;
                    }
                }else {
                    if(se < 10) {
                        str = hour + ":" + min + ":0" + se;
                    }else {
                        str = hour + ":" + min + ":" + se;
                    }
                }
            }
        }

        return str;
    }

    /**
     * Minutes and seconds only, with no hours: 45 gives "45秒" and 125 gives "2分5秒".
     */
    public static String secondToString(int time){
        String r ="";
        if (time < 60){
            r = time+"秒";
        }else {
            r = time / 60+"分"+time % 60+ "秒";
        }
        return r;
    }

}
