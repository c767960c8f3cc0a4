package com.melletix.android.chenssh.util.shop;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Dark status bar icons for pages with a light status bar.
 */
public class StatusBarUtil {

    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
