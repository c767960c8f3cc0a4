/*
 * Formats how long ago a millisecond timestamp was, as a label starting with 最后更新时间, using fixed
 * units of 30-day months and 7-day weeks.
 */
package com.melletix.android.chenssh.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {
    private static long minute = 60 * 1000;
    private static long hour = 60 * minute;
    private static long day = 24 * hour;
    private static long halfamonth = day * 15;
    private static long month = day * 30;

    /**
     * Formats HH:mm in the device's default time zone.
     */
    private static SimpleDateFormat sDataFormat = new SimpleDateFormat("HH:mm");

    public static String getDateDiff(long dateTimeStamp) {
        String result = "";
        long now = new Date().getTime();
        long diffValue = now - dateTimeStamp;
        // Future times and timestamps of 0 or less skip the buckets and show the today label with
        // the timestamp's own HH:mm.
        if (diffValue >= 0 && dateTimeStamp > 0) {
            long monthC = diffValue / month;
            long weekC = diffValue / (7 * day);
            long dayC = diffValue / day;
            long hourC = diffValue / hour;
            long minuteC = diffValue / minute;
            Date date = new Date(dateTimeStamp);
            // Buckets run from coarsest to finest. A 10-day gap gives weekC 1 and 1周前, a 50-hour
            // gap gives dayC 2 and the 昨天 form, and a gap under 48 hours shows 今天.
            if (monthC >= 1) {
                result = "最后更新时间：" + Integer.parseInt(monthC + "") + "个月前";
            } else if (weekC >= 1) {
                result = "最后更新时间：" + Integer.parseInt(weekC + "") + "周前";
            } else if (dayC >= 3) {
                result = "最后更新时间：" + Integer.parseInt(dayC + "") + "天前";
            } else if(dayC == 2){
                result = "最后更新时间：昨天" + sDataFormat.format(date);
            } else if(dayC <=1 ){
                result = "最后更新时间：今天" + sDataFormat.format(date);
            } else {
                result = "最后更新时间：今天" + sDataFormat.format(date);
            }
        } else {
            result = "最后更新时间：今天" + sDataFormat.format(dateTimeStamp);
        }
        return result;
    }


}
