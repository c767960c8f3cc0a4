/*
 * Hosts a page in a WebView built at runtime, whose URL comes from the launching intent with the
 * user's token, device, app version and location appended as query parameters. initView builds
 * that URL, colours the title and status bars, and adds the WebView and a loading view to the
 * frame; initData then loads the page and starts a 15-second TimeCount. A finished load, a load
 * error or the timer running out decides whether the loading view is dismissed or replaced by
 * noData or noNetwork. File choosers from the page come back through onActivityResult. OpenJsEvent
 * messages carrying JSON reload, refresh or close the screen, and most of them act only while
 * isTop is set.
 */
package com.melletix.android.chenssh.view.activity.food;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.CloseActivityEvent;
import com.melletix.android.chenssh.events.OpenJsEvent;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.StatusBarUtil;
import com.melletix.android.chenssh.view.activity.base.BaseWebviewActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodActivity extends BaseWebviewActivity {
    @BindView(R.id.iv_food_return)
    ImageView ivRetun;
    @BindView(R.id.tv_food_return)
    TextView tvReturn;
    @BindView(R.id.include_title)
    View includeTitle;
    @BindView(R.id.image_top_title_right)
    ImageView titleRight;
    private TextView title;
    private LinearLayout topReturn;
    private FrameLayout frameLayout;
    private WebView webView;
    private View viewLoading;
    private String url;
    private String getUrl;
    /**
     * True between onResume and onPause; EventBus delivers events to every registered instance, so
     * this flag limits closing and reloading to the one in the foreground.
     */
    private boolean isTop = false;
    /**
     * Milliseconds TimeCount waits for a load to reach 100% before treating it as a network
     * failure; ticks every 1000 ms are ignored.
     */
    private int time = 15000;
    private TimeCount timeCount = null;
    /**
     * Set by onReceivedError or by the timer, and cleared in onPageStarted; while set, a load
     * reaching 100% neither dismisses the loading view nor sets the title.
     */
    private boolean isError = false;
    /**
     * Script taken from the "url" field of the last "isVisibleDian" event and run by the right
     * title icon; it stays null until such an event arrives.
     */
    private String onClickStr;
    /**
     * Callback for the pre-Lollipop chooser path (request code FILECHOOSER_RESULTCODE);
     * uploadMessage serves the Lollipop path (request code 100).
     */
    private ValueCallback<Uri> mUploadMessage; // 表单的数据信息
    private static final int FILECHOOSER_RESULTCODE = 2;
    public ValueCallback<Uri[]> uploadMessage;
    private WebSettings webSettings;
    private int lifeshow;
    private RelativeLayout relativeTitle;
    /**
     * Set when a rebuilt URL replaces the page, so the next visit clears the history and back
     * cannot return to the old URL.
     */
    private boolean needClearHistory = false; // 下次更新访问记录时是否清除历史记录

    @Override
    public int initContentView() {
        return R.layout.activity_food;
    }

    @Override
    public void initView() {
        // Set up front so the caller gets RESULT_OK however this screen is left.
        setResult(RESULT_OK);
        title = (TextView) findViewById(R.id.text_top_title);
        topReturn = (LinearLayout) findViewById(R.id.top_title_return);
        frameLayout = (FrameLayout) findViewById(R.id.fragment_food);
        // View.findViewById checks the view itself first, so this returns includeTitle when the
        // included root keeps that id.
        relativeTitle = (RelativeLayout) includeTitle.findViewById(R.id.include_title);
        // Unregistered in onDestroy; the two onEventMainThread methods receive events on the main
        // thread.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        String action = intent.getAction(); // 获取意图中的动作
        lifeshow = intent.getIntExtra("lifeshow", 0);
        // Starts with "?", so it becomes the whole query of the page URL; e.g. token "abc" gives
        // "?token=abc&uuid=...".
        String str = "?token=" + TokenUtils.getToken(FoodActivity.this)
                + "&uuid=" + AppUtils.getUniquePsuedoID(FoodActivity.this)
                + "&app_id=" + new GetAppId(FoodActivity.this).getAppId()
                + "&app_ver=" + AppUtils.getVersionName(FoodActivity.this) + "&sys=android" + "&sys_ver=" + Build.VERSION.RELEASE
                + "&mbtype=" + Build.MODEL + "&lifeshow=" + lifeshow
                + "&latitude=" + MyApplication.latitude + "&longitude=" + MyApplication.longitude;
        // External links name the target page in their "url" query parameter. Only pages passing
        // isOwnPage get the suffix; otherwise url stays null. This branch skips order_id and the
        // title-bar colouring.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData(); // 获取意图中的数据
            if (uri != null && isOwnPage(uri.getQueryParameter("url")))
                url = uri.getQueryParameter("url") + str;
        } else {
            getUrl = intent.getStringExtra("url");
            // getStringExtra returns null for a missing extra, and string concatenation writes it
            // as "&order_id=null".
            url = getUrl + str + "&order_id=" + intent.getStringExtra("order_id");
            // A marker anywhere in the URL picks the light title bar. Only this branch places the
            // frame below the title bar.
            if (url.contains("cssh_shop_title_color_e")) {
                setStatusBar(R.color.color_e);
                relativeTitle.setBackgroundResource(R.color.color_e);
                title.setTextColor(getResources().getColor(R.color.textColor_3));
                ivRetun.setImageResource(R.mipmap.goods_image_title_return);
                tvReturn.setTextColor(getResources().getColor(R.color.textColor_3));
                AutoRelativeLayout.LayoutParams params = (AutoRelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.include_title);
                frameLayout.setLayoutParams(params);
            } else {
                setStatusBar(R.color.green);
                relativeTitle.setBackgroundResource(R.color.green);
                title.setTextColor(getResources().getColor(R.color.white));
                ivRetun.setImageResource(R.mipmap.arrow_left_white);
                tvReturn.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // Created here rather than in the layout, so onDestroy can detach it from frameLayout and
        // destroy it. viewLoading is added after it, so it draws on top.
        webView = new WebView(FoodActivity.this);
        viewLoading = LayoutInflater.from(this).inflate(R.layout.loading_popup, null);
        titleRight.setImageResource(R.mipmap.more_white);
        frameLayout.addView(webView);
        frameLayout.addView(viewLoading);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClickStr is null until an "isVisibleDian" event arrives, and the icon only
                // becomes visible through that event.
                loadJS(onClickStr, webView);
            }
        });
        showLoading();
        initWebView(url, webView, this, webChromeClient, webViewClient);
        // Setting even a null listener makes the view clickable, so the loading view swallows taps
        // instead of passing them to the page below.
        viewLoading.setOnClickListener(null);
        // Same rule as the back key in onKeyDown: step back through WebView history, and finish
        // only on the first page.
        topReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Whether a page that a link from outside names is one of the app's own (on its domain), which
     * alone are loaded with the user's token, device and location.
     */
    public static boolean isOwnPage(String page) {
        String host = page == null ? null : Uri.parse(page).getHost();
        return host != null && host.endsWith(".example");
    }

    @Override
    public void initData() {
        // Also called by the "reloadUrl" event. Each call restarts the 15 s timeout from zero,
        // cancelling any timer still running.
        webView.loadUrl(url);
        if (timeCount == null) {
            timeCount = new TimeCount(time, 1000);
            timeCount.start();
        } else {
            timeCount.cancel();
            timeCount.start();
        }
    }

    /**
     * The isDestroyed guards skip callbacks that arrive after onDestroy, when webView is already
     * null.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (getSupportFragmentManager().isDestroyed())
                return;
            if (newProgress == 100) {
                // A complete load stops the timeout, so TimeCount.onFinish cannot report a failure
                // for this page.
                timeCount.cancel();
                if (!isError) {
                    dismissLoading();
                    String strTitle = webView.getTitle();
                    // An empty title, or one containing that host string, is shown blank rather
                    // than displayed.
                    if (StrUtil.isEmpty(strTitle))
                        title.setText("");
                    else if (strTitle.contains("web.portal.example"))
                        title.setText("");
                    else
                        title.setText(webView.getTitle());
                }
            }
        }

        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
            // When the app cache quota is reached, the whole cache is cleared, disk files
            // included.
            if (!getSupportFragmentManager().isDestroyed())
                webView.clearCache(true);
        }

        // The openFileChooser overloads are not part of the public WebChromeClient API; older
        // WebView versions find them by name. Each overload ignores acceptType and asks only for
        // images, answering through mUploadMessage.
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            FoodActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        //For Android >= 5.0
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An unanswered earlier callback is given null first, because WebView does not open
            // another chooser until the previous callback has been answered.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                uploadMessage = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                // Returning false tells WebView that filePathCallback will not be called here,
                // which is why uploadMessage is cleared first.
                return false;
            }
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            FoodActivity.this.startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            FoodActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }
    };

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        @TargetApi(21)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // On API 21+ the default implementation calls the String overload below, which returns
            // null there, so this normally starts as null and loads from the network. URLs
            // containing these script names, e.g. ".../jquery.js?v=2", are served from bundled
            // assets instead. If the asset cannot be opened, the earlier response is kept.
            WebResourceResponse response = super.shouldInterceptRequest(view, request);
            String url = request.getUrl().toString();
            try {
                if (url.contains("jquery.js")) {
                    response = new WebResourceResponse("text/javascript", "UTF-8", getAssets().open("jquery.js"));
                } else if (url.contains("iscroll-r.js")) {
                    response = new WebResourceResponse("text/javascript", "UTF-8", getAssets().open("iscroll-r.js"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;
            // From API 21 WebView calls the request overload above, so only SDK 19 and lower
            // substitute assets here; on 20 and up this returns null.
            if (Build.VERSION.SDK_INT <= 19) {
                response = super.shouldInterceptRequest(view, url);
                try {
                    if (url.contains("jquery.js")) {
                        response = new WebResourceResponse("text/javascript", "UTF-8", getAssets().open("jquery.js"));
                    } else if (url.contains("iscroll-r.js")) {
                        response = new WebResourceResponse("text/javascript", "UTF-8", getAssets().open("iscroll-r.js"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // The flag is used once: clearing after the new page's visit is recorded leaves that
            // page as the only history entry.
            if (needClearHistory) {
                needClearHistory = false;
                view.clearHistory();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing ".apk" goes to the system as a VIEW intent. Every other URL is
            // loaded in this WebView, and returning true stops WebView from also navigating by
            // itself.
            if (url.endsWith(".apk") || url.contains(".apk")) {
                Intent intent = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(url));

                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared at each page start, so an error from an earlier load does not hide the
            // loading view for this one.
            isError = false;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (getSupportFragmentManager().isDestroyed())
                return;
            if (webView == null)
                return;
            // Runs the page's shareToFriends script after every finished load, including loads
            // started by reload events.
            loadJS("javascript:shareToFriends()", webView);
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (getSupportFragmentManager().isDestroyed())
                return;
            // The timer is cancelled so its onFinish cannot fire a second failure on top of this
            // one.
            showLoading();
            isError = true;
            timeCount.cancel();
            // Error code -14 shows noData; every other code shows noNetwork.
            if (errorCode == -14)
                noData();
            else
                noNetwork();
        }

        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Reposts form data automatically on a back or reload to a POST result, instead of the
            // default of not resending.
            resend.sendToTarget();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The SDK check mirrors which chooser path opened. On 21+, parseResult turns a cancelled
        // pick into null. On older versions the data Uri is passed only for RESULT_OK, and any
        // other request code shows the upload failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    uploadMessage = null;
                }
            }
        } else {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage) {
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else
                Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Load timeout: it is started by initData and cancelled at 100% progress or on an error; if
     * neither happens within 15 s, onFinish fires.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (getSupportFragmentManager().isDestroyed())
                return;
            // Stops the slow load so a late finish cannot replace the failure state.
            if (webView != null)
                webView.stopLoading();
            isError = true;
            showLoading();
            noNetwork();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    protected void onDestroy() {
        // Called first, so the fragment manager reports destroyed before webView is nulled and any
        // late WebView or timer callback returns early.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Detaching before destroy() keeps the WebView out of the view tree. Nulling it lets the
        // webView null checks in onPageFinished and onFinish skip it.
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * The message is JSON such as {"type":"reloadUrl","id":"4","url":"..."}. optString returns ""
     * for a missing key, so the equals checks below never see null, and malformed JSON is only
     * logged.
     */
    public void onEventMainThread(OpenJsEvent event) {
        try {
            JSONObject object = new JSONObject(event.getMsg());
            String type = object.optString("type");
            String refreshUrl = object.optString("url");
            String id = object.optString("id");
            if (type.equals("reloadUrl")) {
                // The match includes the query suffix, so only an event carrying exactly the
                // loaded URL, e.g. id "4" with url equal to url, reloads the page.
                if (id.equals("4") && refreshUrl.equals(url)) {
                    initData();
                }
            } else if (type.equals("CloseActivity")) {
                if (isTop)
                    finish();
            } else if (type.equals("isVisibleDian")) {
                if (isTop) {
                    titleRight.setVisibility(View.VISIBLE);
                    onClickStr = refreshUrl;
                }
            } else if (type.equals("shareSuccess")) {
                loadJS("javascript:shareSuccess()", webView);
            } else if (type.equals("updateAddr")) {
                if (isTop) {
                    // Rebuilt from getUrl with a fresh token and location but without order_id.
                    // needClearHistory makes the new page the first history entry.
                    url = getUrl + "?token=" + TokenUtils.getToken(FoodActivity.this)
                            + "&uuid=" + AppUtils.getUniquePsuedoID(FoodActivity.this)
                            + "&app_id=" + new GetAppId(FoodActivity.this).getAppId()
                            + "&app_ver=" + AppUtils.getVersionName(FoodActivity.this) + "&sys=android" + "&sys_ver=" + Build.VERSION.RELEASE
                            + "&mbtype=" + Build.MODEL + "&lifeshow=" + lifeshow
                            + "&latitude=" + MyApplication.latitude + "&longitude=" + MyApplication.longitude;
                    needClearHistory = true;
                    webView.loadUrl(url);
                }
            } else {
                // Unmatched types fall back on the id. For id "5" the URL is rebuilt only in the
                // foreground, but the current url is reloaded either way.
                if (id.equals("4")) {
                    loadJS("javascript:refreshH5()", webView);
                } else if (id.equals("5")) {
                    if (isTop) {
                        url = getUrl + "?token=" + TokenUtils.getToken(FoodActivity.this)
                                + "&uuid=" + AppUtils.getUniquePsuedoID(FoodActivity.this)
                                + "&app_id=" + new GetAppId(FoodActivity.this).getAppId()
                                + "&app_ver=" + AppUtils.getVersionName(FoodActivity.this) + "&sys=android" + "&sys_ver=" + Build.VERSION.RELEASE
                                + "&mbtype=" + Build.MODEL + "&lifeshow=" + lifeshow
                                + "&latitude=" + MyApplication.latitude + "&longitude=" + MyApplication.longitude;
                        needClearHistory = true;
                    }
                    webView.loadUrl(url);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void onEventMainThread(CloseActivityEvent event) {
        // Every registered instance receives this event, but only the foreground one closes.
        if (isTop)
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isTop = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isTop = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history before finishing. The method returns false for every
        // key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        return false;
    }

    // 设置状态栏
    private void setStatusBar(int drawable) {
        CustomStatusBarUtil.fitsSystemWindows(FoodActivity.this, true);
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(drawable));
        } else {
            clearActionBarShadow(FoodActivity.this);
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            //为状态栏着色
            View statusBarView = new View(FoodActivity.this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(FoodActivity.this));
            statusBarView.setBackgroundColor(getResources().getColor(drawable));
            decorView.addView(statusBarView, lp);
        }
        if (drawable == R.color.color_e) {
            StatusBarUtil.StatusBarLightMode(FoodActivity.this);
        }
    }

    private void clearActionBarShadow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires an AppCompatActivity; the elevation is cleared only when a support
            // action bar exists.
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (supportActionBar != null)
                supportActionBar.setElevation(0f);
        }
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Reads the framework's own status_bar_height dimension; if it is not found, 0 is returned
        // and the added status bar view has no height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
