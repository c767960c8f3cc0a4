/*
 * Base for shop screens. onCreate sets the subclass layout, may restart at MainActivity, registers
 * with EventBus, switches to full screen, binds views, and then runs initView followed by
 * initData. The loading, failure, no-network and no-data helpers look up shared overlay views by
 * id on each call and swap their visibility; their retry taps call initData again. The isLoading
 * flag and the cached animation are shared across these helpers. onDestroy undoes the EventBus
 * registration.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.widget.SildingFinishLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import de.greenrobot.event.EventBus;

public abstract class BaseShopActivity extends AutoLayoutActivity {
    /**
     * This is true while a load animation is running; retry taps in loadFail are ignored while it
     * is set.
     */
    private boolean isLoading = false;
    private RelativeLayout loadView;
    private AnimationDrawable animationDrawable;
    private ImageView imageView;
    private TextView hint;
    private LinearLayout loadingView;
    private LinearLayout noNetwork;
    private Button btn;
    TextView refreshText;
    private LinearLayout noDate;
    private SildingFinishLayout sildingFinishLayout;
    /**
     * Created with the activity on the main thread; it is used to post a toast after a permission
     * request.
     */
    private Handler handler = new Handler();


    /**
     * Subclasses supply the layout id through initContentView, set up views in initView, and load
     * content in initData; initData is also the entry point for every retry.
     */
    public abstract void initView();

    public abstract void initData();

    public abstract int initContentView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound ids cannot be found.
        setContentView(initContentView());
        // When the flag is -1, protectApp starts MainActivity and calls finish. finish does not
        // return early, so the rest of onCreate still registers with EventBus and runs the init
        // methods.
        if (MyApplication.flag == -1) {
            protectApp();
        }
        EventBus.getDefault().register(this);
        CustomStatusBarUtil.fullScreen(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void protectApp() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed and it is brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with MobclickAgent.onPause in onPause, so that analytics records each
        // period the screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastUtils.cancelToast();
        // The first argument is 0, so there is no enter animation; the closing screen slides out
        // to the right.
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    /**
     * The views are looked up on every call, so a layout without R.id.loading is left unchanged. A
     * missing hint view throws, and the exception is silently swallowed.
     */
    public void showLoading() {
        try {
            loadView = (RelativeLayout) findViewById(R.id.loading);
            imageView = (ImageView) findViewById(R.id.image_loading_popup);
            hint = (TextView) findViewById(R.id.text_loading_hint);
            if (loadView != null) {
                loadView.setVisibility(View.VISIBLE);
                hint.setVisibility(View.GONE);
                if (imageView != null) {
                    // The drawable is loaded once and reused, so loadFail, noNetwork and
                    // dismissLoading start and stop this same animation.
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.load_pic);
                    }
                    imageView.setImageDrawable(animationDrawable);
                    // Without network the first frame is shown but not animated, and isLoading
                    // stays false.
                    if (AppUtils.isNetworkAvailable(this)){
                        animationDrawable.start();
                        isLoading = true;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void loadFail() {
        try {
            hint = (TextView) findViewById(R.id.text_loading_hint);
            loadView = (RelativeLayout) findViewById(R.id.loading);
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            hint.setVisibility(View.VISIBLE);
            isLoading = false;
            hint.setText("点击屏幕 重新加载");
            // The listener is replaced on each call, so the whole overlay becomes a tap target for
            // retrying.
            loadView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (AppUtils.isNetworkAvailable(BaseShopActivity.this)) {
                        // The first tap sets isLoading, so later taps are ignored until loadFail
                        // or noNetwork clears it. initData can therefore run again, and subclasses
                        // must handle repeated calls.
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
                        ToastUtils.makeToast(BaseShopActivity.this, "请检查网络");
                    }
                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * This replaces ll_loading with linear_no_network. If ll_loading is absent, nothing changes.
     * Other missing views throw, and the exception is swallowed.
     */
    public void noNetwork() {
        try {
            hint = (TextView) findViewById(R.id.text_loading_hint);
            loadingView = (LinearLayout) findViewById(R.id.ll_loading);
            noNetwork = (LinearLayout) findViewById(R.id.linear_no_network);
            btn = (Button) findViewById(R.id.btn);
            refreshText = (TextView) findViewById(R.id.refresh_text);
            isLoading = false;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
                noNetwork.setVisibility(View.VISIBLE);
                refreshText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isNetworkAvailable(BaseShopActivity.this)) {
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
                            ToastUtils.makeToast(BaseShopActivity.this, "请检查网络");
                        }
                    }
                });
            }
        } catch (Exception e) {

        }


    }

    /**
     * The key maps to the last time the network was used. First call: the stored value is 0, the
     * gap is at least 7,200,000 ms (two hours), so if the network is up it uses LOAD_DEFAULT and
     * stores the current time. A call thirty minutes later sees 1,800,000 ms, which is below the
     * limit, so it uses cache first. Offline calls never update the time, so the next online call
     * refreshes. getPreferences is scoped to the activity class.
     */
    public void getLoadingTime(String key, WebSettings webSettings) {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        long highScore = sharedPref.getLong(key, 0);
        if (((System.currentTimeMillis() - highScore) >= 2 * 60 * 60 * 1000) && AppUtils.isNetworkAvailable(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存模式
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putLong(key, System.currentTimeMillis());
            // commit writes synchronously on the calling thread before the method returns.
            editor.commit();
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 缓存模式
        }


    }


    /**
     * There are no null checks here, so a layout lacking either view throws, and the exception is
     * swallowed.
     */
    public void noData() {
        try {
            loadingView = (LinearLayout) findViewById(R.id.ll_loading);
            noDate = (LinearLayout) findViewById(R.id.linear_no_data);
            loadingView.setVisibility(View.GONE);
            noDate.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }


    }

    /**
     * This only hides loadView if an earlier showLoading or loadFail stored it. It does not reset
     * isLoading.
     */
    public void dismissLoading() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (loadView != null) {
            loadView.setVisibility(View.GONE);
        }
    }

    /**
     * With HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED stays open.
     */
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

    /**
     * 禁止系统修改字体大小
     */
    @Override
    public Resources getResources() {
        // Every call resets the shared Resources configuration to default values before returning
        // it. This affects all callers, including the drawable load in showLoading.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * The id must name a SildingFinishLayout in the current layout. Otherwise the null result
     * throws here, and that exception is not caught.
     */
    public void findSildFinish(int sildFinish, View view) {
        sildingFinishLayout = (SildingFinishLayout) findViewById(sildFinish);
        sildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                BaseShopActivity.this.finish();
            }
        });
        sildingFinishLayout.setTouchView(view);
    }

    /**
     * This returns true only when the permission is already granted. Otherwise it requests the
     * permission with request code 0 and returns false without waiting for the answer, so callers
     * must try again later. The toast is posted so that it runs after this call returns.
     */
    public boolean getWritePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeToast(BaseShopActivity.this, "请打开手机文件读写权限");
                }
            });
            return false;
        } else return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in onCreate. Without it, the default EventBus would keep
        // referencing the destroyed activity.
        EventBus.getDefault().unregister(this);
        setContentView(R.layout.layout_view_null);
    }

}
