/*
 * Abstract base for the app's screens. onCreate sets the layout from initContentView, binds views
 * with ButterKnife, then runs initView and initData in that order. If the fragment manager is
 * already destroyed, it restarts from the splash screen instead. It also supplies loading, retry,
 * no-network and no-data overlays that look up fixed view ids in the subclass layout, so they only
 * work when that layout includes them. Other helpers handle session analytics, WebView cache
 * timing, swipe-to-close, a user-grade fetch and the storage permission.
 */
package com.melletix.android.chenssh.view.activity.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.UserInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.launcher.SplashActivity;
import com.melletix.android.chenssh.view.widget.SildingFinishLayout;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

public abstract class BaseActivity extends AutoLayoutActivity {
    private LinearLayout loadingView, noDate, noNetwork;
    /**
     * Guards the loadFail retry so that repeated taps during one reload call initData only once;
     * showLoading sets it only when the network is available.
     */
    private boolean isLoading = false;
    private Handler handler = new Handler();
    private TextView hint;
    TextView refreshText;
    /**
     * Created lazily in showLoading and shared by the loading, fail and no-network views; it stays
     * null if showLoading never found the image view.
     */
    private AnimationDrawable animationDrawable;
    private RelativeLayout loadView;
    private Button btn;
    private ImageView imageView;
    private SildingFinishLayout sildingFinishLayout;

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding so that ButterKnife and initView can find the views.
        setContentView(initContentView());
        if (this.getSupportFragmentManager().isDestroyed()) {
            protectApp();
        } else {
            // A flag of -1 starts the splash screen and finishes this activity, but the code falls
            // through, so binding, initView and initData still run.
            if (MyApplication.flag == -1) {
                protectApp();
            }
            ButterKnife.bind(this);
            initView();
            initData();
        }
    }

    /**
     * CLEAR_TOP removes activities above an existing splash instance, and finish keeps Back from
     * returning here.
     */
    protected void protectApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);       //统计时长
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastUtils.cancelToast();
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    /*刷新加载界面*/
    public void showReloading(final View.OnClickListener onClickListener) {
        // Both containers must be in the layout; otherwise it only hides the basic loading view
        // and the listener is not attached.
        LinearLayout showLoadingDateException = (LinearLayout) findViewById(R.id.ll_loading);
        LinearLayout showReloadingHomeBanner = (LinearLayout) findViewById(R.id.ll_reload);
        if (showLoadingDateException != null && showReloadingHomeBanner != null) {
            showLoadingDateException.setVisibility(View.GONE);
            showReloadingHomeBanner.setVisibility(View.VISIBLE);
            showReloadingHomeBanner.setOnClickListener(onClickListener);

        } else {
            dismissLoading();
        }
    }

    /*基础加载界面*/
    public void showLoading() {
        // Views are looked up again on each call. The hint is touched only when loadView exists,
        // so any layout with the loading container needs the hint text too.
        loadView = (RelativeLayout) findViewById(R.id.loading);
        imageView = (ImageView) findViewById(R.id.image_loading_popup);
        hint = (TextView) findViewById(R.id.text_loading_hint);
        if (loadView != null) {
            loadView.setVisibility(View.VISIBLE);
            hint.setVisibility(View.GONE);
            if (imageView != null) {
                if (animationDrawable == null) {
                    animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.load_pic);
                }
                imageView.setImageDrawable(animationDrawable);
                // Without network the overlay shows a still frame and isLoading stays false, so a
                // later loadFail retry can still run.
                if (AppUtils.isNetworkAvailable(this)) {
                    animationDrawable.start();
                    isLoading = true;
                }
            }
        }
    }

    /*请求数据失败调用*/
    public void loadFail() {
        hint = (TextView) findViewById(R.id.text_loading_hint);
        loadView = (RelativeLayout) findViewById(R.id.loading);

        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        hint.setVisibility(View.VISIBLE);
        isLoading = false;
        hint.setText("点击屏幕 重新加载");
        // The retry listener covers the whole loading container. A tap reruns initData only when
        // there is network and no reload is marked in progress.
        loadView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppUtils.isNetworkAvailable(BaseActivity.this)) {
                    if (!isLoading) {
                        isLoading = true;
                        if (animationDrawable != null) {
                            animationDrawable.start();
                        }
                        hint.setVisibility(View.GONE);
                        hint.setText("努力加载中...");
                        initData();
                    }
                } else {
                    ToastUtils.makeToast(BaseActivity.this, "请检查网络");
                }
            }
        });
    }

    /*无网络*/
    public void noNetwork() {
        hint = (TextView) findViewById(R.id.text_loading_hint);
        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        noNetwork = (LinearLayout) findViewById(R.id.linear_no_network);
        btn = (Button) findViewById(R.id.btn);
        refreshText = (TextView) findViewById(R.id.refresh_text);
        isLoading = false;
        // Only loadingView is checked; noNetwork, refreshText and hint are assumed present
        // whenever it is.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            noNetwork.setVisibility(View.VISIBLE);

            // Each tap with network swaps back to the loading container and reruns initData.
            refreshText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isNetworkAvailable(BaseActivity.this)) {
                        isLoading = true;
                        if (animationDrawable != null) {
                            animationDrawable.start();
                        }
                        loadingView.setVisibility(View.VISIBLE);
                        noNetwork.setVisibility(View.GONE);
                        hint.setVisibility(View.GONE);
                        hint.setText("努力加载中...");
                        initData();
                    } else {
                        ToastUtils.makeToast(BaseActivity.this, "请检查网络");
                    }
                }
            });
        }

    }

    /*判断webview缓存时间 2小时*/
    public void getLoadingTime(String url, WebSettings settings) {
        // Timestamps are kept per URL in this activity's private preferences. A missing key reads
        // as 0, so the first visit always counts as stale.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        long defaultTime = 0;
        long highScore = sharedPref.getLong(url, defaultTime);
        // 7200000 ms is 2 hours. A last fetch 3 hours ago with network gives LOAD_DEFAULT and a
        // new timestamp; a fetch 1 hour ago, or no network, gives cache-first.
        if (System.currentTimeMillis() - highScore >= 7200000 && AppUtils.isNetworkAvailable(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            SharedPreferences.Editor editor = sharedPref.edit();
            // The time is saved when the network load is chosen, not when the page finishes, so
            // the next refresh waits 2 hours either way.
            editor.putLong(url, System.currentTimeMillis());
            editor.commit();
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    /*无数据*/
    public void noData() {
        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        noDate = (LinearLayout) findViewById(R.id.linear_no_data);
        loadingView.setVisibility(View.GONE);
        noDate.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the loadView found by the last showLoading, so it changes nothing if showLoading
     * never ran; isLoading is left unchanged.
     */
    public void dismissLoading() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (loadView != null) {
            loadView.setVisibility(View.GONE);
        }
    }

    public void hideTheSoftKeyboard() {
        try {
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {

        // Each call resets the shared Resources to a default Configuration, including a font scale
        // of 1, so the system font size does not change text size.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    //侧滑关闭
    public void findSildFinish(int id, View view) {
        // The id must name a SildingFinishLayout in the current layout. A completed swipe finishes
        // the activity, and the given view is set as the layout's touch view.
        sildingFinishLayout = (SildingFinishLayout) findViewById(id);
        sildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                BaseActivity.this.finish();
            }
        });
        sildingFinishLayout.setTouchView(view);
    }


    public void getUserInfo1() {
        // On success, only the grade is saved, in the app-wide "UserInfo" preferences; failures
        // are ignored.
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getUserInfo1(this, params, new CallBack.CommonCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    SharedPreferences sharedPref = MyApplication
                            .getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("grade", data.getGrade());
                    editor.commit();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public boolean getWritePermission() {
        boolean result = false;
        // Returns true only if the permission is already granted. Otherwise it requests it with
        // code 0 and returns false at once, so the caller must try again after the user answers.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeToast(BaseActivity.this, "请打开手机文件读写权限");
                }
            });
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide is paused only on the main thread, for an activity that is not finishing and, on
        // API 17+, not destroyed, because Glide.with rejects destroyed activities.
        if (Util.isOnMainThread() && !isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
            Glide.with(this).pauseRequests();
        }
    }
}
