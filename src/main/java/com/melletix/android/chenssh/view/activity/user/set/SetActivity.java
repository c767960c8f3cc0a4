/*
 * Runs the settings screen: push toggle, cache size display and clearing, feedback and about
 * links, version check with APK download, and logout. onClick dispatches on the clicked view id.
 * Clearing the cache marks the label as in progress, empties several stores, and, on a worker
 * thread, deletes old saved pages. A handler message then asks the server for the page list, and
 * checkDownOver downloads changed pages again. Shared state includes MyApplication.isPush and
 * isLogin, plus url and versionData, which the version check fills and update() reads.
 */
package com.melletix.android.chenssh.view.activity.user.set;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.interfaces.OnRemindSureClickListener;
import com.melletix.android.chenssh.model.HtmlCatch;
import com.melletix.android.chenssh.model.UpdateVersion;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.service.DownloadService;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.DataCleanManager;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.SignOutApp;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.util.WebViewUtil;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.FeedbackActivity;
import com.melletix.android.chenssh.view.widget.RemindDialog;
import com.melletix.android.chenssh.view.widget.UpdateVersionDialog;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置View
 */
public class SetActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_setting_cache_size)
    TextView cacheSize;
    @BindView(R.id.text_setting_version)
    TextView version;
    @BindView(R.id.btn_setting_exit)
    Button btnExit;
    @BindView(R.id.image_state)
    ImageView openPush;
    @BindView(R.id.tishi)
    TextView tishi;

    private String cacheDirPath;

    private RemindDialog exitDialog;

    private UpdateVersionDialog updateDialog;

    /**
     * Download address from the last successful version check. update() reads it when the user
     * confirms the dialog.
     */
    private String url;

    private DbService dbService;

    /**
     * Cached result of the first successful version check. Later clicks reuse it without a network
     * call.
     */
    private UpdateVersion versionData;

    /**
     * Provides the app id that forms part of the saved page's file name in getHtmlCatch.
     */
    private GetAppId getAppId;

    @Override
    public int initContentView() {

        return R.layout.setting_activity;

    }

    @Override
    public void initView() {

        getAppId = new GetAppId(SetActivity.this);

        version.setText(AppUtils.getVersionName(this));

        // The logout button is visible only while the user is logged in.
        if (MyApplication.isLogin) btnExit.setVisibility(View.VISIBLE);
        else btnExit.setVisibility(View.GONE);

        // The push icon and hint text mirror the global push flag. The hint is shown only while
        // push is stopped.
        if (MyApplication.isPush){

            tishi.setVisibility(View.GONE);

            openPush.setImageResource(R.mipmap.start_push);

        }else{

            openPush.setImageResource(R.mipmap.stop_push);

            tishi.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void initData() {

        getCacheSize();

    }

    /**
     * 获取缓存大小
     */
    public void getCacheSize() {

        try {

            String size = DataCleanManager.getTotalCacheSize(this);

            cacheSize.setText(size);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * The dialog is built once and reused. Confirming signs out, sets result -1
     * (Activity.RESULT_OK) for the caller, and closes the screen.
     */
    public void showExitDialog() {

        if (exitDialog == null) {

            exitDialog = new RemindDialog(this, new OnRemindSureClickListener() {
                @Override
                public void onClick(View view, String id) {

                    //退出登录
                    SignOutApp.signOut(SetActivity.this);

                    setResult(-1);

                    finish();

                }
            }, "您确定要退出吗？");
        }

        exitDialog.show();

    }

    /**
     * The dialog is built on the first call only. Title and content passed on later calls are not
     * applied, because the existing instance is shown again.
     */
    public void showUpdateDialog(String title, String content) {

        if (updateDialog == null) {

            updateDialog = new UpdateVersionDialog(this, new OnRemindSureClickListener() {
                @Override
                public void onClick(View view, String id) {

                    update();
                }
            }, title, content);
        }

        updateDialog.show();
    }


    /**
     * Three checks run in order: SD card present, AppUtils.getSDFreeSize() at least 60, and file
     * permission. The first failure shows a toast and stops. Otherwise DownloadService receives
     * url and a file name built from the current version code plus one; code 12 gives
     * "chengssh_13.apk".
     */
    public void update() {

        if (!AppUtils.isHaveSD()) {

            ToastUtils.makeToast(this, "未找到SD卡");
            return;
        }

        if (AppUtils.getSDFreeSize() < 60) {

            ToastUtils.makeToast(this, "SD卡内存不足");
            return;
        }

        if (!AppUtils.getPermisson(this)) {

            ToastUtils.makeToast(this, "请在设置中允许文件操作权限");
            return;
        }

        Intent intent = new Intent(this, DownloadService.class);

        intent.putExtra("url", url);

        intent.putExtra("name", "chengssh_" + (AppUtils.getVersionCode(this) + 1) + ".apk");

        startService(intent);
    }

    public void cleanCache() {

        // The handler is created on the calling UI thread, so the delayed runnable can update
        // cacheSize. Clearing and the "0KB" label happen 2000 ms later.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                DataCleanManager.clearAllCache(SetActivity.this);

                cacheSize.setText("0KB");

                ToastUtils.makeToast(SetActivity.this, "缓存清理完成");

            }
        }, 2000);
    }

    public void updateVersion() {

        // Only the first click queries the server. A response with a non-null update URL is cached
        // and shown. Any failure is reported as already being the latest version.
        if (versionData == null) {

            RequestParams params = AppUtils.getParams(this);

            params.put("name", AppUtils.getVersionName(this));

            NetworkManager.updateVersion(this, params, new CallBack.CommonCallback<UpdateVersion>() {
                @Override
                public void onSuccess(UpdateVersion data) {

                    if (data != null && data.getUpdate_url() != null) {

                        versionData = data;

                        url = versionData.getUpdate_url();

                        showUpdateDialog("发现新版本" + versionData.getName(), versionData.getInfo());

                    }

                }

                @Override
                public void onFailure(String msg) {

                    ToastUtils.makeToast(SetActivity.this, "当前是最新版本");
                }
            });
        } else {

            showUpdateDialog("发现新版本V" + versionData.getName(), versionData.getInfo());
        }

    }

    @OnClick({R.id.image_state, R.id.top_title_return, R.id.ll_setting_feedback, R.id.ll_setting_about_us, R.id.ll_setting_clean_cache, R.id.ll_setting_update_version, R.id.btn_setting_exit})
    public void onClick(View view) {

        Intent intent = new Intent();

        switch (view.getId()) {
            // Stops or resumes JPush and flips MyApplication.isPush, then updates the icon and
            // hint to match.
            case R.id.image_state:

                if (MyApplication.isPush){

                    JPushInterface.stopPush(getApplicationContext());

                    MyApplication.isPush = false;

                    openPush.setImageResource(R.mipmap.stop_push);

                    tishi.setVisibility(View.VISIBLE);

                }else{


                    JPushInterface.resumePush(getApplicationContext());

                    MyApplication.isPush = true;

                    openPush.setImageResource(R.mipmap.start_push);

                    tishi.setVisibility(View.GONE);

                }

                break;
            case R.id.top_title_return:

                finish();


                break;
            case R.id.ll_setting_feedback:

                intent.setClass(this, FeedbackActivity.class);

                startActivity(intent);

                break;
            case R.id.ll_setting_about_us:

                intent.setClass(this, AboutUsActivity.class);

                intent.putExtra("type",1);

                startActivity(intent);

                break;
            case R.id.ll_setting_clean_cache:

                if (!ViewUtils.isEmpty(cacheSize)) {

                    // "0KB" is the text cleanCache writes, so a tap after clearing only shows a
                    // toast. The in-progress label set below blocks repeated taps until the
                    // delayed clear replaces it.
                    if (cacheSize.getText().toString().equals("0KB")) {

                        ToastUtils.makeToast(this, "缓存已经全部清理");

                    } else if (!cacheSize.getText().toString().equals("正在清理")) {

                        cacheSize.setText("正在清理");

                        // Four clearing steps start here: comments, the delayed general cache
                        // clear, the web view cache directories plus saved pages, and the cached
                        // preference values.
                        StrUtil.clearComment(SetActivity.this);

                        cleanCache();

                        clearWebViewCache();

                        clearSharedPreferences();
                    }
                }

                break;
            case R.id.ll_setting_update_version:

                updateVersion();

                break;
            case R.id.btn_setting_exit:

                if (Constants.userIconFile.exists()) {

                    Constants.userIconFile.delete();

                }

                showExitDialog();

                break;


        }

    }

    /**
     * Resets three preference files: each stored string is set to empty and each timestamp to 0.
     * Each file is committed synchronously on the UI thread.
     */
    private void clearSharedPreferences(){

        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("shopHtml", 0);
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        editor1.putString("html", "");
        editor1.putLong("time", 0);
        editor1.commit();


        SharedPreferences sharedPreferences2 = MyApplication.getInstance().getSharedPreferences("shopProvenanceCity", 0);
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
        editor2.putString("city", "");
        editor2.putLong("time", 0);
        editor2.commit();


        SharedPreferences sharedPreferences3 = MyApplication.getInstance().getSharedPreferences("shopProvenanceGoods", 0);
        SharedPreferences.Editor editor3 = sharedPreferences3.edit();
        editor3.putString("goods", "");
        editor3.putLong("time", 0);
        editor1.putString("appId", "");
        editor3.commit();

    }

    /**
     * Deletes two web view cache directories on the calling thread. On a worker thread it then
     * deletes old files under FilePath2 and sends message 1. The handler answers by requesting a
     * fresh page list.
     */
    public void clearWebViewCache(){

        File webview1 = new File(getFilesDir().getAbsolutePath()+"/webcache");

        File webview2 = new File(getCacheDir().getAbsolutePath()+"/webviewCache");

        if (null != webview2 && webview2.exists()){

            deleteFile(webview2);
        }

        if (null != webview1 && webview1.exists()){

            deleteFile(webview1);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                AppUtils.deleteOldFile(Constants.FilePath2);

                handler.sendEmptyMessage(1);

            }
        }).start();

    }

    /**
     * Created with the activity on the UI thread, so handleMessage runs there. Any message,
     * whatever its what value, triggers getHtmlCatch.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            getHtmlCatch();

        }
    };

    /**
     * Deletes recursively, children first, because a directory must be empty before it can be
     * deleted. The final delete removes a directory once its contents are gone.
     */
    public void deleteFile(File file){
        if(file.exists()){
            if(file.isFile()){
                file.delete();
            } else if(file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    private void getHtmlCatch(){

        RequestParams params = AppUtils.getParams(this);

        // The current time in milliseconds is sent as the "time" parameter.
        params.put("time", System.currentTimeMillis());

        NetworkManager.getHtmlCatch(this, params, new CallBack.ListCallback<ArrayList<HtmlCatch>>() {
            @Override
            public void onSuccess(ArrayList<HtmlCatch> data, int totalNum, int currentPage) {

                if(data != null && data.size() > 0){

                    for (int i = 0; i < data.size(); i++) {

                        int name = data.get(i).getName();

                        int size = data.get(i).getSize();

                        long index = data.get(i).getIndex();

                        String url = data.get(i).getUrl();

                        // Only entries with name 1 are handled. That page is saved as
                        // "bbs_index_<appId>.html", and all other entries are ignored.
                        switch (name){

                            case 1:

                                checkDownOver(size, "bbs_index_" + getAppId.getAppId() +".html", url, index);

                                break;

                        }

                    }
                }

            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }

    /**
     * 检查是否下载完整
     */
    private void checkDownOver(final int size, final String name, final String url, final long index){

        // The download is blocking I/O, so it runs on its own thread rather than on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Without write permission nothing is saved, and the stored index stays unchanged.
                if (getWritePermission()){

                    // A preference file named after the page file stores the index and size of the
                    // last complete download.
                    SharedPreferences sharedPref = MyApplication.getInstance().getSharedPreferences(name, 0);

                    File folder = new File(Constants.FilePath1);

                    if (!folder.exists()){

                        folder.mkdir();
                    }

                    File folder2 = new File(Constants.FilePath2);

                    if (!folder2.exists()){

                        folder2.mkdirs();
                    }


                    File file = new File(Constants.FilePath2 + name);

                    long shareIndex = sharedPref.getLong("index", 0);

                    // Downloads again when the server index is newer or the file is missing. For
                    // example, stored 3 and server 5 downloads; stored 5, server 5 and file
                    // present skips. The millisecond query string keeps caches from serving an old
                    // copy.
                    if (shareIndex < index || !file.exists()){

                        int loadSize = WebViewUtil.save(url + "?" + System.currentTimeMillis(),file);

                        // A byte count that differs from the expected size counts as incomplete.
                        // The file is deleted and the preferences stay untouched, so the next
                        // round retries.
                        if (size!=loadSize){

                            file.delete();

                        }else{

                            SharedPreferences.Editor editor = sharedPref.edit();

                            editor.putInt("size", size);

                            editor.putLong("index", index);

                            editor.commit();
                        }

                    }

                }

            }
        }).start();


    }
}
