/*
 * Posts status-bar notifications in two modes chosen by the constructor. The (title, icon)
 * constructor prepares a custom RemoteViews layout used by the message and download methods, while
 * the (title, content) constructor prepares a NotificationCompat builder used only by
 * defaultNotification. Each mode's methods use fields that only its own constructor sets, so an
 * instance should only be used through the methods of the mode it was built for. Download start,
 * done and failure share id 1 and replace each other in place; defaultNotification and
 * messageNotification share id 2.
 */
package com.melletix.android.chenssh.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.R;

import java.io.File;

/**
 * 通知
 */
public class MyNotification {

    private Context context;
    private String title;
    private int icon;
    private NotificationManager mNotificationManager;
    private RemoteViews remoteViews;
    private Notification notification;
    private NotificationCompat.Builder mBuilder;

    public MyNotification(Context context, String title, int icon) {
        this.context = context;
        this.title = title;
        this.icon = icon;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.download_notification);
        notification = new Notification();
        // DEFAULT_ALL gives sound, vibration and lights on each post, and FLAG_AUTO_CANCEL removes
        // the entry when it is tapped.
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.mipmap.ic_launcher;
        // The expanded view is set to the same layout only on API 16 and above, where
        // bigContentView exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            notification.bigContentView = remoteViews;
        }
        notification.contentView = remoteViews;
    }

    public MyNotification(Context context, String title, String content){
        this.context=context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(title)//设置通知栏标题
                .setContentText(content)
                .setWhen(System.currentTimeMillis())//设置通知时间
                .setPriority(Notification.PRIORITY_DEFAULT)//设置通知优先级
                .setAutoCancel(true)//设置自动清除通知
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_launcher);//设置通知小 ICON
    }

    public void defaultNotification(PendingIntent pendingIntent){
        // Does nothing on an instance built with the (title, icon) constructor, because only the
        // other constructor creates mBuilder.
        if (mBuilder != null){
            mBuilder.setContentIntent(pendingIntent);
            mNotificationManager.notify(2, mBuilder.build());
        }
    }

    public void messageNotification(String title, String content) {
        // Text comes from the arguments rather than the constructor title; only the icon comes
        // from the constructor.
        remoteViews.setTextViewText(R.id.text_download_title, title);
        remoteViews.setTextViewText(R.id.text_download_content, content);
        remoteViews.setImageViewResource(R.id.image_download_icon, icon);
        mNotificationManager.notify(2, notification);
    }

    public void downloadNotification() {
        remoteViews.setTextViewText(R.id.text_download_title, title);
        remoteViews.setTextViewText(R.id.text_download_content, "正在下载中...");
        remoteViews.setImageViewResource(R.id.image_download_icon, icon);
        mNotificationManager.notify(1, notification);
    }

    public void downloadDoneNotification() {
        remoteViews.setTextViewText(R.id.text_download_title, title);
        remoteViews.setTextViewText(R.id.text_download_content, "下载完成");
        remoteViews.setImageViewResource(R.id.image_download_icon, icon);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The install intent points at Constants.APK_Root + title, so title has to equal the file
        // name the download wrote for the tap to find the APK.
        intent.setDataAndType(Uri.fromFile(new File(Constants.APK_Root + title)), "application/vnd.android.package-archive");
        // Request code 1 with FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take
        // this intent's data instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClick(pendingIntent);
        mNotificationManager.notify(1, notification);
    }

    public void downloadFailNotification() {
        remoteViews.setTextViewText(R.id.text_download_title, title);
        remoteViews.setTextViewText(R.id.text_download_content, "下载失败");
        remoteViews.setImageViewResource(R.id.image_download_icon, icon);
        mNotificationManager.notify(1, notification);
    }

    public void setOnClick(PendingIntent pendingIntent){
        // The click target is the whole ll_download container; only the download-done path sets
        // it.
        remoteViews.setOnClickPendingIntent(R.id.ll_download, pendingIntent);
    }
}
