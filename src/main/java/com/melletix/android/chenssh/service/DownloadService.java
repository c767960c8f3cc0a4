/*
 * Each start request gets its own notification and worker thread, because the download blocks and
 * must stay off the main thread. The worker stops the service by its own start id once down2sd
 * returns. Only setType 2 (done) and 0 (failed) change the notification; other values are ignored.
 */
package com.melletix.android.chenssh.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.net.Download;
import com.melletix.android.chenssh.util.MyNotification;

/**
 * Downloads the new version's APK (extras url and name) into Constants.APK_Root through
 * net/Download, showing the progress states in a notification, then stops itself.
 */
public class DownloadService extends Service {

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and is used only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent carries no url or name, so the service stops at once; START_NOT_STICKY
        // keeps the system from restarting it.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String url = intent.getStringExtra("url");
        final String name = intent.getStringExtra("name");
        final MyNotification notification = new MyNotification(this, name, R.mipmap.ic_launcher);
        notification.downloadNotification();
        new Thread(new Runnable() {
            @Override
            public void run() {
                new Download(url).down2sd(name, new Download.DownHandler() {
                    @Override
                    public void setSize(int size, int setType) {
                        if (setType == 2) {
                            notification.downloadDoneNotification();
                        } else if (setType == 0) {
                            notification.downloadFailNotification();
                        }
                    }
                });
                // stopSelf with this startId stops the service only if no newer start has come in,
                // so a second download still running keeps it alive.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
