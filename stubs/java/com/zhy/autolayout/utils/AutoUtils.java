// Stand-in for AutoLayout (com.zhy.autolayout): scales px sizes written for the design size to the screen.
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Widths, horizontal margins and paddings and text sizes follow the screen width; heights and
 * vertical margins and paddings follow the screen height. A view is scaled once only.
 */
public class AutoUtils {
    private static final Set<View> SIZED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private AutoUtils() {
    }

    /** Scales size, margins, paddings and text size of the view. */
    public static void auto(View view) {
        autoSize(view);
        if (!SCALED.add(view)) {
            return;
        }
        AutoLayoutConifg.getInstance().init(view.getContext());
        if (unscaled()) {
            return;
        }
        // Paddings, margins and text size are scaled whatever unit the layout used, dp and sp
        // included, whereas the library rescales only values written in px.
        view.setPadding(scaleWidth(view.getPaddingLeft()), scaleHeight(view.getPaddingTop()),
                scaleWidth(view.getPaddingRight()), scaleHeight(view.getPaddingBottom()));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = scaleWidth(mlp.leftMargin);
            mlp.topMargin = scaleHeight(mlp.topMargin);
            mlp.rightMargin = scaleWidth(mlp.rightMargin);
            mlp.bottomMargin = scaleHeight(mlp.bottomMargin);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * widthRatio());
        }
        view.requestLayout();
    }

    /** Scales the width and height of the view's layout params (fixed sizes only). */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null || !SIZED.add(view)) {
            return;
        }
        AutoLayoutConifg.getInstance().init(view.getContext());
        if (unscaled()) {
            return;
        }
        // Any fixed width or height is scaled, dp included, where the library would leave values
        // not given in px alone.
        if (lp.width > 0) {
            lp.width = scaleWidth(lp.width);
        }
        if (lp.height > 0) {
            lp.height = scaleHeight(lp.height);
        }
        view.requestLayout();
    }

    public static int getPercentWidthSize(int val) {
        return scaleWidth(val);
    }

    public static int getPercentHeightSize(int val) {
        return scaleHeight(val);
    }

    private static boolean unscaled() {
        return widthRatio() == 1f && heightRatio() == 1f;
    }

    private static int scaleWidth(int val) {
        return Math.round(val * widthRatio());
    }

    private static int scaleHeight(int val) {
        return Math.round(val * heightRatio());
    }

    private static float widthRatio() {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        if (!config.isInitialized() || config.getDesignWidth() <= 0) {
            return 1f;
        }
        return (float) config.getScreenWidth() / config.getDesignWidth();
    }

    private static float heightRatio() {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        if (!config.isInitialized() || config.getDesignHeight() <= 0) {
            return 1f;
        }
        return (float) config.getScreenHeight() / config.getDesignHeight();
    }
}
