/*
 * Application entry point that initializes third-party SDKs and holds process-wide static state,
 * including the logged-in user, the location and a lazily created database master and session.
 * onCreate first runs the initializations that happen in every process. It then looks up the
 * current process name by pid and continues only when that name equals the package name, so push,
 * analytics, browser-kernel and IM setup run in that one process. attachBaseContext installs
 * MultiDex before onCreate runs. The static database getters create their objects on first use and
 * return the same ones afterwards.
 */
package com.melletix.android.chenssh;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cc.dagger.photopicker.PhotoPicker;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.wxlib.util.SysUtil;
import com.baidu.mapapi.SDKInitializer;
import com.melletix.android.chenssh.model.UrlCacheInfo;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GlideImageLoader;
import com.melletix.android.chenssh.view.widget.aliim.ChattingOperationCustomSample;
import com.melletix.android.chenssh.view.widget.aliim.ConversationListUICustomSample;
import com.melletix.android.chenssh.view.widget.aliim.NotificationInitSampleHelper;
import com.melletix.android.chenssh.view.widget.aliim.YWSDKGlobalConfigSample;
import com.fm.openinstall.OpenInstall;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyApplication extends Application {
    public static MyApplication myApplication;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    public static String token = "";
    public static User user;
    public static boolean isLogin = false;
    public static boolean refreshTopic = false;
    public static ArrayList<UrlCacheInfo> urlCacheInfos = new ArrayList<UrlCacheInfo>();
    public static   boolean isPush=true;
public static int aliNum;
    public static  String foodUrl = null;
    public static double longitude = 0.0;
    public static double latitude = 0.0;
    public static String locationAddr = "";
    public static int flag = -1;
    public static boolean isCloseLoading = true;

    public static boolean isOpenMain ;

    /**
     * 阿里百川IM的YWIMKit实例，可通过getYWIMKit()在程序任一位置获取。
     */
    public static YWIMKit mIMKit;
    /**
     * Returns null until onCreate has run, since the field is assigned there.
     */
    public static MyApplication getInstance() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        ShareSDK.initSDK(this, "SHARESDK_APP_KEY");
        AutoLayoutConifg.getInstance().useDeviceSize();
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        PhotoPicker.init(new GlideImageLoader(), null);
        SDKInitializer.initialize(getApplicationContext());
        // Only a process whose name matches the package name, ignoring case, gets past this check.
        // When no running process has this pid, the name is null and onCreate also returns early.
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        if (processAppName == null || !processAppName.equalsIgnoreCase(getPackageName()))
            return;
        /**极光推送**/
        JPushInterface.setDebugMode(true);    //开启调试模式
        JPushInterface.init(this);
        AppUtils.startService(this);
        try {
            // Loading AsyncTask here makes its class initialization run on the main thread. A
            // missing class is only logged.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        MobclickAgent.enableEncrypt(true);
        OpenInstall.init(this);
        OpenInstall.setDebug(true);
        this.initTbs();
        this.initAli();
    }

    //腾讯x5浏览器内核
    private void initTbs(){
        QbSdk.initX5Environment(getApplicationContext(),  null);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files can be loaded by the time the
        // SDKs initialize.
        MultiDex.install(base);
    }

    /**
     * Returns null until setYWIMKit has been called.
     */
    public static YWIMKit getYWIMKit() {
        return mIMKit;
    }

    public static void setYWIMKit(YWIMKit ywimKit) {
        mIMKit = ywimKit;
    }

    //数据库配置
    public static DaoMaster getDaoMaster(Context context) {
        // The first caller's context opens the database named user-db. Later calls reuse that
        // master and ignore their context.
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "user-db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        // One session, with its identity caches, is created on first call and then shared by all
        // callers. The master is created first if it does not exist yet.
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 获取进程名
     *
     * @param pID
     * @return
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this
                .getSystemService(ACTIVITY_SERVICE);
        // Scans the running processes and returns the name of the one whose pid matches, or null
        // if none does.
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
                    .next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }


    /*******************************************第三方集成区*************************************************/
    /**
     * 第三方集成入口函数。
     */
    private void initAli() {
        SysUtil.setApplication(this);
        // In the TCMS service process nothing below runs. In other processes the IM SDK is
        // initialized only in the main process, while the four customization classes are bound to
        // their pointcuts in either case.
        if (SysUtil.isTCMSServiceProcess(this)) {//TCMS服务进程不做初始化
            return;
        }
        /**
         * 主进程中通过AppKey初始化IM SDK
         */
        if (SysUtil.isMainProcess()) {
            YWAPI.init(this, "YW_APP_KEY");
        }
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, ConversationListUICustomSample.class);
        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT,
                YWSDKGlobalConfigSample.class);
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT,
                NotificationInitSampleHelper.class);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT,
                ChattingOperationCustomSample.class);
    }
}
