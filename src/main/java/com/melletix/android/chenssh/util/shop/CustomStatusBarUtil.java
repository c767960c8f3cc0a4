package com.melletix.android.chenssh.util.shop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Status bar of the shop and errand screens: drawn over by the page (fullScreen), coloured, or in
 * the title bar's colour with a given alpha while the page scrolls.
 */
public class CustomStatusBarUtil {

    /** Lets the page draw under a transparent status bar. */
    public static void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Whether the page's root view keeps clear of the status bar (true) or runs under it (false). */
    public static void fitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fits);
            root.requestApplyInsets();
        }
    }

    /** Colours the status bar; title is the bar it sits above (may be null). */
    public static void addStatusViewWithColor(Activity activity, int color, RelativeLayout title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /** Colours the status bar in the title bar's background colour at the given alpha (0-255). */
    public static void addStatusViewWithColorAlpha(Activity activity, RelativeLayout title, int alpha) {
        int color = Color.WHITE;
        Drawable background = title.getBackground();
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
        }
        addStatusViewWithColor(activity, Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)), title);
    }
}
