/*
 * The view always shows the month it was created in: the constructor reads year and month from the
 * current time, and nothing changes them afterwards. initCheckInDate fills a set of day numbers
 * and redraws, and onDraw puts a circle behind each day found in that set. onMeasure and onDraw
 * share the static helpers, so the height is one header row plus weekRows rows, each a seventh of
 * the width.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melletix.android.chenssh.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * The sign-in calendar: the current month as a grid of weeks starting on Sunday, under a row of
 * weekday names, with the days already signed in marked.
 */
public class MyCalendarView extends View {

    /**
     * Sunday comes first to match firstDayOffset, which counts from Calendar.SUNDAY.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Set<Integer> checkInDays = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int year;
    private int month;

    public MyCalendarView(Context context) {
        this(context, null);
    }

    public MyCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
    }

    /**
     * Marks the signed-in days of this month, given as one string of days of the month ("3,5,12")
     * or of dates whose last part is the day ("2017-08-03,2017-08-05").
     */
    public void initCheckInDate(String days) {
        checkInDays.clear();
        if (days != null) {
            // Splits on any run of characters other than digits and dashes, so "3, 5;12" gives 3,
            // 5 and 12, and date-like parts keep their dashes for parseDay.
            for (String day : days.split("[^0-9-]+")) {
                Integer d = parseDay(day);
                if (d != null) {
                    checkInDays.add(d);
                }
            }
        }
        // Only a redraw is needed because the measured size does not depend on which days are
        // marked.
        invalidate();
    }

    public boolean isCheckIn(int day) {
        return checkInDays.contains(day);
    }

    /**
     * Keeps only what follows the last dash, so a part ending in "-03" gives 3. Empty parts, a
     * trailing dash or non-numeric text give null and are skipped. The day is not checked against
     * the month, so 40 is stored but never drawn.
     */
    static Integer parseDay(String s) {
        String text = s.trim();
        if (text.length() == 0) {
            return null;
        }
        int dash = text.lastIndexOf('-');
        if (dash >= 0) {
            text = text.substring(dash + 1);
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Days in the month (0 = January) of the year.
     */
    public static int daysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day and every other field, so only the year, month and
        // day set here decide the result.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Empty cells before the 1st in a week that starts on Sunday (0 when the 1st is a Sunday).
     */
    public static int firstDayOffset(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the result is between 0 and 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * Rows of weeks the month needs.
     */
    public static int weekRows(int year, int month) {
        // Ceiling division: a 31-day month whose 1st is a Saturday has offset 6, giving (6 + 31 +
        // 6) / 7 = 6 rows.
        return (firstDayOffset(year, month) + daysOfMonth(year, month) + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / 7;
        // One extra row holds the weekday names. At 700 px wide a cell is 100 px, so a five-week
        // month asks for 600 px, and resolveSize may cut that to the parent's limit.
        int height = cell * (weekRows(year, month) + 1);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        // The height is split over the same number of rows as in onMeasure; if the parent forced a
        // height, the cells stop being square.
        float cellHeight = getHeight() / (float) (weekRows(year, month) + 1);
        paint.setTextSize(Math.min(cellWidth, cellHeight) * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Half of descent plus ascent is negative, so subtracting it moves the baseline down and
        // centres the text on cy.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(getResources().getColor(R.color.text_gray));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * i + cellWidth / 2, cellHeight / 2 - textOffset, paint);
        }
        int offset = firstDayOffset(year, month);
        int days = daysOfMonth(year, month);
        for (int day = 1; day <= days; day++) {
            // Day 1 lands at cell offset. With offset 3, day 10 is cell 12: column 12 % 7 = 5 and
            // week 12 / 7 = 1, which is drawn in grid row 2 below the header.
            int cellIndex = offset + day - 1;
            float cx = cellWidth * (cellIndex % 7) + cellWidth / 2;
            float cy = cellHeight * (cellIndex / 7 + 1) + cellHeight / 2;
            if (checkInDays.contains(day)) {
                paint.setColor(getResources().getColor(R.color.color_35c033));
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.35f, paint);
                // White text goes on the filled circle. The colour is set again for every day, so
                // it never carries over to the next day.
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(getResources().getColor(R.color.textColor_3));
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, paint);
        }
    }
}
