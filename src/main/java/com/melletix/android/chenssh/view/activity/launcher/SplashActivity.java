/*
 * Runs the launch screen, which decides where the app goes next and can show a timed opening
 * advertisement meanwhile. onCreate binds views, asks OpenInstall for install data and calls
 * initData. initData reads the first-run flag and starts a four-second fallback timer. When
 * online, it also fetches the ad, looks up app and city ids from the public IP on first run, and
 * refreshes cached pages. The fallback timer, the ad countdown, the skip button, a failed request
 * or the two-second delay can each lead to intent(). That method picks MainActivity or
 * SelectCityActivity, cancels both timers and finishes. Fields such as isFirst, show_time,
 * timeCount and loading are shared across these callbacks.
 */
package com.melletix.android.chenssh.view.activity.launcher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.HtmlCatch;
import com.melletix.android.chenssh.model.OpenAdInfo;
import com.melletix.android.chenssh.model.TrackInfo;
import com.melletix.android.chenssh.model.UrlCacheInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.util.WebViewUtil;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.home.SelectCityActivity;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AutoLayoutActivity implements AppInstallListener, AppWakeUpListener {
    @BindView(R.id.image_splash)
    ImageView image;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.jump_btn)
    LinearLayout jump_btn;
    /**
     * Handler used for delayed navigation and for toasts posted from worker threads. onDestroy
     * clears everything pending on it, so a delayed intent() cannot run after the activity is
     * gone.
     */
    private Handler handler = new Handler();
    /**
     * Ad countdown: created in startTime, and replaced by a fresh one in onActivityResult.
     */
    private TimeCount timeCount = null;
    /**
     * Lets only the first tap on the skip button navigate.
     */
    private boolean isClick = true;
    /**
     * Set by getShared before any other use; true only when the stored flag has never been
     * written.
     */
    private boolean isFirst;
    /**
     * Ad display length in milliseconds, derived in getOpenAd.
     */
    private long show_time = 0;
    /**
     * Fallback timer: if nothing cancels it within four seconds, its onFinish navigates on. It is
     * cancelled when the ad image loads or the ad request brings nothing.
     */
    private TimeCountLoading loading;

    /**
     * Ad fields copied from OpenAdInfo in getOpenAd and read by the splash image click handler.
     */
    private String id, url, pic, expire_time, laiyuanId,lyNewsId;

    private static final int REQUEST_CODE = 0;
    /**
     * Request code for ad screens opened from the splash image; a RESULT_OK return with it moves
     * on at once.
     */
    private final int REQUEST_CODE_WEB = 1000;
    /**
     * Becomes true only once the ad image has loaded, so taps on the image before that do nothing.
     */
    private boolean isClickAd = false;

    /**
     * Kept only when a VIEW intent carries a foodUrl that FoodActivity.isOwnPage accepts; also
     * copied to MyApplication.foodUrl.
     */
    private String foodUrl = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A launcher start of this activity when it is not the root of its task finishes at once.
        // The task that is already running is shown instead of a new splash.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        MyApplication.flag = 0;
        setContentView(R.layout.splash_act);
        ButterKnife.bind(this);
        try {
            // Install attribution reports back to onInstallFinish. Exceptions here are only
            // printed, so startup goes on.
            OpenInstall.getInstall(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calls onNewIntent directly, so the first intent goes through the same wake-up request as
        // later intents.
        onNewIntent(getIntent());
        initData();
        tvVersion.setText("All Rights Reserved app.example " + " V" + AppUtils.getVersionName(this));


    }

    private void initData() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null && FoodActivity.isOwnPage(uri.getQueryParameter("foodUrl"))) {
                foodUrl = uri.getQueryParameter("foodUrl");
                MyApplication.foodUrl = foodUrl;
            }
        }
        // Must run before the isFirst checks below, since it sets that field.
        getShared();
        // The fallback starts before any network work, so the screen still moves on if every
        // request below stalls.
        loading = new TimeCountLoading(4000, 1000);
        loading.start();

        if (isFirst) {
            // On first run without write permission, the rest of setup is skipped after the
            // request is shown. The fallback timer still navigates after four seconds.
            if (!getWritePermission()){
                return;
            }
            // First run deletes whatever is at Constants.FilePath1; checkDownOver creates that
            // directory again before saving pages.
            File file = new File(Constants.FilePath1);
            if (file.exists()) {
                AppUtils.deleteFile(file);
            }
        }


        if (AppUtils.isNetworkAvailable(this)) {
            getOpenAd();
            if (isFirst) {
                // The IP lookup runs on its own thread. Its result is sent to mHandler, which
                // calls getTrack, and getTrack calls getHtmlCatch whether it succeeds or fails.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String ip = AppUtils.getNetIp();
                        Message msg = new Message();
                        msg.obj = ip;
                        mHandler.sendMessage(msg);
                    }
                }).start();


            } else {
                // Later launches refresh the page cache at once. First launches do so only after
                // getTrack has tried to store the app id used in cached file names.
                getHtmlCatch();
            }
            // Login time is reported only when a stored token exists.
            if (!TokenUtils.getToken(this).equals("")){
                updateLoginTime();
            }


        } else {
            // Offline, no ad or lookup is tried; intent() runs after two seconds, ahead of the
            // four-second fallback.
            waiteIntent();
        }
        // Analytics profile sign-in uses the app id and a device pseudo-id when MyApplication
        // shows no logged-in user.
        if (!MyApplication.isLogin){
            MobclickAgent.onProfileSignIn(new GetAppId(this).getAppId(), AppUtils.getUniquePsuedoID(this));
        }



    }

    /**
     * Downloads one cached page on a new thread unless the local copy is already current. The
     * SharedPreferences file named after the page holds the index of its last good download. The
     * page is kept if that stored index is at least the server's index and the file exists.
     * Otherwise the URL is fetched with the current time appended as a query, so each request URL
     * differs. The file is kept only if the size WebViewUtil.save returns equals the expected
     * size. On a mismatch the file is deleted and the stored index stays, so a later launch tries
     * again. Example: stored index 5 and server index 6 cause a download.
     */
    private void checkDownOver(final int size, final String name, final String url, final long index) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (getWritePermission()) {
                    final SharedPreferences sharedPref = MyApplication.getInstance().getSharedPreferences(name, 0);
                    File file = new File(Constants.FilePath1);
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    File fileData = new File(Constants.FilePath2);
                    if (!fileData.exists()) {
                        fileData.mkdirs();
                    }
                    File file1 = new File(Constants.FilePath2 + name);

                    long shareIndex = sharedPref.getLong("index", 0);
                    if (shareIndex >= index && file1.exists()) {
                        handler.sendEmptyMessage(1);
                    } else {
                        int loadSize = WebViewUtil.save(url+"?"+System.currentTimeMillis(), file1);//保存到本地
                        //判断下载文件是否正确
                        if (size != loadSize) {
                            file1.delete();
                        } else {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putInt("size", size);
                            editor.putLong("index", index);
                            // commit blocks until written, which happens on this worker thread.
                            editor.commit();
                        }
                    }
                }

            }
        }).start();
    }

    /**
     * Schedules intent() after two seconds on the activity's handler; onDestroy removes it if the
     * activity goes first.
     */
    private void waiteIntent() {
        handler.postDelayed(new Runnable() {
            public void run() {
                intent();
            }
        }, 2000);
    }

    /**
     * Requests an opening ad sized to the screen. A non-null ad stores its fields and loads its
     * image. A null ad or a failure cancels the fallback timer and starts the two-second delay, so
     * navigation then relies on that delay alone.
     */
    private void getOpenAd() {
        RequestParams params = AppUtils.getParams(this);
        params.put("size_w", AppUtils.getScreenWidth(this));
        params.put("size_h", AppUtils.getScreenHeight(this));

        NetworkManager.getOpenAd(this, params, new CallBack.CommonCallback<OpenAdInfo>() {
            @Override
            public void onSuccess(OpenAdInfo data) {
                if (data != null) {
                    id = data.getId();
                    url = data.getUrl();
                    pic = data.getPic();
                    // Seconds from the server become milliseconds plus one extra second; for
                    // example 5 becomes 5 * 1000 + 1000 = 6000 ms.
                    show_time = data.getShow_time() * 1000L + 1000L;
                    expire_time = data.getExpire_time();
                    laiyuanId = data.getLaiyuan_id();
                    lyNewsId = data.getLynews_id();
                    showAdPic();
                } else {
                    waiteIntent();
                    if (loading!=null){
                        loading.cancel();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                waiteIntent();
                if (loading!=null){
                    loading.cancel();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending waiteIntent runs. Both timers are cancelled and cleared, so none calls
        // intent() on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (loading != null) {
            loading.cancel();
            loading = null;
        }
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * Loads the ad image with Glide. When it arrives, the image is shown and taps on it are
     * enabled. The ad countdown then starts and the fallback timer is cancelled and dropped. From
     * then on only the countdown, the skip button or an ad tap leads on. A failed load starts the
     * two-second delay while the fallback timer keeps running. Exceptions from starting the load
     * are swallowed.
     */
    private void showAdPic() {
        try {
            Glide.with(this)
                    .load(pic)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (resource != null) {
                                image.setImageDrawable(resource);
                                isClickAd = true;
                                startTime();
                                if (loading != null) {
                                    loading.cancel();
                                }
                                loading = null;
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            waiteIntent();
                        }
                    });

        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }




    /**
     * Shows the skip button with its background alpha at 100 of 255. The countdown starts only if
     * none exists yet; later calls leave the running one alone.
     */
    private void startTime() {
        jump_btn.setVisibility(View.VISIBLE);
        jump_btn.getBackground().setAlpha(100);
        if (timeCount == null) {
            timeCount = new TimeCount(show_time, 1000);// 构造CountDownTimer对象
            timeCount.start();
        }
    }

    /**
     * Coming back from any started screen restarts the ad countdown from the full show_time. The
     * exception is REQUEST_CODE with result 1, which closes the splash. A RESULT_OK return from an
     * ad screen under REQUEST_CODE_WEB then moves on at once, and intent() cancels the new
     * countdown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            finish();
        } else {
            jump_btn.setVisibility(View.VISIBLE);
            if (timeCount != null) {
                timeCount.cancel();
            }
            timeCount = new TimeCount(show_time, 1000);// 构造CountDownTimer对象
            timeCount.start();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_WEB:
                    intent();
                    break;
            }
        }
    }



    /**
     * On success with data, the invite_code is read from that JSON; optString gives an empty
     * string if the key is absent. The code is sent with a device pseudo-id to firstRecord, and
     * the response is ignored. Malformed JSON is only printed.
     */
    @Override
    public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
        if (error == null) {
            String data = appData.getData();
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String invite_code = jsonObject.optString("invite_code");

                    RequestParams params = AppUtils.getParams(this);
                    params.put("uuid", AppUtils.getUniquePsuedoID(SplashActivity.this));
                    params.put("invite_code", invite_code);
                    NetworkManager.firstRecord(this, params, new CallBack.CommonCallback() {
                        @Override
                        public void onSuccess(Object data) {
                        }

                        @Override
                        public void onFailure(String msg) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onWakeUpFinish(AppData appData, com.fm.openinstall.model.Error error) {
    }

    /**
     * Stores the intent as current so getIntent and initData see it. Wake-up data then goes to
     * onWakeUpFinish, which does nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        OpenInstall.getWakeUp(this, this);
    }

    public void endTime() {
        intent();
    }

    /**
     * Because false is stored as soon as true is read, isFirst is true on only one launch, even if
     * that launch never reaches the next screen. The field keeps true for the rest of this launch.
     */
    @TargetApi(9)
    public void getShared() {
        // 获取一个Sharedpreferences对象
        SharedPreferences preferences = getSharedPreferences("test", 0);
        // 判断是不是首次登录:拿到true说明是第一次，首次执行完之后改为false
        isFirst = preferences.getBoolean("isFirst", true);
        // 存储
        if (isFirst) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirst", false);
            editor.apply();
        }

    }

    /**
     * Picks the next screen and closes the splash. On first launch, a stored app id (saved by
     * getTrack) leads to MainActivity and sets JPush tags to the app id and city name. Without a
     * stored app id, SelectCityActivity opens. Later launches always go to MainActivity. Both
     * timers are cancelled but not cleared before finish.
     */
    @TargetApi(23)
    public void intent() {
        Intent intent = new Intent();

        if (isFirst) { //首次登录
            if (!StrUtil.isEmpty(readJson("AppId", "appid", ""))) { //如果保存了appid
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // The LinkedHashSet keeps the app id before the city name and holds one entry if
                // both are equal.
                Set<String> set = new LinkedHashSet<String>();
                set.add(new GetAppId(this).getAppId());
                set.add(new GetAppId(this).getCityName());
                JPushInterface.setTags(this, 1001, set);
            } else {
                intent.setClass(SplashActivity.this, SelectCityActivity.class);
                startActivity(intent);
            }
        } else { //非首次登录
            intent.setClass(SplashActivity.this, MainActivity.class);
            startActivity(intent);
        }

        if (timeCount != null) {
            timeCount.cancel();
        }

        if (loading != null) {
            loading.cancel();
        }
        finish();
    }

    /**
     * Reads a string from a named multi-process preferences file, or returns the given default
     * when the key is absent.
     */
    private String readJson(String spfName, String editName, String appId) {
        SharedPreferences spf = getSharedPreferences(spfName, MODE_MULTI_PROCESS);
        String content = spf.getString(editName, appId);
        return content;
    }

    @OnClick({R.id.jump_btn, R.id.image_splash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jump_btn:
                // isClick makes the skip button navigate once, even if it is tapped again before
                // the activity finishes.
                if (isClick) {
                    intent();
                    isClick = false;
                    if (timeCount != null) {
                        timeCount.cancel();
                    }
                }
                break;
            case R.id.image_splash:
                try {
                    // A tap counts only after the ad image has loaded. A laiyuanId of "7" opens
                    // GoodsDetailsActivity with lyNewsId. Otherwise a non-empty url opens
                    // FoodActivity for "8" or WebActivity for any other value. Each of these stops
                    // the countdown, and onActivityResult restarts it or moves on.
                    if (isClickAd) {
                        if (!StrUtil.isEmpty(laiyuanId) && laiyuanId.equals("7")) {
                            Intent intent = new Intent(this, GoodsDetailsActivity.class);
                            intent.putExtra("id",lyNewsId);
                            startActivityForResult(intent, REQUEST_CODE_WEB);
                            if (timeCount != null) {
                                timeCount.cancel();
                            }
                        } else if (!StrUtil.isEmpty(url)) {
                            if ("8".equals(laiyuanId)){
                                Intent intent = new Intent(this, FoodActivity.class);
                                intent.putExtra("url", url);
                                startActivityForResult(intent, REQUEST_CODE_WEB);
                            }else {
                                Intent intent = new Intent(this, WebActivity.class);
                                intent.putExtra("url", url);
                                startActivityForResult(intent, REQUEST_CODE_WEB);
                            }

                            if (timeCount != null) {
                                timeCount.cancel();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
        }
    }


    /**
     * Ad countdown timer whose ticks update the seconds label and can end the splash.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Reached only when a late tick skipped the one-second mark; intent() cancels the
            // timer otherwise.
            endTime();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left minus one: with 2500 ms left, 2500 / 1000 - 1 = 1, so the
            // label reads 1s. Below 2000 ms the value is 0 and endTime runs.
            tv_second.setText(millisUntilFinished / 1000 - 1 + "s");
            if (millisUntilFinished / 1000 - 1 == 0) {
                endTime();
            }
        }
    }

    /**
     * Fallback timer that does nothing on ticks; only its end matters.
     */
    class TimeCountLoading extends CountDownTimer {
        public TimeCountLoading(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            intent();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Refreshes cached content. Each HtmlCatch entry whose name is 1 passes to checkDownOver with
     * a file name built from the current app id; other names are ignored. Separately,
     * MyApplication.urlCacheInfos is replaced by the server's list. A failure of either request
     * leaves existing data as it was. Both requests share one params object.
     */
    private void getHtmlCatch() {
        RequestParams params = AppUtils.getParams(this);
        params.put("time", System.currentTimeMillis());
        NetworkManager.getHtmlCatch(this, params, new CallBack.ListCallback<ArrayList<HtmlCatch>>() {
            @Override
            public void onSuccess(ArrayList<HtmlCatch> data, int totalNum, int currentPage) {
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        int name = data.get(i).getName();
                        int size = data.get(i).getSize();
                        long index = data.get(i).getIndex();
                        String url = data.get(i).getUrl();
                        switch (name) {
                            case 1: //论坛首页
                                // The app id in the file name keeps pages for different ids in
                                // separate files.
                                checkDownOver(size, "bbs_index_" + new GetAppId(SplashActivity.this).getAppId() + ".html", url, index);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
        NetworkManager.getUrlCache(this, params, new CallBack.ListCallback<ArrayList<UrlCacheInfo>>() {
            @Override
            public void onSuccess(ArrayList<UrlCacheInfo> data, int totalNum, int currentPage) {
                MyApplication.urlCacheInfos.clear();
                MyApplication.urlCacheInfos.addAll(data);
            }

            @Override
            public void onFailure(String msg) {
            }
        }, 1);
    }

    /**
     * Writes one string to a named multi-process preferences file with commit, which blocks until
     * written. getTrack stores the app id here, and intent later reads it through readJson.
     */
    public void saveJson(String spfName, String editName, String content) {
        SharedPreferences spf = getSharedPreferences(spfName, MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString(editName, content);
        editor.commit();
    }

    /**
     * Reports this launch to the server; the response is ignored.
     */
    private void updateLoginTime() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.updateLoginTime(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Created while the activity is built on the main thread, so the IP sent from the worker
     * thread in initData is handled and passed to getTrack there.
     */
    @SuppressLint("NewApi")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String ip = (String) msg.obj;
            getTrack(ip);
        }
    };

    /**
     * Sends the IP to look up the app and city for this device. On success the app id and name are
     * saved under the AppId and CityName files. getHtmlCatch runs either way, so the page cache
     * follows the lookup.
     */
    private void getTrack(String ip) {
        RequestParams params = AppUtils.getParams(this);
        params.put("ip", ip);
        NetworkManager.getTrack(this, params, new CallBack.CommonCallback<TrackInfo>() {
            @Override
            public void onSuccess(TrackInfo data) {
                saveJson("AppId", "appid", data.getApp_id());
                saveJson("CityName", "cityname", data.getApp_name());
                getHtmlCatch();
            }

            @Override
            public void onFailure(String msg) {
                getHtmlCatch();
            }
        });
    }

    /**
     * Returns whether external storage write is already granted. If it is not, permission is
     * requested with code 0 and a toast is posted. It returns false at once without waiting for
     * the user's answer, so callers skip their work this time. The toast goes through the handler
     * because checkDownOver calls this from a worker thread.
     */
    public boolean getWritePermission() {
        boolean isPermission = false;
        if (ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SplashActivity.this,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeToast(SplashActivity.this,"请打开手机文件读写权限");
                }
            });
        }else {
            isPermission = true;
        }
        return isPermission;
    }


}
