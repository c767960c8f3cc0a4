/*
 * Downloads the next app version's APK on a background thread and turns the downloader's callbacks
 * into notifications. A "downloading" notification is shown first, then setSize reports completion
 * with done = 2, progress with 1 and failure with 0.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;

import com.melletix.android.chenssh.net.Download;

public class UpdateVersion extends Download.DownHandler {

    private Download download;
    private MyNotification myNotification;
    private Context context;

    private String title;

    public UpdateVersion(Context context, String url, String title, int icon) {
        this.context = context;
        this.title = title;
        download = new Download(url);
        myNotification = new MyNotification(context, title, icon);
    }

    public void download() {
        myNotification.downloadNotification();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name takes the current version code plus one, so code 12 downloads
                // chengssh_13.apk.
                download.down2sd("chengssh_" + (AppUtils.getVersionCode(context) + 1) + ".apk", UpdateVersion.this);
            }
        });
        thread.start();
    }

    @Override
    public void setSize(int size, int done) {
        if (done == 2) {
            myNotification.downloadDoneNotification();
        } else if (done == 1) {
            float progress = 0;
            // Skips the division when the total length is 0.
            if (download.getLength() != 0)
                progress = size / (download.getLength() * 1f);
        } else if (done == 0) {
            myNotification.downloadFailNotification();
        }
    }
}
