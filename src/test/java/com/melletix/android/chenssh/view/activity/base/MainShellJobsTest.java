/*
 * Runs the main shell's screens end to end under Robolectric against a local ApiServer, one job
 * per test, using the Steps helpers to launch, tap, follow started intents and log in. Each test
 * begins from fresh process state and a newly started server. The teardown stops the server and
 * clears the system properties that supply the scanner result and the location, so no test's place
 * or scan leaks into the next. Private helpers drive what taps cannot: permission answers, the
 * menu's scan, the clipboard, the Wi-Fi connection and the WebView client's answer for a URL.
 */
package com.melletix.android.chenssh.view.activity.base;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.logIn;
import static com.melletix.android.chenssh.Steps.nextIntent;
import static com.melletix.android.chenssh.Steps.returnResult;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.mobileim.ui.ChattingActivity;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.model.LareaInfo;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.home.SelectCityActivity;
import com.melletix.android.chenssh.view.activity.house.ChooseCityActivity;
import com.melletix.android.chenssh.view.activity.house.FacadeActivity;
import com.melletix.android.chenssh.view.activity.house.HouseRentalActivity;
import com.melletix.android.chenssh.view.activity.house.SaleSecondhouseActivity;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.melletix.android.chenssh.view.activity.launcher.SplashActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.PublishActivity;
import com.melletix.android.chenssh.view.activity.market.PublishCommodityActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.MainPopupWindow;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.zbar.lib.CaptureActivity;

import cn.jpush.android.api.JPushInterface;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The main shell's jobs: city site, located weather, map, region picker, drawer, tabs and badge, H5 tabs,
 * publish menu, clipboard group-buy code, free-WiFi check-in, QR scan.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobsTest {

    /**
     * The account the tests log in with; after login the drawer shows the nickname 江边人 and the
     * user id checked below is 101.
     */
    private static final String MOBILE = "13800000001";
    private static final String PASSWORD = "river101";

    /**
     * Started before each test and stopped after it.
     */
    private ApiServer server;

    @Before
    public void startBackend() throws Exception {
        Steps.newProcess();
        // The phone's settings also let the app see the Wi-Fi it is on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE);
        // The weather is static and survives between tests, so it is cleared to keep an earlier
        // result from satisfying assertNotNull.
        MainActivity.weather = null;
        server = ApiServer.start();
    }

    @After
    public void stopBackend() {
        server.stop();
        // Scan tests set this property, and one of them expects no result once it is gone.
        System.clearProperty(CaptureActivity.SCAN_RESULT_PROPERTY);
        // Removes every location key that locateAt or a test sets, so the next test starts from
        // the default place that locatedCityGetsItsWeather first expects.
        for (String part : new String[]{"province", "city", "district", "latitude", "longitude", "locType"}) {
            System.clearProperty("location." + part);
        }
    }

    /** The user leaves MainActivity for a moment and comes back to it. */
    private static void comeBack(MainActivity main) throws InterruptedException {
        // Pause then resume runs the activity's resume work again, where the tests expect the
        // clipboard, the location and the unread count to be checked anew; the idle lets what it
        // queued run.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle(2);
    }

    /** A finger put on the view and lifted (the publish and shop buttons act on the touch). */
    private static void touch(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        // Both events carry the same time and point, so the view sees a press and a release with
        // no movement between them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(1);
    }

    private static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
    }

    private static String clipboard() {
        // getPrimaryClip returns null on an empty clipboard, so this is only called after the app
        // has written a clip.
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static PopupWindow latestPopup() {
        // The last popup shown anywhere in the app, so it must be read right after the action that
        // shows the expected one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The menu's scan, the camera allowed, the scanner's result back to MainActivity. MainActivity joins no
     * control to its menu (nothing in its code or layout implies one): shown as it would show it, under the
     * title's right icon.
     */
    private static void scan(MainActivity main) throws Exception {
        new MainPopupWindow(main).showAsDropDown(main.findViewById(R.id.image_top_title_right));
        // Choosing scan first asks for the camera; the request is answered before the scanner
        // screen is followed.
        latestPopup().getContentView().findViewById(R.id.text_main_popup_scan).performClick();
        allowAsked(main);
        Activity scanner = follow(main);
        assertTrue(scanner instanceof CaptureActivity);
        // Hands what the scanner read back to MainActivity, which decides what to open.
        returnResult(scanner, main);
    }

    /** The user allows what the system's permission dialog asks; the dialog hands its answer back to the screen. */
    private static void allowAsked(Activity screen) throws Exception {
        // The next started intent is the permission request itself, which has no component;
        // checking it also takes it off the queue, so a later follow sees the screen opened after
        // the answer.
        assertNull(shadowOf(screen).getNextStartedActivity().getComponent());
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Grants exactly what the screen asked for, so later permission checks agree with the
        // answer delivered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]);
        // dispatchActivityResult is not public; it is called by reflection with the platform's
        // request-permissions prefix so the activity routes the answer to its permission callback.
        Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class,
                int.class, Intent.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(screen, "@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer, "allowed");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void assertOpens(Intent intent, Class<? extends Activity> screen) {
        // Fails with the screen's name when nothing was started, instead of a NullPointerException
        // on getComponent.
        assertNotNull("nothing opened for " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theOpeningAdOpensItsPageAndTheStartGoesOnWhenTheUserComesBack() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Waits, up to the given limit, until the countdown text ends in "s" before tapping the ad
        // image.
        idleUntil(() -> ((TextView) splash.findViewById(R.id.tv_second)).getText().toString().endsWith("s"), 20);
        tap(splash, R.id.image_splash);
        Intent ad = shadowOf(splash).getNextStartedActivity();
        assertEquals(ApiServer.HOST + "/html/open_ad", ad.getStringExtra("url"));
        // The ad page returning with RESULT_CANCELED counts as the user coming back; only then is
        // the city choice expected to open.
        shadowOf(splash).receiveResult(ad, Activity.RESULT_CANCELED, null);
        assertOpens(nextIntent(splash), SelectCityActivity.class);
    }

    @Test
    public void drawerItemsOpenTheirScreensOnceLoggedIn() throws Exception {
        MainActivity main = Steps.launch();
        tap(main, R.id.ll_user_main_title);
        // Every drawer entry that needs an account; before login each one opens LoginActivity
        // instead of its screen.
        int[] needUser = {R.id.ll_user, R.id.text_user_score, R.id.text_user_wallet, R.id.text_user_lottery,
                R.id.text_user_connection, R.id.ll_navigation_sign_in, R.id.ll_navigation_invite_friend,
                R.id.ll_navigation_near, R.id.ll_navigation_posts, R.id.ll_navigation_life_show,
                R.id.ll_navigation_qr_code, R.id.ll_navigation_business, R.id.ll_setting_feedback};
        for (int item : needUser) {
            tap(main, item);
            assertOpens(nextIntent(main), LoginActivity.class);
        }
        // Logging in on the same MainActivity refreshes the drawer without a new launch, as the
        // nickname check shows.
        logIn(main, MOBILE, PASSWORD);
        assertEquals("江边人", ((TextView) main.findViewById(R.id.text_user_nickname)).getText().toString());

        // items and screens are parallel arrays: entry i must open a class whose name ends with
        // screens[i], package suffix included.
        int[] items = {R.id.ll_user, R.id.text_user_wallet, R.id.text_user_lottery, R.id.text_user_connection,
                R.id.ll_navigation_invite_friend, R.id.ll_navigation_near, R.id.ll_navigation_message,
                R.id.ll_navigation_qr_code, R.id.ll_navigation_business, R.id.ll_setting_feedback,
                R.id.ll_navigation_setting};
        String[] screens = {"information.UserInformationActivity", "wallet.WalletActivity",
                "lottery.MyLotteryActivity", "user.ConnectionActivity", "user.InviteFriendActivity",
                "home.NearPeopleActivity", "message.MessageActivity", "user.MyQRCodeActivity",
                "user.BusinessCooperateActivity", "user.FeedbackActivity", "set.SetActivity"};
        for (int i = 0; i < items.length; i++) {
            tap(main, items[i]);
            String opened = nextIntent(main).getComponent().getClassName();
            assertTrue(opened, opened.endsWith(screens[i]));
        }
        // These three open web pages in FoodActivity; app_id-1 in the URLs is the id of 万州, the
        // site the app starts on.
        int[] pages = {R.id.text_user_score, R.id.ll_navigation_sign_in, R.id.ll_merchants_settled};
        String[] urls = {"http://h5.portal.example/convert", "http://h5.portal.example/tree/index-app_id-1",
                "http://h5.portal.example/shopenter/before-app_id-1"};
        for (int i = 0; i < pages.length; i++) {
            tap(main, pages[i]);
            Intent page = nextIntent(main);
            assertOpens(page, FoodActivity.class);
            assertEquals(urls[i], page.getStringExtra("url"));
        }
        // Posts and life show open the user's own home page at position 1 and 2; user id 101 is
        // the account logged in above.
        int[] mine = {R.id.ll_navigation_posts, R.id.ll_navigation_life_show};
        for (int i = 0; i < mine.length; i++) {
            tap(main, mine[i]);
            Intent home = nextIntent(main);
            assertOpens(home, PersonalHomeActivity.class);
            assertEquals(i + 1, home.getIntExtra("position", 0));
            assertEquals("101", home.getStringExtra("userId"));
        }
    }

    @Test
    public void unreadCountShowsOnTheBadgeAndTabsSwitch() throws Exception {
        MainActivity main = Steps.launch();
        // Hidden while nobody is logged in.
        assertEquals(View.GONE, main.findViewById(R.id.relative_top_title_has_message).getVisibility());
        logIn(main, MOBILE, PASSWORD);
        // The badge is checked only after a resume, which gives the activity its chance to fetch
        // the count for the new login: 5 unread.
        comeBack(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.relative_top_title_has_message).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_user_message_number).getVisibility());
        assertEquals("5", ((TextView) main.findViewById(R.id.text_num)).getText().toString());
        // The related items and the system notices, read in the message centre: the badge goes.
        tap(main, R.id.ll_navigation_message);
        Activity centre = follow(main);
        // Each pair is the message centre's entry and the list on the screen it opens; the loop
        // waits until that list holds rows.
        int[][] lists = {{R.id.ll_message_about_me, R.id.lv_about_me}, {R.id.ll_message_system, R.id.lv_system_message}};
        for (int[] list : lists) {
            tap(centre, list[0]);
            ListView rows = ((PullToRefreshListView) follow(centre).findViewById(list[1])).getRefreshableView();
            idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0, 20);
        }
        // Back on MainActivity, the resume finds nothing unread and hides the badge.
        comeBack(main);
        assertEquals(View.GONE, main.findViewById(R.id.relative_top_title_has_message).getVisibility());

        // Tabs 4, 5 and 1 change both the title and the visible fragment, tagged "2", "3" and "1".
        TextView title = (TextView) main.findViewById(R.id.title);
        tap(main, R.id.rb_main_4);
        assertEquals("生活秀", title.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("2").isVisible());
        tap(main, R.id.rb_main_5);
        assertEquals("今日头条", title.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("3").isVisible());
        tap(main, R.id.rb_main_1);
        assertEquals("万州生活圈", title.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        touch(main.findViewById(R.id.rb_main_3));
        // The touch's down and up each start the shop: its launch mode keeps one shop screen.
        Intent shop = nextIntent(main);
        assertOpens(shop, com.melletix.android.chenssh.view.activity.shop.ShopMainActivity.class);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(shop.getComponent(), 0).launchMode);

        // The first back press only warns; the second starts an intent with the home category
        // instead of finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回到桌面", toast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void chatPeersAreNamedFromTheirHomePage() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, MOBILE, PASSWORD);
        // The home tab's WebView belongs to the fragment tagged "1"; its bridge is registered
        // under the name android.
        HomeJavaScriptInterface bridge =
                (HomeJavaScriptInterface) shadowOf(webView(main, "1")).getJavascriptInterface("android");
        // The logged-in user's own nickname is known at once.
        assertEquals("江边人", chatName(main, bridge, "101"));
        // Another peer first shows "release" plus the id while the name is fetched; after idling,
        // the name from the server is used.
        assertEquals("release102", chatName(main, bridge, "102"));
        idle(2);
        assertEquals("桥头客", chatName(main, bridge, "102"));
        // An id the server has no user for keeps the placeholder even after the fetch.
        chatName(main, bridge, "999");
        idle(2);
        assertEquals("release999", chatName(main, bridge, "999"));
    }

    /** The name that the chat opened from the H5 page's chat button shows for the user. */
    private static String chatName(MainActivity main, HomeJavaScriptInterface bridge, String userId) throws Exception {
        bridge.openNative("3", "{\"id\":\"" + userId + "\"}");
        return shadowOf(main).getNextStartedActivity().getStringExtra(ChattingActivity.EXTRA_SHOW_NAME);
    }

    @Test
    public void publishMenuOpensEachPublishScreen() throws Exception {
        MainActivity main = Steps.launch();
        // Without a login the menu still shows, but choosing an entry leads to LoginActivity.
        touch(main.findViewById(R.id.rb_main_2));
        assertTrue(latestPopup().isShowing());
        latestPopup().getContentView().findViewById(R.id.text_publish_posts).performClick();
        assertOpens(shadowOf(main).getNextStartedActivity(), LoginActivity.class);
        logIn(main, MOBILE, PASSWORD);

        int[] entries = {R.id.text_publish_life_show, R.id.text_publish_posts, R.id.text_publish_commodity,
                R.id.text_publish_house_rental, R.id.text_publish_sale_house, R.id.text_publish_facade};
        Class<?>[] screens = {PublishActivity.class, PublishActivity.class, PublishCommodityActivity.class,
                HouseRentalActivity.class, SaleSecondhouseActivity.class, FacadeActivity.class};
        // The expected type extra per entry; 0 is also getIntExtra's default, so for the last four
        // the test does not tell a put 0 from a missing extra.
        int[] types = {2, 1, 0, 0, 0, 0};
        for (int i = 0; i < entries.length; i++) {
            touch(main.findViewById(R.id.rb_main_2));
            PopupWindow menu = latestPopup();
            assertTrue(menu.isShowing());
            menu.getContentView().findViewById(entries[i]).performClick();
            // Each choice closes the menu before its screen starts.
            assertTrue(!menu.isShowing());
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(types[i], opened.getIntExtra("type", 0));
        }
    }

    @Test
    public void groupBuyCodeOnTheClipboardShowsItsGroup() throws Exception {
        MainActivity main = Steps.launch();
        // The code is picked up from the clipboard when the screen resumes.
        copy("PT1001");
        comeBack(main);
        Dialog group = ShadowDialog.getLatestDialog();
        assertTrue(group.isShowing());
        assertEquals("万州烤鱼双人餐", text(group, R.id.text_goods_name));
        assertEquals("5人团/差2人", text(group, R.id.text_groups_num));
        // Only the start of the remaining time is checked, since the countdown ticks and its last
        // seconds digit may vary.
        assertTrue(text(group, R.id.text_time).startsWith("剩余时间：47:59:5"));
        assertEquals("去参团", text(group, R.id.text_customer_service));
        TextView cancel = (TextView) ((ViewGroup) group.findViewById(R.id.relative_cancel)).getChildAt(0);
        assertEquals("取消", cancel.getText().toString());
        // The cancel button must be at least as tall as its laid-out text plus padding, so the
        // text is not clipped.
        assertTrue(cancel.getHeight() >= cancel.getLayout().getHeight() + cancel.getPaddingTop() + cancel.getPaddingBottom());
        group.findViewById(R.id.text_customer_service).performClick();
        Intent page = nextIntent(main);
        assertOpens(page, FoodActivity.class);
        assertEquals("http://h5.portal.example/shop/Tuan-id-PT1001-app_shop_title_color_e", page.getStringExtra("url"));
        // Once the code has been used the clipboard holds "0"; the cancel path below ends the same
        // way.
        assertEquals("0", clipboard());

        copy("PT2011");
        comeBack(main);
        group = ShadowDialog.getLatestDialog();
        assertEquals("万州烤鱼调料", text(group, R.id.text_goods_name));
        // Cancelling keeps the group findable: a hint dialog tells the user to search for the
        // group number.
        group.findViewById(R.id.relative_cancel).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(text(hint, R.id.tv_tishi).endsWith("搜索拼团号码PT2011"));
        assertEquals("0", clipboard());
    }

    @Test
    public void unknownGroupBuyCodeOrOtherTextShowsNothing() throws Exception {
        MainActivity main = Steps.launch();
        // The dialog shown last before the copies; getting the same object afterwards means
        // neither an unknown code nor text with a prefix before PT opened one.
        Dialog before = ShadowDialog.getLatestDialog();
        copy("PT9999");
        comeBack(main);
        copy("拼团PT1001");
        comeBack(main);
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void scanResultOpensTheUsersHomeOrTheLink() throws Exception {
        MainActivity main = Steps.launch();
        // A user-page link with id 101 opens the in-app home page; any other link becomes a VIEW
        // intent for the system.
        String[] scans = {"http://h5.portal.example/user/type-xiaocheng-101", "http://h5.portal.example/news/7"};
        Intent[] opened = new Intent[scans.length];
        for (int i = 0; i < scans.length; i++) {
            // The scanner reads its result from this property; scan then returns it to
            // MainActivity.
            System.setProperty(CaptureActivity.SCAN_RESULT_PROPERTY, scans[i]);
            scan(main);
            opened[i] = shadowOf(main).getNextStartedActivity();
        }
        assertOpens(opened[0], PersonalHomeActivity.class);
        assertEquals("101", opened[0].getStringExtra("userId"));
        assertEquals(Intent.ACTION_VIEW, opened[1].getAction());
        assertEquals(scans[1], opened[1].getDataString());

        // With no property set the scanner returns nothing, and MainActivity must start no screen.
        System.clearProperty(CaptureActivity.SCAN_RESULT_PROPERTY);
        scan(main);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void locatedCityGetsItsWeather() throws Exception {
        MainActivity main = Steps.launch();
        // The first location, from the default place, already fetched weather on launch.
        assertNotNull(MainActivity.weather);
        assertEquals(30.8078, MyApplication.latitude, 1e-6);
        assertEquals("重庆市", MyApplication.locationAddr);

        // Another district of the same city: locateAt cleared the weather, so non-null after the
        // resume means it was fetched again for the new place.
        locateAt("重庆市", "开州区", "31.1607", "108.3933");
        comeBack(main);
        assertNotNull(MainActivity.weather);
        assertEquals(31.1607, MyApplication.latitude, 1e-6);
        assertEquals(108.3933, MyApplication.longitude, 1e-6);

        locateAt("成都市", "武侯区", "30.6424", "104.0430");
        comeBack(main);
        assertNull("no weather for a city the server has none of", MainActivity.weather);
        assertEquals(30.6424, MyApplication.latitude, 1e-6);
    }

    @Test
    public void refusedLocationAsksForThePermissionAndShowsTheSitesWeather() throws Exception {
        MainActivity main = Steps.launch();
        locateAt("成都市", "武侯区", "30.6424", "104.0430");
        // Only the location type changes from the last place; the assertions expect a toast asking
        // for the permission and the weather of the chosen site rather than of 成都市.
        System.setProperty("location.locType", "167");
        comeBack(main);
        assertEquals("请开启定位权限", toast());
        assertNotNull("the weather of the chosen site, 万州", MainActivity.weather);
    }

    /** The place the location stand-in hands out from now on; the weather of the last one is forgotten. */
    private static void locateAt(String city, String district, String latitude, String longitude) {
        // Only 重庆市 is given as its own province; any other city gets 四川省, e.g. 成都市 becomes 四川省,
        // 成都市.
        System.setProperty("location.province", city.equals("重庆市") ? city : "四川省");
        System.setProperty("location.city", city);
        System.setProperty("location.district", district);
        System.setProperty("location.latitude", latitude);
        System.setProperty("location.longitude", longitude);
        MainActivity.weather = null;
    }

    @Test
    public void theCityScreenLocatesOnceAllowedAndItsBackLoadsTheSiteBeforeMain() throws Exception {
        // Denied first, so the city screen must ask; allowAsked then grants and answers the
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity select = Steps.open(SelectCityActivity.class);
        allowAsked(select);
        TextView located = select.findViewById(R.id.location_city_name);
        idleUntil(() -> located.getText().length() > 0, 10);
        // The located text joins city and district: 重庆市 and 万州区 from the default place.
        assertEquals("重庆市万州区", located.getText().toString());

        // Back does not finish at once: the screen first loads the site and starts MainActivity,
        // and is finishing only after that start.
        select.onBackPressed();
        assertFalse(select.isFinishing());
        assertTrue(follow(select) instanceof MainActivity);
        assertTrue(select.isFinishing());
    }

    @Test
    public void freeWifiChecksInWithTheDevicesAddress() throws Exception {
        // Two addresses on the free network's name; each launch must post one check-in carrying
        // the device's address at that moment, in order.
        String[] addresses = {"192.168.31.20", "192.168.31.57"};
        for (String address : addresses) {
            connectTo("万州城市生活免费wifi", address);
            Steps.launch();
            // Waits until the server has recorded this address before the connection changes.
            idleUntil(() -> server.wifiCheckIns().contains(address), 10);
        }
        assertEquals(Arrays.asList(addresses), server.wifiCheckIns());

        // A network with another name: after idling, the server still holds only the two earlier
        // check-ins.
        connectTo("江边茶馆", "192.168.1.9");
        Steps.launch();
        idle(3);
        assertEquals(2, server.wifiCheckIns().size());
    }

    /**
     * The shadow WifiManager returns this info from getConnectionInfo, so the app sees the given
     * SSID and address.
     */
    private static void connectTo(String ssid, String address) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(InetAddress.getByName(address));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(info);
    }

    private static WebView webView(MainActivity main, String tab) {
        // The tab's WebView is the first child of the fragment's fl_webview container.
        View page = main.getSupportFragmentManager().findFragmentByTag(tab).getView();
        return (WebView) ((ViewGroup) page.findViewById(R.id.fl_webview)).getChildAt(0);
    }

    @Test
    public void homeBridgeShowsAPlaceOnTheMap() throws Exception {
        MainActivity main = Steps.launch();
        HomeJavaScriptInterface bridge =
                (HomeJavaScriptInterface) shadowOf(webView(main, "1")).getJavascriptInterface("android");
        String[][] places = {{"万达广场", "万州区北山大道", "108.4089", "30.8078"},
                {"三峡移民纪念馆", "万州区江南大道", "108.3956", "30.7902"}};
        for (String[] place : places) {
            // Builds the bridge's JSON with the place's name, address and coordinates, all as
            // strings.
            bridge.openNative("16", "{\"name\":\"" + place[0] + "\",\"addr\":\"" + place[1]
                    + "\",\"longitude\":\"" + place[2] + "\",\"latitude\":\"" + place[3] + "\"}");
            Activity map = follow(main);
            assertEquals(place[0], ((TextView) map.findViewById(R.id.text_top_title)).getText().toString());
            assertEquals(place[1], ((TextView) map.findViewById(R.id.text_map_addr)).getText().toString());
            MapStatus shown = ((MapView) map.findViewById(R.id.map_view)).getMap().getMapStatus();
            // place[3] is the latitude and place[2] the longitude; the map must centre on exactly
            // the given point.
            assertEquals(Double.parseDouble(place[3]), shown.target.latitude, 1e-9);
            assertEquals(Double.parseDouble(place[2]), shown.target.longitude, 1e-9);
        }
        // With empty coordinates the opened screen is expected to toast an error instead of
        // showing a place.
        bridge.openNative("16", "{\"name\":\"万达广场\",\"addr\":\"\",\"longitude\":\"\",\"latitude\":\"\"}");
        follow(main);
        assertEquals("位置信息有误", toast());
    }

    @Test
    public void bridgeOpensThePublishMenuForAUser() throws Exception {
        MainActivity main = Steps.launch();
        HomeJavaScriptInterface bridge =
                (HomeJavaScriptInterface) shadowOf(webView(main, "1")).getJavascriptInterface("android");
        // The same bridge call first leads to login; after login it shows the publish menu
        // instead.
        bridge.openNative("5", "{\"id\":1}");
        assertOpens(shadowOf(main).getNextStartedActivity(), LoginActivity.class);
        logIn(main, MOBILE, PASSWORD);
        bridge.openNative("5", "{\"id\":1}");
        PopupWindow menu = latestPopup();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.text_publish_sale_house).performClick();
        assertOpens(shadowOf(main).getNextStartedActivity(), SaleSecondhouseActivity.class);
    }

    @Test
    public void homeAndNewsTabsLoadThePortalAndAnswerFromTheStoredPageOrTheAsset() throws Exception {
        MainActivity main = Steps.launch();
        WebView home = webView(main, "1");
        String url = shadowOf(home).getLastLoadedUrl();
        // The query carries token, empty before login, then uuid, app_id, app_ver and sys.
        assertTrue(url, url.startsWith("http://h5.portal.example/main/index-app_id-1?token=&uuid="));
        assertTrue(url, url.contains("&app_id=1&app_ver=" + AppUtils.getVersionName(main) + "&sys=android"));
        assertTrue(shadowOf(home).getJavascriptInterface("android") instanceof HomeJavaScriptInterface);
        // Before the preference is touched, the client answers the request with SEEDED_INDEX.
        assertEquals(SEEDED_INDEX, page(home, url));
        // Once that page's preference records size 1, the same request is answered from the
        // bundled asset instead.
        MyApplication.getInstance().getSharedPreferences("bbs_index_1.html", Context.MODE_PRIVATE).edit()
                .putInt("size", 1).commit();
        assertEquals(asset("bbs_index.html"), page(home, url));

        tap(main, R.id.rb_main_5);
        WebView news = webView(main, "3");
        String newsUrl = shadowOf(news).getLastLoadedUrl();
        assertTrue(newsUrl, newsUrl.startsWith("http://h5.news.example/news/list-app_id-1?token=&uuid="));
        assertTrue(shadowOf(news).getJavascriptInterface("android") instanceof HomeJavaScriptInterface);
        // Nothing in the app stores a news page from pub/app: the tab answers with its asset.
        String shown = page(news, newsUrl);
        assertEquals(asset("bbs_news.html"), shown);
        assertTrue(shown, shown.contains("<h1>今日头条</h1>"));
    }

    /**
     * The HTML the home tab serves before the size preference is changed.
     */
    private static final String SEEDED_INDEX = "<html><head><meta charset=\"utf-8\"><title>城市生活</title></head>"
            + "<body><h1>城市生活</h1><p>本地新闻、话题、生活秀、商家</p></body></html>";

    /** The page that the tab's WebView gets for the URL, as its client answers the request. */
    private static String page(WebView web, String url) throws IOException {
        // Calls the WebViewClient's shouldInterceptRequest directly with a GET main-frame request
        // for the URL, as the WebView would, and reads the body it answers with.
        WebResourceResponse response = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        });
        return read(response.getData());
    }

    private static String asset(String name) throws IOException {
        return read(RuntimeEnvironment.getApplication().getAssets().open(name));
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            // The pages declare UTF-8; try-with-resources closes the stream even when reading
            // fails.
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void regionPickerFillsTheStorefrontsRegion() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, MOBILE, PASSWORD);
        touch(main.findViewById(R.id.rb_main_2));
        latestPopup().getContentView().findViewById(R.id.text_publish_facade).performClick();
        FacadeActivity facade = (FacadeActivity) follow(main);
        // Three levels for a street, two for a district; each level is its own picker screen.
        String[][] paths = {{"重庆市", "万州区", "牌楼街道"}, {"重庆市", "开州区"}};
        for (String[] path : paths) {
            tap(facade, R.id.edit_area);
            Activity picker = follow(facade);
            List<Activity> pickers = new ArrayList<>();
            for (String area : path) {
                pickers.add(picker);
                pickArea(picker, area);
                // Only a level before the last opens another picker; the last choice returns to
                // the storefront.
                if (!area.equals(path[path.length - 1])) {
                    picker = follow(picker);
                }
            }
            // Choosing the last level finishes every picker in the chain, not only the top one.
            for (Activity level : pickers) {
                assertTrue(level.isFinishing());
            }
            // The field shows only the last chosen area, e.g. 牌楼街道, not the whole path.
            assertEquals(path[path.length - 1], ((TextView) facade.findViewById(R.id.edit_area)).getText().toString());
        }
    }

    @Test
    public void regionPickerOfAnUnknownAreaSaysSo() throws Exception {
        Steps.launch();
        // With pid 999 the list request gets no area, and the screen is expected to toast 地区不存在.
        Steps.open(new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class).putExtra("pid", 999));
        idleUntil(() -> "地区不存在".equals(toast()), 10);
        assertEquals("地区不存在", toast());
    }

    /** Taps the area's row once the level's list has come. */
    private static void pickArea(Activity picker, String area) throws InterruptedException {
        ListView areas = (ListView) picker.findViewById(R.id.listView);
        idleUntil(() -> areas.getAdapter().getCount() > 0, 10);
        // Rows are matched by area name, not by position, since their order comes from the server.
        for (int i = 0; i < areas.getAdapter().getCount(); i++) {
            if (area.equals(((LareaInfo) areas.getAdapter().getItem(i)).getArea_name())) {
                areas.performItemClick(null, i, i);
                idle(1);
                return;
            }
        }
        throw new AssertionError("no area " + area);
    }

    @Test
    public void switchingCityRetitlesMainForTheSameUser() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, MOBILE, PASSWORD);
        String[] cities = {"开州", "万州"};
        String[] appIds = {"3", "1"};
        for (int i = 0; i < cities.length; i++) {
            // The first switch starts from the title, the second from the switch icon; either one
            // finishes MainActivity and opens the city screen.
            tap(main, i == 0 ? R.id.title : R.id.image_switching_city);
            assertTrue(main.isFinishing());
            Activity select = follow(main);
            if (i == 1) {
                // The side bar's last letter, W, shown over the list; then the city under it.
                View bar = select.findViewById(R.id.sidrbar);
                long now = SystemClock.uptimeMillis();
                bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
                assertEquals("W", ((TextView) select.findViewById(R.id.dialog)).getText().toString());
                // The located city (重庆市, 重庆市, 万州区): the district's site.
                tap(select, R.id.location_city_name);
            } else {
                Steps.chooseCity(select, cities[i]);
            }
            // A new MainActivity is started for the chosen site, and the checks below use it.
            main = (MainActivity) follow(select);
            idle(2);
            assertEquals(cities[i] + "生活圈", ((TextView) main.findViewById(R.id.title)).getText().toString());
            // The chosen site is stored: GetAppId reads back 3 for 开州 and 1 for 万州.
            assertEquals(appIds[i], new GetAppId(main).getAppId());
            assertEquals(cities[i], new GetAppId(main).getCityName());
            // The push tags are replaced rather than added to: exactly the site's id and city name
            // remain.
            assertEquals(new HashSet<>(Arrays.asList(appIds[i], cities[i])), JPushInterface.getTags());
            assertEquals("江边人", ((TextView) main.findViewById(R.id.text_user_nickname)).getText().toString());
            // The home page reloads with the new app id and keeps the login token.
            assertTrue(shadowOf(webView(main, "1")).getLastLoadedUrl()
                    .startsWith("http://h5.portal.example/main/index-app_id-" + appIds[i] + "?token=" + MyApplication.token));
        }
    }
}
