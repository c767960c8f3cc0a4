package com.melletix.android.chenssh.util.shop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Number and text helpers of the shop and errand screens.
 */
public class StrUtils {

    /** Money with two decimals, e.g. 3.5f gives "3.50". */
    public static String decimal(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** One decimal, e.g. 2.35f gives "2.4" (distances in km). */
    public static String decimalOne(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /** The text with the characters from start to end (exclusive) in the colour and size (sp). */
    public static SpannableString setStrStyle(Context context, String text, int start, int end, int color, int sizeSp) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Shows text with a small red tag in front of it (e.g. "自营"): tag text size in sp, tag height
     * and corner radius in dp.
     */
    public static void titleTipUtils(Context context, TextView textView, String tip, String text,
                                     float tipSize, int tipHeight, int radius) {
        SpannableStringBuilder sb = new SpannableStringBuilder(tip + text);
        sb.setSpan(new TagSpan(dp(context, tipSize), dp(context, tipHeight), dp(context, radius), dp(context, 3)),
                0, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sb);
    }

    /** White text on a red rounded box, centred on the line. */
    private static class TagSpan extends ReplacementSpan {
        private final float textSize;
        private final int height;
        private final int radius;
        private final int padding;

        TagSpan(float textSize, int height, int radius, int padding) {
            this.textSize = textSize;
            this.height = height;
            this.radius = radius;
            this.padding = padding;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            return (int) p.measureText(text, start, end) + 3 * padding;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            float width = p.measureText(text, start, end) + 2 * padding;
            float boxTop = (top + bottom - height) / 2f;
            p.setColor(Color.RED);
            canvas.drawRoundRect(new RectF(x, boxTop, x + width, boxTop + height), radius, radius, p);
            p.setColor(Color.WHITE);
            Paint.FontMetrics metrics = p.getFontMetrics();
            float baseline = boxTop + height / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, start, end, x + padding, baseline, p);
        }
    }

    /** Sets the text, or "" for null. */
    public static void setText(CharSequence text, TextView textView) {
        textView.setText(text == null ? "" : text);
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
