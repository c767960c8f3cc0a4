/*
 * Runs as a started service that connects the app to the push library and turns fetched push
 * messages into notifications. onCreate builds the request params once and registers a broadcast
 * receiver for the push library's actions, and onStart initialises push and starts the library's
 * PushService. getMessage fetches a PushMessage through NetworkManager. For non-null data it
 * builds a MyNotification, and setOnClick picks the screen that notification opens from the
 * message's type fields. The receiver lasts until onDestroy, which unregisters it and then calls
 * AppUtils.startService.
 */
package com.melletix.android.chenssh.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

import com.melletix.android.chenssh.model.PushMessage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.receiver.MessageReceiver;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.MyNotification;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.home.WelfareEventDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.AdDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.AnswerDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.ArticleDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.MiaoshaDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.SystemNoticeDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.TaskDetailActivity;
import com.melletix.android.chenssh.view.activity.news.NewsDetailActivity;
import com.loopj.android.http.RequestParams;

public class MessageService extends Service {

    /**
     * Null until startReceiver runs; once set, it blocks a second registration, and onDestroy
     * unregisters this same instance.
     */
    private MessageReceiver receiver;
    /**
     * Created with the service, so it posts to the main looper, the thread Android creates
     * services on.
     */
    private Handler handler = new Handler();
    private Runnable task = new Runnable() {

        public void run() {

            // Each run schedules itself again 5000 ms later, so once posted the task repeats until
            // it is removed from the handler.
            handler.postDelayed(this, 5000);

        }
    };

    private IntentFilter filter;
    private MyNotification notification;
    /**
     * Built once in onCreate and reused for every getMessage request.
     */
    private RequestParams params;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Params must exist before any getMessage call, which passes them straight to
        // NetworkManager.
        this.params = AppUtils.getParams(this);
        startReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is never null here, because onCreate registers it before the service can be
        // destroyed.
        unregisterReceiver(receiver);
        AppUtils.startService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base implementation forwards to the deprecated onStart, where push setup happens, so
        // this super call is what runs it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Initialises push and starts the push library's PushService; the receiver for its
        // broadcasts is registered once, by whichever of onCreate and onStart comes first.
        super.onStart(intent, startId);
        JPushInterface.init(this);
        startService(new Intent(this, PushService.class));
        startReceiver();
    }

    public void getMessage(){
        NetworkManager.getPushMessage(this, params, new CallBack.CommonCallback<PushMessage>() {
            @Override
            public void onSuccess(PushMessage data) {
                if(data != null){
                    // The field is replaced for each message, and setOnClick depends on it having
                    // been set just before the call.
                    notification = new MyNotification(MessageService.this, data.getName(), data.getMsg());
                    setOnClick(data);
                }
            }

            // Failures are dropped, with no notification and no retry.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public void startReceiver() {
        // One receiver for the service's life: a later start finds it registered already.
        if (receiver != null) {
            return;
        }
        receiver = new MessageReceiver();
        filter = new IntentFilter();
        // This is the highest int priority, so for ordered broadcasts of these actions the
        // receiver ranks ahead of lower-priority ones.
        filter.setPriority(Integer.MAX_VALUE);
        filter.addAction("cn.jpush.android.intent.REGISTRATION");
        filter.addAction("cn.jpush.android.intent.MESSAGE_RECEIVED");
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        filter.addAction("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK");
        filter.addAction("cn.jpush.android.intent.CONNECTION");
        registerReceiver(receiver, filter);
    }

    /**
     * Picks the screen from type, and for type 1 also from ad_type. Ad types 1 and 2 share a
     * screen; 6 and 7 both open TaskDetailActivity, told apart by flg 1 or 2. Types 1 to 4 pass the
     * id as id; type 9 passes a url built from the app id and type_id.
     */
    public void setOnClick(PushMessage data) {
        Intent intent = new Intent();
        if (data.getType() == 1) {
            intent.putExtra("id", data.getType_id());
            if (data.getAd_type() == 1 || data.getAd_type() == 2) {
                intent.setClass(this, AdDetailActivity.class);
            } else if (data.getAd_type() == 3) {
                intent.setClass(this, AnswerDetailActivity.class);
            } else if (data.getAd_type() == 4) {
                intent.setClass(this, ArticleDetailActivity.class);
            } else if (data.getAd_type() == 5) {
                intent.setClass(this, MiaoshaDetailActivity.class);
            } else if (data.getAd_type() == 6) {
                intent.setClass(this, TaskDetailActivity.class);
                intent.putExtra("flg", 1);
            } else if (data.getAd_type() == 7) {
                intent.putExtra("flg", 2);
                intent.setClass(this, TaskDetailActivity.class);
            }
        } else if (data.getType() == 2) {
            intent.putExtra("id", data.getType_id());
            intent.setClass(this, SystemNoticeDetailActivity.class);
        } else if (data.getType() == 3) {
            intent.putExtra("id", data.getType_id());
            intent.setClass(this, NewsDetailActivity.class);
        } else if (data.getType() == 4) {
            intent.putExtra("id", data.getType_id());
            intent.setClass(this, WelfareEventDetailActivity.class);
        } else if (data.getType() == 9) {
            // For app id 101 and type_id 8, the url ends in info-app_id-101-id-8.
            intent.putExtra("url", "http://h5.portal.example/classify/info-app_id-" + new GetAppId(this).getAppId() + "-id-" + data.getType_id());
            intent.setClass(this, FoodActivity.class);
        }
        // Request code 0 is used with FLAG_UPDATE_CURRENT. Intents that differ only in extras
        // share one PendingIntent, and the newest message overwrites its extras, so every
        // notification for the same screen opens with the latest id or url.
        notification.defaultNotification(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
