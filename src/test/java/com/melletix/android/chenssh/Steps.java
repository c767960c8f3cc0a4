package com.melletix.android.chenssh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.model.ContactSortModel;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.home.SelectCityActivity;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.melletix.android.chenssh.view.activity.launcher.SplashActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginBindMobileActivity;

import butterknife.internal.DebouncingOnClickListener;

import cn.jpush.android.api.JPushInterface;

import de.greenrobot.event.EventBus;

import example.service.api.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What a user does on the phone, for the tests: opening screens, tapping, typing, waiting, logging in. */
public final class Steps {

    private Steps() {
    }

    /**
     * Each test is a new start of the app's process. The JVM keeps the app's classes from one test to the
     * next, and with them the static state that a process would lose: the login, the database session, the
     * event bus's subscribers and ButterKnife's click debouncer.
     */
    public static void newProcess() {
        // The user has allowed the app's files and location in the phone's settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MyApplication.token = "";
        MyApplication.user = null;
        MyApplication.isLogin = false;
        MyApplication.foodUrl = null;
        MyApplication.urlCacheInfos.clear();
        MyApplication.setYWIMKit(null);
        setStatic(MyApplication.class, "daoMaster", null);
        setStatic(MyApplication.class, "daoSession", null);
        setStatic(DbService.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher, through the city choice (万州) on a first run, to MainActivity; each screen to `seen`. */
    public static MainActivity launch(Consumer<Activity> seen) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        while (!(screen instanceof MainActivity)) {
            seen.accept(screen);
            if (screen instanceof SelectCityActivity) {
                chooseCity(screen, "万州");
            }
            screen = follow(screen);
        }
        idle(3);
        return (MainActivity) screen;
    }

    /** The activity that the screen starts, opened; the user allows what the system's permission dialog asks. */
    public static Activity follow(Activity current) throws InterruptedException {
        Intent next = nextIntent(current);
        assertNotNull(current.getClass().getSimpleName() + " started nothing", next);
        return open(next);
    }

    public static Intent nextIntent(Activity current) throws InterruptedException {
        while (true) {
            idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null, 60);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() != null) {
                return next;
            }
            ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
        }
    }

    /** Opens the screen that the intent names, as the system does. */
    public static Activity open(Intent intent) throws InterruptedException {
        try {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            idle(1);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return screen.cast(open(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    /** Hands the finished screen's result back to the screen that started it for one. */
    public static void returnResult(Activity finished, Activity to) {
        assertTrue(finished.getClass().getSimpleName() + " is still open", finished.isFinishing());
        shadowOf(to).receiveResult(new Intent(to, finished.getClass()), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void tap(Activity screen, int id) throws InterruptedException {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle(1);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The bridge that a page on the screen registered as "android" (MainActivity's home page), as the H5 page calls it. */
    public static HomeJavaScriptInterface bridge(Activity screen) {
        return bridge(screen.getWindow().getDecorView());
    }

    private static HomeJavaScriptInterface bridge(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface("android") instanceof HomeJavaScriptInterface) {
            return (HomeJavaScriptInterface) shadowOf((WebView) view).getJavascriptInterface("android");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            HomeJavaScriptInterface bridge = bridge(((ViewGroup) view).getChildAt(i));
            if (bridge != null) {
                return bridge;
            }
        }
        return null;
    }

    /** The user opens the notification of a JPush message with these extras. */
    public static Activity push(String extras) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        idleUntil(() -> app.peekNextStartedActivity() != null, 10);
        return open(app.getNextStartedActivity());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static MainActivity launch() throws Exception {
        return launch(screen -> { });
    }

    /**
     * Logs in from MainActivity's drawer while logged out: the messages item asks for the login, where the
     * user types the account's mobile and password; the login's result goes back to MainActivity.
     */
    public static LoginActivity logIn(MainActivity main, String mobile, String password) throws InterruptedException {
        tap(main, R.id.ll_navigation_message);
        LoginActivity login = (LoginActivity) follow(main);
        type(login, R.id.text_login_mobile, mobile);
        type(login, R.id.text_password, password);
        tap(login, R.id.btn_login);
        idleUntil(login::isFinishing, 30);
        if (login.isFinishing()) {
            returnResult(login, main);
        }
        return login;
    }

    /** The peer 桥头客 (102) logs in by binding a mobile, as after its third-party login: its main screen. */
    public static MainActivity logInPeer(ApiServer server) throws InterruptedException {
        Activity bind = open(new Intent(RuntimeEnvironment.getApplication(), LoginBindMobileActivity.class)
                .putExtra("bind_id", "bind-102"));
        type(bind, R.id.text_bind_mobile_mobile, "13800000002");
        tap(bind, R.id.text_bind_mobile_send);
        idleUntil(() -> server.lastCode("13800000002") != null, 20);
        type(bind, R.id.text_bind_mobile_auth_code, server.lastCode("13800000002"));
        tap(bind, R.id.btn_bind_mobile);
        return (MainActivity) follow(bind);
    }

    /**
     * Runs the main looper, as the phone's clock goes on, until the condition holds or the seconds
     * pass, on the phone's clock and on the wall's (the backend and the network answer in real time).
     */
    public static void idleUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        for (int i = 0; !done.getAsBoolean() && (i < seconds * 10 || System.currentTimeMillis() < end); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper while the phone's clock goes on for the seconds. */
    public static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Taps the city's row once the city list has come. */
    public static void chooseCity(Activity screen, String city) throws InterruptedException {
        ListView cities = screen.findViewById(R.id.lv_contact);
        idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0, 30);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (city.equals(((ContactSortModel) cities.getAdapter().getItem(i)).getName())) {
                cities.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no city " + city);
    }
}
