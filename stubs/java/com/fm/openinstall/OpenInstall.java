// Stand-in for OpenInstall (com.fm.openinstall.OpenInstall): no link service here, so install and wake-up callbacks get no data.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

/**
 * No service is asked here: both queries post AppData with null data and a null error, unlike
 * OpenInstall.
 */
public class OpenInstall {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
    }

    public static void setDebug(boolean debug) {
    }

    public static void getInstall(Context context, final AppInstallListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallFinish(new AppData(null), null);
            }
        });
    }

    public static void getWakeUp(Context context, final AppWakeUpListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onWakeUpFinish(new AppData(null), null);
            }
        });
    }
}
