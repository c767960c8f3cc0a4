package com.melletix.android.chenssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melletix.android.chenssh.model.ContactSortModel;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.home.SelectCityActivity;
import com.melletix.android.chenssh.view.activity.launcher.SplashActivity;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start: runs the app in its host, Robolectric, from the launcher as a phone would. It starts the
 * backend stand-in, launches SplashActivity with its launcher intent, lets the splash run out, follows each
 * activity that the app starts until MainActivity, and prints each screen's texts and writes its screenshot
 * to target/screens/. Run it alone with `mvn -B test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private ApiServer server;

    @Before
    public void startBackend() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void launcherLeadsToMainWithItsTabs() throws Exception {
        // The user has allowed the app's files and location in the phone's settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        for (int step = 1; !(screen instanceof MainActivity); step++) {
            show(screen, step);
            if (screen instanceof SelectCityActivity) {
                chooseCity(screen, "万州");
            }
            Intent next = nextScreen(screen);
            assertNotNull(screen.getClass().getSimpleName() + " started nothing", next);
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        idleUntil(() -> false, 3);
        show(screen, 9);
        View tabs = screen.findViewById(R.id.rg_main);
        assertNotNull(tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertTrue(((ViewGroup) tabs).getChildCount() > 1);
    }

    /** The activity that the screen starts; the user allows what the system's permission dialog asks. */
    private static Intent nextScreen(Activity current) throws InterruptedException {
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

    /** Taps the city's row once the city list has come. */
    private static void chooseCity(Activity screen, String city) throws InterruptedException {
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

    /** Runs the main looper, as the phone's clock goes on, until the condition holds or the seconds pass. */
    private static void idleUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void show(Activity activity, int step) throws Exception {
        String name = step + "-" + activity.getClass().getSimpleName();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[screen " + name + "]" + texts);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
