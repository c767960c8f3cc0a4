/*
 * Runs a search screen with a text box and a three-column grid of nine categories. Pressing search
 * with no category chosen (type 0) calls NetworkManager.SearchAll. That either opens FoodActivity
 * with a server-given URL or fills llAll with one list per result section. Choosing a category,
 * from the grid or from a result item, goes to getTypeData. The first such call builds a WebView,
 * loads the category page with a device query string and starts a 30-second timeout. Later calls
 * only run a JavaScript search function in that page. The fields type, title, isFirst, isError and
 * isCancel carry this state between the click handlers, the WebViewClient callbacks and TimeCount.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.SearchHomeInfo;
import com.melletix.android.chenssh.model.shop.SearchResultInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.MyStaggeredGridLayoutManager;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.melletix.android.chenssh.view.adapter.shop.BenDiAdapter;
import com.melletix.android.chenssh.view.adapter.shop.FuLiAdapter;
import com.melletix.android.chenssh.view.adapter.shop.HouseAdapter;
import com.melletix.android.chenssh.view.adapter.shop.MarketAdapter;
import com.melletix.android.chenssh.view.adapter.shop.SearchHomeAdapter;
import com.melletix.android.chenssh.view.adapter.shop.ShopAdapter;
import com.melletix.android.chenssh.view.adapter.shop.ShopStoreAdapter;
import com.melletix.android.chenssh.view.adapter.shop.SubjectAdapter;
import com.melletix.android.chenssh.view.adapter.shop.ZhaoPinAdapter;
import com.melletix.android.chenssh.view.adapter.shop.ZiXunAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeActivity extends BaseShopActivity {

    /**
     * Base URL for category pages; getTypeData appends
     * "classify-app_id-<id>-type-<n>-appver-<ver>-title-<title>" to it.
     */
    private static final String SEARCH_URL = "http://h5.shop.example/newsearch/";

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.recycle_search_home)
    RecyclerView recycleSearchHome;
    @BindView(R.id.linear_search_home)
    LinearLayout linearSearchHome;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_web)
    FrameLayout llWeb;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Filled by initData with nine entries whose ids 1 to 9 match the cases in getTypeData.
     */
    private List<SearchHomeInfo> list = new ArrayList<>();
    private SearchHomeAdapter searchHomeAdapter;
    /**
     * 0 means no category is chosen, so submitting runs the aggregated search; 1 to 9 select a
     * case in getTypeData.
     */
    private int type = 0;
    /**
     * JavaScript call for the current category, built by getTypeData and run through loadJS once
     * the page has loaded.
     */
    private String ajax;
    /**
     * Created on the first getTypeData call, reused for every later category, and destroyed in
     * onDestroy.
     */
    private WebView webView;
    /**
     * Trimmed search text, read when search is pressed and cleared when a grid category is picked.
     */
    private String title = "";
    private String url;
    private TimeCount timeCount = null;
    /**
     * Set on a load error or timeout so onPageFinished leaves the loading state in place;
     * onPageStarted resets it.
     */
    private boolean isError = false;
    /**
     * Timeout in milliseconds: 30000 ms is 30 s, with ticks every 1000 ms.
     */
    private int time = 30000;
    /**
     * True until the WebView has been built and loaded; after that getTypeData only injects
     * JavaScript.
     */
    private boolean isFirst = true;
    /**
     * Stays true until a page finishes loading; TimeCount.onFinish reports failure only while it
     * is true.
     */
    private boolean isCancel = true;

    @Override
    public int initContentView() {
        return R.layout.activity_search_home;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);

        // The screen opens on the category grid with the results area hidden.
        llResult.setVisibility(View.GONE);
        linearSearchHome.setVisibility(View.VISIBLE);

        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hintKeyboard(SearchHomeActivity.this);
                // The text is read at click time, and the current type decides between the
                // aggregated search and the web category page.
                title = editContent.getText().toString().trim();
                if (type == 0) {
                    getAllData();
                } else {
                    getTypeData(type);
                }
            }
        });
    }

    private void getAllData() {
        showLoading();
        // Old result lists are removed first so that repeated searches do not stack sections under
        // each other.
        llWeb.setVisibility(View.GONE);
        llAll.setVisibility(View.VISIBLE);
        llAll.removeAllViews();
        RequestParams params = AppUtils.getParams(this);
        params.put("page", "1");
        params.put("title", title);
        NetworkManager.SearchAll(this, params, new CallBack.CommonCallback<SearchResultInfo>() {
            @Override
            public void onSuccess(SearchResultInfo data) {
                dismissLoading();
                // A non-empty URL from the server wins: FoodActivity opens with a colour suffix
                // appended, and any lists are ignored.
                if (!StrUtil.isEmpty(data.getUrl())) {
                    Intent intent = new Intent(SearchHomeActivity.this, FoodActivity.class);
                    intent.putExtra("url", data.getUrl() + "-cssh_shop_title_color_e");
                    startActivity(intent);
                } else {
                    // Adds up the nine section sizes, and a null list counts as 0; for example, 2
                    // news items plus 1 shop give 3, so the results are shown.
                    int size = data.getList() == null ? 0 : data.getList().getBendi().size() + data.getList().getZixun().size() + data.getList().getZhaopin().size() + data.getList().getSubject().size() + data.getList().getShopstore().size() + data.getList().getShop().size() + data.getList().getFuli().size() + data.getList().getHouse().size() + data.getList().getMarket().size();
                    if (data.getList() != null && size > 0) {
                        llResult.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                        linearSearchHome.setVisibility(View.GONE);
                        // The order of these calls sets the top-to-bottom order of sections in
                        // llAll; every section gets a RecyclerView even when its list is empty.
                        addList(1, data.getList());
                        addList(2, data.getList());
                        addList(3, data.getList());
                        addList(4, data.getList());
                        addList(5, data.getList());
                        addList(6, data.getList());
                        addList(7, data.getList());
                        addList(8, data.getList());
                        addList(9, data.getList());
                    } else {
                        llResult.setVisibility(View.GONE);
                        linearSearchHome.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText("没有搜索到 \"" + title + "\" 相关的内容");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                if (!StrUtil.isEmpty(msg))
                    ToastUtils.makeToast(SearchHomeActivity.this, msg);
                if (!StrUtil.isEmpty(title)) {
                    if (AppUtils.isNetworkAvailable(SearchHomeActivity.this)) {
                        llResult.setVisibility(View.GONE);
                        linearSearchHome.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText("没有搜索到 \"" + title + "\" 相关的内容");
                    } else {
                        noNetwork();
                    }
                }

            }
        });

    }

    /**
     * Shows the web container in place of the section lists and builds url and ajax for the given
     * category. It loads the page on the first call and runs the page's search function on later
     * calls.
     */
    private void getTypeData(int type) {
        llWeb.setVisibility(View.VISIBLE);
        llAll.setVisibility(View.GONE);
        // Only on the first call: the grid is swapped for the results area and a new WebView is
        // made. Later calls reuse the one already loaded.
        if (isFirst) {
            llResult.setVisibility(View.VISIBLE);
            linearSearchHome.setVisibility(View.GONE);
            llWeb.removeAllViews();
            webView = new WebView(this);
        }

        // Dots become "|" for the URL path, so "2.3.1" becomes "2|3|1".
        String versionName = AppUtils.getVersionName(this).replace(".", "|");
        // 转义反斜杠和单引号，避免搜索内容破坏 JS 字符串
        String jsTitle = title.replace("\\", "\\\\").replace("'", "\\'");
        // Percent-encodes the title for use in the URL, so "a b" becomes "a%20b".
        String urlTitle = Uri.encode(title);
        // Category ids do not match the server type numbers one to one: for example 2 maps to type
        // 3, 6 to 2 and 9 to 10. Each case also picks the page function named in ajax.
        switch (type) {
            case 1://资讯
                url = SEARCH_URL + "classify-app_id-" + new GetAppId(this).getAppId() + "-type-1-appver-" + versionName + "-title-" + urlTitle;
                ajax = "javascript:ajaxZixun('" + jsTitle + "',1)";
                break;
            case 2://帖子
                url = SEARCH_URL + "classify-app_id-" + new GetAppId(this).getAppId() + "-type-3-appver-" + versionName + "-title-" + urlTitle;
                ajax = "javascript:ajaxTiezi('" + jsTitle + "',1)";
                break;
            case 3://福利活动
                url = SEARCH_URL + "classify-app_id-" + new GetAppId(this).getAppId() + "-type-7-appver-" + versionName + "-title-" + urlTitle;
                ajax = "javascript:ajaxFuli('" + jsTitle + "',1)";
                break;
            case 4://跳蚤市场
                url = SEARCH_URL + "classify-app_id-" + new GetAppId(this).getAppId() + "-type-5-appver-" + versionName + "-title-" + urlTitle;
                ajax = "javascript:ajaxMarket('" + jsTitle + "',1)";
                break;
            case 5://房产信息
                url = SEARCH_URL + "classify-app_id-" + new GetAppId(this).getAppId() + "-type-6-appver-" + versionName + "-title-" + urlTitle;
                ajax = "javascript:ajaxHouse('" + jsTitle + "',1)";
                break;
            case 6://商家信息
                url = SEARCH_URL + "classify-app_id-" + new GetAppId(this).getAppId() + "-type-2-appver-" + versionName + "-title-" + urlTitle;
                ajax = "javascript:ajaxBusiness('" + jsTitle + "',1)";
                break;
            case 7://本地服务
                url = SEARCH_URL + "classify-app_id-" + new GetAppId(this).getAppId() + "-type-9-appver-" + versionName + "-title-" + urlTitle;
                ajax = "javascript:ajaxLocal_ser('" + jsTitle + "',1)";
                break;
            case 8://招聘信息
                url = SEARCH_URL + "classify-app_id-" + new GetAppId(this).getAppId() + "-type-8-appver-" + versionName + "-title-" + urlTitle;
                ajax = "javascript:ajaxZp('" + jsTitle + "',1)";
                break;
            case 9://团购
                url = SEARCH_URL + "classify-app_id-" + new GetAppId(this).getAppId() + "-type-10-appver-" + versionName + "-title-" + urlTitle;
                ajax = "javascript:ajaxShop('" + jsTitle + "',1)";
                break;
        }

        // The query string carries the token, device id, app id and version, OS version, model and
        // the location from MyApplication. It is appended only to this first load.
        if (isFirst) {
            String str = "?token=" + TokenUtils.getToken(this)
                    + "&uuid=" + AppUtils.getUniquePsuedoID(this)
                    + "&app_id=" + new GetAppId(this).getAppId()
                    + "&app_ver=" + AppUtils.getVersionName(this)
                    + "&sys=android"
                    + "&sys_ver=" + Build.VERSION.RELEASE
                    + "&mbtype=" + Build.MODEL
                    + "&latitude=" + MyApplication.latitude
                    + "&longitude=" + MyApplication.longitude;

            // The loading state shown here is cleared by onPageFinished, or replaced by the error
            // view from onReceivedError or TimeCount.
            showLoading();
            initWebView(webView);
            llWeb.addView(webView);
            webView.loadUrl(url + str);
            isFirst = false;
            // The timer is created once and started with the first page load.
            if (timeCount == null)
                timeCount = new TimeCount(time, 1000);
            timeCount.start();
        } else {
            // Later calls with an empty title show a prompt instead of sending anything to the
            // page.
            if (StrUtil.isEmpty(title))
                ToastUtils.makeToast(this, "请输入搜索内容");
            else
                loadJS(ajax, webView);
        }
    }

    /**
     * On API 19 and up the script runs through evaluateJavascript, and its result is ignored; on
     * older versions the "javascript:" string is loaded as a URL.
     */
    public void loadJS(String name, WebView mWebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4及以上调用此方法

            mWebView.evaluateJavascript(name, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } else {

            mWebView.loadUrl(name);
        }
    }

    /**
     * Must run before loadUrl. It sets encoding, JavaScript, cache mode, mixed content, the
     * load-tracking client, the user agent tag and the "android" bridge.
     */
    private void initWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();

        // 1：设置WebChromeClient类  作用于辅助 WebView 处理 Javascript 的对话框，网站图标，网站标题以及网页加载进度等
        mWebView.setWebChromeClient(new WebChromeClient());
        // 2：设置编码
        webSettings.setDefaultTextEncodingName("utf-8");// 设置网页默认编码方式
        webSettings.setAllowFileAccess(true);// 允许访问文件

        // 3.支持js
        webSettings.setJavaScriptEnabled(true);

        // 4.根据联网状态调整缓存模式
        if (AppUtils.isNetworkAvailable(this)) {
            // WebSettings.LOAD_NO_CACHE（不使用缓存，只从网络获取数据）
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            // WebSettings.LOAD_CACHE_ELSE_NETWORK(没网络，可以取缓存)
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // 5.解决https和http混合模式问题
        if (Build.VERSION.SDK_INT >= 21) {
            // MIXED_CONTENT_ALWAYS_ALLOW(可以是混合内容(http)和https)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //在android 5.0以上默认不支持Mixed Content
        }

        // 设置Web视图
        mWebView.setWebViewClient( new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load starts without an error flag.
                isError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isCancel = false;
                timeCount.cancel();
                if (!isError) {
                    dismissLoading();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                showLoading();
                isError = true;
                timeCount.cancel();

                if (errorCode == WebViewClient.ERROR_FILE_NOT_FOUND) {
                    noData();
                } else {
                    noNetwork();
                }
            }
        });

        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

        // 添加自己版本App标记
        String userAgent = mWebView.getSettings().getUserAgentString();
        // Each "Android" in the default user agent becomes a tag with the app version and id. For
        // example "Android 9" becomes "APP_WEBVIEW_Android_Ver_2.3.1_app_id_<id> 9".
        mWebView.getSettings().setUserAgentString(userAgent.replace("Android", "APP_WEBVIEW_Android_Ver_" + AppUtils.getVersionName(this) + "_app_id_" + new GetAppId(this).getAppId()));

        // 实现js里调出android方法
        mWebView.addJavascriptInterface(new HomeJavaScriptInterface(this, mWebView), "android");
    }

    @Override
    public void initData() {
        // Each name's index plus 1 becomes its id, so "资讯" is 1 and "团购商城" is 9, matching the
        // cases in getTypeData.
        String[] strings = {"资讯", "帖子", "福利活动", "跳蚤市场", "房产信息", "商家信息", "本地服务", "招聘信息", "团购商城"};
        for (int i = 0; i < strings.length; i++) {
            SearchHomeInfo searchHomeInfo = new SearchHomeInfo();
            searchHomeInfo.setId(i + 1);
            searchHomeInfo.setName(strings[i]);
            list.add(searchHomeInfo);
        }
        initAdapter();
    }

    private void initAdapter() {
        // Three columns for the nine category entries.
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL, this);
        //防止布局位置变化
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleSearchHome.setLayoutManager(layoutManager);
        // The grid uses onClickSearchListener1, which clears the typed title before opening a
        // category.
        searchHomeAdapter = new SearchHomeAdapter(this, list, onClickSearchListener1);
        recycleSearchHome.setAdapter(searchHomeAdapter);
    }

    public void onEventMainThread(DataSynEvent dataSynEvent) {

    }

    /**
     * Used by the result-section adapters: it switches category but keeps the current title, so
     * the web search runs with the text already typed.
     */
    private OnClickSearchListener onClickSearchListener = new OnClickSearchListener() {
        @Override
        public void onItemClick(View view, int typ) {
            type = typ;
            getTypeData(typ);
        }
    };

    /**
     * Used by the grid: it hides the keyboard and clears both title and the text box before
     * opening the category page.
     */
    private OnClickSearchListener onClickSearchListener1 = new OnClickSearchListener() {
        @Override
        public void onItemClick(View view, int typ) {
            AppUtils.hintKeyboard(SearchHomeActivity.this);
            type = typ;
            title = "";
            editContent.setText("");
            getTypeData(typ);
        }
    };

    /**
     * Appends a one-column list for one result section to llAll. A type outside 1 to 9 appends a
     * RecyclerView with no adapter.
     */
    private void addList(int type, SearchResultInfo.ListBean listBean) {
        RecyclerView recyclerView = new RecyclerView(this);
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL, this);
        //防止布局位置变化
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        switch (type) {
            case 1:
                ZiXunAdapter ziXunAdapter = new ZiXunAdapter(this, listBean.getZixun(), onClickSearchListener);
                recyclerView.setAdapter(ziXunAdapter);
                break;
            case 2:
                SubjectAdapter subjectAdapter = new SubjectAdapter(this, listBean.getSubject(), onClickSearchListener);
                recyclerView.setAdapter(subjectAdapter);
                break;
            case 3:
                FuLiAdapter fuLiAdapter = new FuLiAdapter(this, listBean.getFuli(), onClickSearchListener);
                recyclerView.setAdapter(fuLiAdapter);
                break;
            case 4:
                MarketAdapter marketAdapter = new MarketAdapter(this, listBean.getMarket(), onClickSearchListener);
                recyclerView.setAdapter(marketAdapter);
                break;
            case 5:
                HouseAdapter houseAdapter = new HouseAdapter(this, listBean.getHouse(), onClickSearchListener);
                recyclerView.setAdapter(houseAdapter);
                break;
            case 6:
                ShopAdapter shopAdapter = new ShopAdapter(this, listBean.getShop(), onClickSearchListener);
                recyclerView.setAdapter(shopAdapter);
                break;
            case 7:
                BenDiAdapter benDiAdapter = new BenDiAdapter(this, listBean.getBendi(), onClickSearchListener);
                recyclerView.setAdapter(benDiAdapter);
                break;
            case 8:
                ZhaoPinAdapter zhaoPinAdapter = new ZhaoPinAdapter(this, listBean.getZhaopin(), onClickSearchListener);
                recyclerView.setAdapter(zhaoPinAdapter);
                break;
            case 9:
                ShopStoreAdapter shopStoreAdapter = new ShopStoreAdapter(this, listBean.getShopstore(), onClickSearchListener);
                recyclerView.setAdapter(shopStoreAdapter);
                break;
        }
        llAll.addView(recyclerView);
    }

    @Override
    public void onDestroy() {
        if (timeCount != null)
            timeCount.cancel();
        if (webView != null) {
            llWeb.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.image_return})
    public void onClick(View view) {
        AppUtils.hintKeyboard(this);
        switch (view.getId()) {
            case R.id.image_return:
                finish();
                break;
        }
    }

    /**
     * A page-load timeout: onFinish fires 30 s after the first load starts unless cancel() was
     * called earlier.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Acts only if no page has finished. It stops a pending load (skipped while
            // finishing), flags the error and shows the no-network state.
            if (isCancel) {
                if (webView != null && !isFinishing())
                    webView.stopLoading();
                isError = true;

                showLoading();

                noNetwork();

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

}
