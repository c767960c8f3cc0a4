/*
 * Drives the app's H5 screens under Robolectric against a local ApiServer that is started fresh
 * for each test. Each test logs in, opens a page screen, and calls that page's JavaScript bridge
 * object directly, as the page script would. It reaches the bridge by walking the activity's views
 * to its WebView and reading the interface registered as "android". Results are then read back
 * through Robolectric shadows: the next started intent, the last loaded URL or evaluated script,
 * the latest dialog, or the latest toast. Steps.newProcess runs before the server starts and the
 * main screen launches, and the server is stopped after every test.
 */
package com.melletix.android.chenssh.view.activity.interactive;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.open;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.luck.picture.lib.PicturePreviewActivity;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;

import example.service.api.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;

/** The H5 containers (FoodActivity, WebActivity) and the JavaScript bridges that their pages call. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /**
     * Base address of the portal page. Loaded URLs are checked by prefix because the app appends a
     * query of token, uuid, app and location values to it.
     */
    private static final String PORTAL = "http://h5.portal.example/convert";

    /**
     * Started in startBackend and stopped in stopBackend. ApiServer.HOST builds the picture, file
     * and page addresses it serves.
     */
    private ApiServer server;
    /**
     * The screen every test logs in from and navigates out of.
     */
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
    }

    @After
    public void stopBackend() {
        // Each test starts its own server in startBackend, so stopping it here keeps tests from
        // sharing one backend.
        server.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Searches from the window's decor view, so the first WebView met in depth-first, child-index
     * order is returned, or null if the screen has none.
     */
    private static WebView web(Activity screen) {
        return find(screen.getWindow().getDecorView());
    }

    /**
     * A WebView matches itself and is returned before its own children are looked at. A ViewGroup
     * has each child searched in index order, and the first hit wins. Any other view yields null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test sits in the loop condition, so a plain View ends the loop before any
        // cast to ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The bridge that the screen's page calls as `android`. */
    private static <T> T bridge(Activity screen, Class<T> type) {
        // Class.cast throws ClassCastException when the registered object is a different bridge
        // class, so asking for the wrong type fails the test here.
        return type.cast(shadowOf(web(screen)).getJavascriptInterface("android"));
    }

    private static Intent next(Activity screen) {
        // The shadow hands out each started intent once, so repeated calls walk through the
        // started activities in order. The assertion reports "nothing started" instead of a later
        // NullPointerException.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        return next;
    }

    private static String screenOf(Intent intent) {
        // The greedy ".*\\." removes everything up to the last dot. For example,
        // ".view.activity.news.NewsDetailTwoActivity" becomes "NewsDetailTwoActivity".
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /**
     * Tapping the user score text on the logged-in main screen starts the portal's host screen,
     * and the cast requires it to be a FoodActivity.
     */
    private FoodActivity portal() throws InterruptedException {
        Steps.logIn(main, "13800000001", "river101");
        tap(main, R.id.text_user_score);
        return (FoodActivity) follow(main);
    }

    /**
     * Sets the active network reported by ConnectivityManager. Passing null leaves no active
     * network, which the tests use as offline.
     */
    private static void network(NetworkInfo info) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void thePortalPageOpensWithTheAppsParametersAndActsOnItsCalls() throws Exception {
        FoodActivity food = portal();
        WebView page = web(food);
        String url = shadowOf(page).getLastLoadedUrl();
        // The prefix pins the first parameters in order, token then uuid. The later parameters are
        // only checked for presence.
        assertTrue(url, url.startsWith(PORTAL + "?token=" + TokenUtils.getToken(food) + "&uuid="));
        assertTrue(url, url.contains("&app_id=1&app_ver=1.0&") && url.contains("&latitude=" + MyApplication.latitude));
        HomeJavaScriptInterface android = bridge(food, HomeJavaScriptInterface.class);

        // jsMethod hands over a script for later. Once idle, the title bar's right image is shown,
        // and tapping it evaluates exactly that script in the page.
        android.jsMethod("javascript:showMenu()");
        idle(1);
        assertEquals(View.VISIBLE, food.findViewById(R.id.image_top_title_right).getVisibility());
        tap(food, R.id.image_top_title_right);
        assertEquals("javascript:showMenu()", shadowOf(page).getLastEvaluatedJavascript());

        // Blanking the page first means the next assertion passes only if csshRefreshView with id
        // 4 reloads the given url.
        page.loadUrl("about:blank");
        android.csshRefreshView("{\"id\":\"4\",\"url\":\"" + url + "\"}");
        idle(1);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        String apk = ApiServer.HOST + "/download/chengssh.apk";
        // Invokes the client as the WebView would for a link. For an apk address, an ACTION_VIEW
        // intent carrying that address is started.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, apk);
        Intent download = next(food);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(apk, download.getDataString());

        // The page's file input asks for a picture; handing it back goes through the platform's WebView
        // provider (FileChooserParams.parseResult), which the host does not have.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> { }, new WebChromeClient.FileChooserParams() {
            // Stub parameters: open mode, image types, no capture. createIntent supplies the
            // GET_CONTENT intent that the chooser request is expected to start.
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        // Only the started intent is checked; the value callback passed above ignores any result.
        assertEquals(Intent.ACTION_GET_CONTENT, next(food).getAction());

        android.closeView();
        // Finishing is polled with idleUntil up to the given limit rather than checked at once.
        idleUntil(food::isFinishing, 2);
        assertTrue(food.isFinishing());
    }

    @Test
    public void pagesOpenFromTheBridgeTheirOwnLinkAndOfflineOnlyWhenCached() throws Exception {
        FoodActivity food = portal();
        HomeJavaScriptInterface android = bridge(food, HomeJavaScriptInterface.class);
        android.openView("http://h5.portal.example/news/list-app_id-1");
        // openView and openNative with a link both start a screen whose "url" extra is the link
        // unchanged.
        assertEquals("http://h5.portal.example/news/list-app_id-1", next(food).getStringExtra("url"));
        android.openNative("15", "http://h5.portal.example/shop/Tuan-id-7");
        assertEquals("http://h5.portal.example/shop/Tuan-id-7", next(food).getStringExtra("url"));

        network(null);
        // Offline, a page opens only if its URL is among the cached entries, two at this point.
        // PORTAL opens, while the news list shows the check-network toast.
        assertEquals(2, MyApplication.urlCacheInfos.size());
        android.openView(PORTAL);
        assertEquals(PORTAL, next(food).getStringExtra("url"));
        android.openView("http://h5.portal.example/news/list-app_id-1");
        assertEquals("请检查网络", toast());
        Intent none = shadowOf(food).getNextStartedActivity();
        // Accepts either no intent or one without a target component as "no screen opened".
        assertTrue(none == null || none.getComponent() == null);

        // Uri.encode keeps the inner URL's ':' and '/' out of the outer link's parsing. A portal
        // URL loads with the token query added; a URL on another host loads nothing, so the last
        // loaded URL stays null.
        Activity linked = open(new Intent(Intent.ACTION_VIEW, Uri.parse("chenssh://food?url=" + Uri.encode(PORTAL)))
                .setClass(app(), FoodActivity.class));
        assertTrue(shadowOf(web(linked)).getLastLoadedUrl().startsWith(PORTAL + "?token="));
        Activity elsewhere = open(new Intent(Intent.ACTION_VIEW, Uri.parse("chenssh://food?url=" + Uri.encode("https://www.other.org/news")))
                .setClass(app(), FoodActivity.class));
        assertNull(shadowOf(web(elsewhere)).getLastLoadedUrl());
    }

    @Test
    public void openNativeReachesTheScreenOfEachType() throws Exception {
        FoodActivity food = portal();
        HomeJavaScriptInterface android = bridge(food, HomeJavaScriptInterface.class);
        // Each row holds the type, its JSON argument, the expected screen's simple name, the extra
        // to check (null skips it), and that extra's expected text. Types 5, 12 and 18 each appear
        // twice, because a field in the argument picks between two screens.
        String[][] routes = {
                {"1", "{\"id\":\"3\",\"name\":\"万州烤鱼\"}", "CommentActivity", "id", "3"},
                {"4", "{\"id\":\"102\"}", "PersonalHomeActivity", "userId", "102"},
                {"5", "{\"id\":\"2\"}", "PublishActivity", "type", "2"},
                {"5", "{\"id\":\"7\"}", "FacadeActivity", null, null},
                {"10", "{\"id\":\"9\"}", "SystemNoticeDetailActivity", "id", "9"},
                {"11", "{\"id\":\"21\"}", "LifeShowDetailActivity", "id", "21"},
                {"12", "{\"id\":\"5\",\"type\":\"3\"}", "AnswerDetailActivity", "id", "5"},
                {"12", "{\"id\":\"6\",\"type\":\"7\"}", "TaskDetailActivity", "flg", "2"},
                {"13", "{}", "NearPeopleActivity", null, null},
                {"14", "{}", "InviteFriendActivity", null, null},
                {"16", "{\"name\":\"万达广场\",\"addr\":\"北山大道\",\"longitude\":\"108.4\",\"latitude\":\"30.8\"}", "MapActivity", "name", "万达广场"},
                {"18", "{\"id\":1,\"vouchersId\":\"0\",\"isRedEnvelope\":0}", "MyLotteryActivity", null, null},
                {"18", "{\"id\":2,\"vouchersId\":\"12\",\"isRedEnvelope\":1}", "LotteryDetailActivity", "type", "1"},
                {"19", "{\"id\":\"1\",\"type\":0,\"title\":\"长江大桥夜景亮灯\",\"time\":\"2026-12-16\"}", "NewsDetailTwoActivity", "id", "1"},
                {"20", "{}", "ShopEnterActivity", null, null},
                {"21", "{\"id\":\"8\",\"code\":\"\"}", "GoodsDetailsActivity", "id", "8"},
                {"24", "{\"id\":\"\",\"index\":2}", "NewAddrActivity", "is_edit", "0"},
                {"26", "{}", "MySubsidyActivity", null, null},
                {"27", "{\"id\":\"31\"}", "ConfirmationReleaseAct", "orderId", "31"},
                {"28", "{}", "RunErrandsHomeActivity", null, null},
        };
        for (String[] route : routes) {
            android.openNative(route[0], route[1]);
            Intent opened = next(food);
            assertEquals(route[0] + " " + route[1], route[2], screenOf(opened));
            if (route[3] != null) {
                Object extra = opened.getExtras().get(route[3]);
                // String.valueOf lets int and String extras compare alike as text, while a missing
                // extra becomes "null".
                assertEquals(route[0] + " " + route[1], route[4], String.valueOf(extra));
            }
        }
        android.openNative("8", "{\"id\":\"02358881234\"}");
        // Type 8 dials, with the id turned into a tel: URI.
        assertEquals("tel:02358881234", next(food).getDataString());
        android.openNative("17", "{\"name\":\"积分兑换\",\"body\":\"电影票\",\"price\":\"9.90\",\"trade\":\"T1217001\"}");
        // Types 17 and 23 start payments that end in toasts rather than screens, so the test waits
        // up to the limits for the cancel and failure messages.
        idleUntil(() -> "支付已取消".equals(toast()), 10);
        assertEquals("支付已取消", toast());
        android.openNative("23", "{\"orderids\":\"999\",\"total_fee\":\"9.90\"}");
        idleUntil(() -> "支付失败".equals(toast()), 10);
        assertEquals("支付失败", toast());
    }

    @Test
    public void theBridgeSharesUploadsAndTellsTheDevice() throws Exception {
        FoodActivity food = portal();
        HomeJavaScriptInterface android = bridge(food, HomeJavaScriptInterface.class);
        // deviceMsg returns JSON text carrying the login token and app id.
        JSONObject device = new JSONObject(android.deviceMsg());
        assertEquals(TokenUtils.getToken(food), device.getString("usertoken"));
        assertEquals("1", device.getString("app_id"));
        // A connected Wi-Fi network makes getIsWifi report true.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
        assertTrue(android.getIsWifi());

        // A page share first: a plain share.
        android.shareByApp("{\"title\":\"万州烤鱼节\",\"img\":\"" + ApiServer.HOST + "/pic/fish.png\",\"url\":\"" + PORTAL
                + "\",\"content\":\"周末来吃\",\"from\":\"城市生活\"}");
        // The first sheet is kept for the checks further down. A plain share hides its delete
        // entry, and the WeChat entry ends in the failure toast.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.text_share_delete).getVisibility());
        sheet.findViewById(R.id.text_share_wechat).performClick();
        idleUntil(() -> "分享失败".equals(toast()), 5);
        assertEquals("分享失败", toast());
        // Then the page's own life show: the sheet offers delete, which the server carries out.
        android.openShare("{\"title\":\"格桑花海\",\"url\":\"" + PORTAL + "\",\"open_type\":\"1\",\"data_id\":\"11\",\"user_id\":\"101\",\"data_type\":\"2\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_delete).performClick();
        idleUntil(() -> "删除成功".equals(toast()), 10);
        assertEquals("删除成功", toast());
        // A second sheet on the same page, for 桥头客's show 10: it reports and blocks that show's author.
        android.openShare("{\"title\":\"北滨路骑车\",\"url\":\"" + PORTAL + "\",\"open_type\":\"0\",\"data_id\":\"10\",\"user_id\":\"102\",\"data_type\":\"2\"}");
        // Report and shield are clicked on the same sheet, each followed by its own success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_report).performClick();
        idleUntil(() -> "举报成功".equals(toast()), 10);
        assertEquals("举报成功", toast());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_shield).performClick();
        idleUntil(() -> "屏蔽成功".equals(toast()), 10);
        assertEquals("屏蔽成功", toast());
        // A page share after them stays a plain share.
        android.openShare("{\"title\":\"万州烤鱼节\",\"url\":\"" + PORTAL + "\",\"open_type\":\"2\"}");
        assertEquals(View.GONE, sheet.findViewById(R.id.text_share_delete).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.text_share_report).getVisibility());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs comes first because the public Pictures directory need not exist yet. The 40x30
        // PNG gives uploadImg a picture to send.
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "street.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        android.uploadImg();
        // The upload answers by evaluating javascript:putimg with the server's file address.
        // String.valueOf keeps the poll working while no script has run yet.
        idleUntil(() -> String.valueOf(shadowOf(web(food)).getLastEvaluatedJavascript()).startsWith("javascript:putimg"), 20);
        assertTrue(shadowOf(web(food)).getLastEvaluatedJavascript().matches("javascript:putimg\\('" + ApiServer.HOST + "/files/image\\d+\\.jpg'\\)"));

        // firpic names b.png, the second entry of imgs, so the preview opens at position 1.
        android.showBigImg("{\"firpic\":\"" + ApiServer.HOST + "/pic/b.png\",\"imgs\":[{\"img\":\"" + ApiServer.HOST
                + "/pic/a.png\"},{\"img\":\"" + ApiServer.HOST + "/pic/b.png\"}]}");
        Intent preview = next(food);
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(PicturePreviewActivity.EXTRA_POSITION, -1));
    }

    @Test
    public void outsidePagesOpenInTheWebScreenWithTheLegacyBridge() throws Exception {
        FoodActivity food = portal();
        HomeJavaScriptInterface android = bridge(food, HomeJavaScriptInterface.class);
        // For a host page, openOutUrl starts the web screen with the given title and URL. That
        // screen registers the older JavaScriptInterface as "android".
        android.openOutUrl("{\"url\":\"" + ApiServer.HOST + "/html/open_ad\",\"title\":\"城市活动\"}");
        Activity web = follow(food);
        assertEquals("城市活动", ((TextView) web.findViewById(R.id.text_top_title)).getText().toString());
        assertEquals(ApiServer.HOST + "/html/open_ad", shadowOf(web(web)).getLastLoadedUrl());
        JavaScriptInterface legacy = bridge(web, JavaScriptInterface.class);
        // btnClick takes a "key:value,key:value" string; type 2 with an id opens sign-in.
        legacy.btnClick("type:2,id:3");
        assertEquals("SignInActivity", screenOf(next(web)));
        // A single picture address opens BrowsePhotoActivity.
        legacy.showBigImg(ApiServer.HOST + "/pic/a.png");
        assertEquals("BrowsePhotoActivity", screenOf(next(web)));
        // A link to an outside page takes the bridge away; an outside page opened here gets none.
        shadowOf(web(web)).getWebViewClient().shouldOverrideUrlLoading(web(web), "http://www.outside.org/news");
        assertNull(shadowOf(web(web)).getJavascriptInterface("android"));
        android.openOutUrl("{\"url\":\"http://www.outside.org/ad\",\"title\":\"广告\"}");
        // follow(food) takes the web screen started by this openOutUrl call.
        assertNull(shadowOf(web(follow(food))).getJavascriptInterface("android"));

        // Type 4 with a url opens a plain WebActivity carrying the url as an extra.
        android.btnClick("type:4,url:" + ApiServer.HOST + "/html/bbs_index");
        Intent plain = next(food);
        assertEquals(WebActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(ApiServer.HOST + "/html/bbs_index", plain.getStringExtra("url"));
    }

    @Test
    public void theNewsPageShowsPicturesSharesAndTellsTheDevice() throws Exception {
        FoodActivity food = portal();
        // Type 19 opens the news article, whose page uses NewsJavaScriptInterface.
        bridge(food, HomeJavaScriptInterface.class)
                .openNative("19", "{\"id\":\"1\",\"type\":0,\"title\":\"长江大桥夜景亮灯\",\"time\":\"2026-12-16\"}");
        Activity article = follow(food);
        NewsJavaScriptInterface android = bridge(article, NewsJavaScriptInterface.class);
        assertEquals(TokenUtils.getToken(article), new JSONObject(android.deviceMsg()).getString("usertoken"));

        android.showBigImg(ApiServer.HOST + "/pic/news1a.png");
        Intent big = next(article);
        assertEquals("BrowsePhotoActivity", screenOf(big));
        // The single address arrives as the first item of the "url" string list extra.
        assertEquals(ApiServer.HOST + "/pic/news1a.png", big.getStringArrayListExtra("url").get(0));
        // openImage takes a comma-joined list plus the picture to show. news1b is second, so the
        // preview opens at position 1.
        android.openImage(ApiServer.HOST + "/pic/news1a.png," + ApiServer.HOST + "/pic/news1b.png", ApiServer.HOST + "/pic/news1b.png");
        assertEquals(1, next(article).getIntExtra(PicturePreviewActivity.EXTRA_POSITION, -1));

        android.h5_share("{\"title\":\"长江大桥夜景亮灯\",\"url\":\"" + PORTAL + "\",\"content\":\"今晚亮灯\"}");
        Dialog pageSheet = ShadowDialog.getLatestDialog();
        // The page's share sheet is created through the bridge. Its QQ entry ends in the failure
        // toast.
        pageSheet.findViewById(R.id.text_share_qq).performClick();
        idleUntil(() -> "分享失败".equals(toast()), 5);
        assertEquals("分享失败", toast());
        tap(article, R.id.text_news_detail_share);
        // The screen's own share button shows a new dialog, distinct from the sheet opened by the
        // page.
        assertTrue(ShadowDialog.getLatestDialog() != pageSheet && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theShopPageBridgeOpensGoodsAndOutsidePages() throws Exception {
        Steps.logIn(main, "13800000001", "river101");
        View shop = main.findViewById(R.id.rb_main_3);
        // The shop tab is reached by a touch-down at (1, 1) with zero times and meta state, not by
        // a click.
        shop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Activity shopMain = follow(main);
        ShopJavaScriptInterface android = bridge(shopMain, ShopJavaScriptInterface.class);
        assertEquals("1", new JSONObject(android.deviceMsg()).getString("app_id"));
        android.openNative("21", "{\"id\":\"8\",\"code\":\"\"}");
        assertEquals("8", next(shopMain).getStringExtra("id"));
        android.openNative("26", "{}");
        assertEquals("MySubsidyActivity", screenOf(next(shopMain)));
        android.openNative("18", "{\"id\":2,\"vouchersId\":\"31\",\"isRedEnvelope\":0}");
        // Here isRedEnvelope 0 gives an int "type" extra of 2. The 0 default would fail the check
        // if the extra were missing.
        assertEquals(2, next(shopMain).getIntExtra("type", 0));
        android.openOutUrl("{\"url\":\"" + ApiServer.HOST + "/html/open_ad\",\"title\":\"城市活动\"}");
        // On the shop bridge, openOutUrl's title arrives as a "title" extra of the started screen.
        assertEquals("城市活动", next(shopMain).getStringExtra("title"));
    }
}
