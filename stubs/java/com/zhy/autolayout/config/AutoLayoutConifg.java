// Stand-in for AutoLayout (com.zhy.autolayout): holds the design size and the screen size that px values are scaled between.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The design size comes from the application's meta-data "design_width" and "design_height".
 * Without them the design is taken to be the screen itself, so nothing is rescaled.
 */
public class AutoLayoutConifg {
    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;
    private boolean initialized;
    private int screenWidth;
    private int screenHeight;
    private int designWidth;
    private int designHeight;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Measures against the whole display (status and navigation bars included). */
    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        initialized = false;
        return this;
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && useDeviceSize) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        } else {
            metrics = app.getResources().getDisplayMetrics();
        }
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        designWidth = screenWidth;
        designHeight = screenHeight;
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt(KEY_DESIGN_WIDTH, screenWidth);
                designHeight = meta.getInt(KEY_DESIGN_HEIGHT, screenHeight);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The own package is always found; the screen size stays the design size otherwise.
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }
}
