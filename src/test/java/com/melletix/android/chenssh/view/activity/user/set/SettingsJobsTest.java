/*
 * Checks the settings screen, the about and agreement pages, the version check and APK download,
 * install attribution and the deep link, each under Robolectric with an ApiServer started for
 * every test. Unlike the message tests, the set-up neither launches the app nor logs in. Each test
 * launches the app itself, and some first change the installed version name or the storage state
 * so that the launch sees the change. Asynchronous results are awaited with idleUntil before
 * asserting, and started services and dialogs are read back through Robolectric's shadows.
 */
package com.melletix.android.chenssh.view.activity.user.set;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.text;
import static com.melletix.android.chenssh.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fm.openinstall.model.AppData;
import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.service.DownloadService;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.home.SelectCityActivity;
import com.melletix.android.chenssh.view.activity.launcher.SplashActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.RichEditor;

import cn.jpush.android.api.JPushInterface;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Settings, about and the service agreement, the version check and download, install attribution and the deep link. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private ApiServer server;

    @Before
    public void startBackend() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Casts the screen started by the settings tab; any other screen fails with a
     * ClassCastException.
     */
    private static SetActivity settings(MainActivity main) throws InterruptedException {
        tap(main, R.id.ll_navigation_setting);
        return (SetActivity) follow(main);
    }

    private static String shownHtml(Activity screen) throws InterruptedException {
        RichEditor content = screen.findViewById(R.id.text_content);
        // Waits first, then fires the page-finished callback by hand so the editor loads its
        // content through a url, which is decoded as UTF-8.
        idle(2);
        shadowOf(content).getWebViewClient().onPageFinished(content, shadowOf(content).getLastLoadedUrl());
        return URLDecoder.decode(shadowOf(content).getLastLoadedUrl(), StandardCharsets.UTF_8);
    }

    @Test
    public void settingsSwitchPushAndClearTheCache() throws Exception {
        MainActivity main = Steps.launch();
        // A 4096-byte file in the cache directory and a draft saved in the comment preferences
        // give the cleaner something to remove.
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "page.tmp"))) {
            out.write(new byte[4096]);
        }
        app().getSharedPreferences("comment", 0).edit().putString("news1", "写了一半的评论").commit();
        SetActivity set = settings(main);
        // The size shown must include the file, so it can't read 0KB.
        assertFalse("0KB".equals(text(set, R.id.text_setting_cache_size)));
        // The push switch's label is looked up as a TextView within the switch's parent view.
        TextView push = Steps.find((View) set.findViewById(R.id.image_state).getParent(), TextView.class);
        assertTrue(push.isShown() && "消息推送".equals(push.getText().toString()));

        // The first tap turns JPush off and shows the hint view; the second turns it back on.
        tap(set, R.id.image_state);
        assertTrue(JPushInterface.isPushStopped(app()));
        assertEquals(View.VISIBLE, set.findViewById(R.id.tishi).getVisibility());
        tap(set, R.id.image_state);
        assertFalse(JPushInterface.isPushStopped(app()));

        tap(set, R.id.ll_setting_clean_cache);
        // The label changes to the cleaning state at once, before the asynchronous clean finishes.
        assertEquals("正在清理", text(set, R.id.text_setting_cache_size));
        idleUntil(() -> "0KB".equals(text(set, R.id.text_setting_cache_size)), 10);
        assertEquals("缓存清理完成", toast());
        assertFalse(new File(app().getCacheDir(), "page.tmp").exists());
        // Cleaning also clears the comment drafts, not only the cache files.
        assertTrue(app().getSharedPreferences("comment", 0).getAll().isEmpty());
        // A second clean, with nothing left to remove, gives a different toast.
        tap(set, R.id.ll_setting_clean_cache);
        assertEquals("缓存已经全部清理", toast());
    }

    @Test
    public void aboutUsAndTheServiceAgreementShowTheirTexts() throws Exception {
        MainActivity main = Steps.launch();
        SetActivity set = settings(main);
        tap(set, R.id.ll_setting_about_us);
        Activity about = follow(set);
        assertEquals("关于我们", text(about, R.id.text_top_title));
        assertTrue(shownHtml(about).contains("<h3>关于我们</h3>"));
        RichEditor editor = about.findViewById(R.id.text_content);
        // The editor must register itself as the JavaScript interface named mEditor.
        assertSame(editor, shadowOf(editor).getJavascriptInterface("mEditor"));

        // With no one logged in, the message tab leads to the login screen, whose service link
        // opens the agreement.
        tap(main, R.id.ll_navigation_message);
        LoginActivity login = (LoginActivity) follow(main);
        tap(login, R.id.text_register_serve);
        Activity terms = follow(login);
        assertEquals("服务协议", text(terms, R.id.text_top_title));
        assertTrue(shownHtml(terms).contains("注册即表示同意本协议"));
    }

    @Test
    public void theLatestOrALaterVersionOffersNoUpdate() throws Exception {
        // The version name is set before launching so the startup check compares against it. 1.2.0
        // is later than the 1.0 offered in the next test, so no dialog appears and the manual
        // check reports the app as up to date.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.2.0";
        MainActivity main = Steps.launch();
        assertNull(ShadowDialog.getLatestDialog());
        tap(settings(main), R.id.ll_setting_update_version);
        idleUntil(() -> "当前是最新版本".equals(toast()), 10);
        assertEquals("当前是最新版本", toast());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        // 0.9 is older than the offered 1.0. The external storage is marked mounted and given
        // registered space before launch, so the download has somewhere to write.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath(), 100000, 50000, 50000);
        MainActivity main = Steps.launch();
        // The startup check shows the offer dialog at launch, and confirming it starts the
        // download.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("升级到新版本(1.0)", ((TextView) offer.findViewById(R.id.text_update_dialog_title)).getText().toString());
        offer.findViewById(R.id.btn_remind_dialog_sure).performClick();
        Intent download = download(main);
        // The name is built from the current version code plus one; for example, version code 5
        // gives chengssh_6.apk.
        assertEquals("chengssh_" + (AppUtils.getVersionCode(main) + 1) + ".apk", download.getStringExtra("name"));

        SetActivity set = settings(main);
        tap(set, R.id.ll_setting_update_version);
        // The startup offer stays the latest dialog until the manual check opens its own, so the
        // wait is for a different dialog; the two titles are worded differently.
        idleUntil(() -> ShadowDialog.getLatestDialog() != offer, 10);
        assertEquals("发现新版本1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_update_dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remind_dialog_sure).performClick();
        // Both ways into the update download the same url.
        assertEquals(download.getStringExtra("url"), download(set).getStringExtra("url"));

        // Robolectric records started services without running them, so the download service is
        // built from the recorded intent and run by hand.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        File apk = new File(Constants.APK_Root + download.getStringExtra("name"));
        // The APK under APK_Root is written asynchronously, and exactly one notification is
        // expected once it has data.
        idleUntil(() -> apk.length() > 0, 10);
        assertTrue(apk.length() > 0);
        assertEquals(1, shadowOf((android.app.NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }

    @Test
    public void anInstallWithAnInviteCodeIsRecordedForTheDevice() throws Exception {
        // A one-slot array lets the lambda hand out the splash screen it sees during the launch.
        SplashActivity[] splash = new SplashActivity[1];
        Steps.launch(screen -> {
            if (screen instanceof SplashActivity) {
                splash[0] = (SplashActivity) screen;
            }
        });
        String uuid = AppUtils.getUniquePsuedoID(app());
        // The server holds no record for this device before the install data arrives.
        assertNull(server.firstRecord(uuid));
        // Install data carrying an invite code is reported against the device id, and the test
        // polls until the server has stored that code.
        splash[0].onInstallFinish(new AppData("{\"invite_code\":\"A8K2\"}"), null);
        idleUntil(() -> server.firstRecord(uuid) != null, 10);
        assertEquals("A8K2", server.firstRecord(uuid));
    }

    @Test
    public void aDeepLinkOpensItsPageFromTheMainScreen() throws Exception {
        String page = ApiServer.HOST + "/html/bbs_index";
        // The target page is encoded into the link's foodUrl parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("chenssh://splash?foodUrl=" + Uri.encode(page)));
        // The link must resolve to SplashActivity within the app's package.
        assertEquals(SplashActivity.class.getName(),
                app().getPackageManager().resolveActivity(link.setPackage(app().getPackageName()), 0).activityInfo.name);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // Follows the screens from splash to main, choosing a city whenever the city picker comes
        // up.
        while (!(screen instanceof MainActivity)) {
            if (screen instanceof SelectCityActivity) {
                Steps.chooseCity(screen, "万州");
            }
            screen = follow(screen);
        }
        // The main screen then opens the linked page in FoodActivity, with a token query appended
        // to the url.
        Activity food = follow(screen);
        assertTrue(food instanceof FoodActivity);
        WebView web = find(food.findViewById(R.id.fragment_food));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page + "?token="));
    }

    /** The download that the screen started (among the services that it starts, such as the push service). */
    private static Intent download(Activity screen) {
        // Each read takes a started service off the queue, so others, such as push, are skipped.
        // If none is the download, the error message shows the latest toast.
        for (Intent started; (started = shadowOf(screen).getNextStartedService()) != null; ) {
            if (DownloadService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("no download started: " + toast());
    }

    private static WebView find(View view) {
        // Assumes the view is a ViewGroup whose first child is the WebView.
        return (WebView) ((android.view.ViewGroup) view).getChildAt(0);
    }
}
