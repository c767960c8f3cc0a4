/*
 * Drives the app in Robolectric on a 360 by 640 dp xhdpi screen with native graphics, so views can
 * be drawn into bitmaps. Before each test Steps.newProcess resets the static state left by the
 * last test and an ApiServer is started; after it the server is stopped. One test walks from the
 * launcher to MainActivity and checks its tab group; the other logs in and opens the QR code
 * screen twice. show prints a screen's texts and saves a PNG of it under target/screens.
 */
package com.melletix.android.chenssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.view.activity.base.MainActivity;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
        Steps.newProcess();
        server = ApiServer.start();
    }

    @After
    public void stopBackend() {
        // Running in @After, this stops the server even when the test fails.
        server.stop();
    }

    @Test
    public void launcherLeadsToMainWithItsTabs() throws Exception {
        // A one-element array lets the lambda count, so the screens before MainActivity are saved
        // as steps 1, 2, 3 in the order seen.
        int[] step = {0};
        Activity screen = Steps.launch(seen -> show(seen, ++step[0]));
        // MainActivity itself is always saved as step 9, whatever the count reached.
        show(screen, 9);
        View tabs = screen.findViewById(R.id.rg_main);
        assertNotNull(tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertTrue(((ViewGroup) tabs).getChildCount() > 1);
    }

    @Test
    public void myQrCodeShowsTheSavedAvatar() throws Exception {
        MainActivity main = Steps.launch();
        Steps.logIn(main, "13800000001", "river101");
        Steps.tap(main, R.id.ll_navigation_qr_code);
        Steps.follow(main);
        // Waits up to 20 seconds for the user icon file to exist before opening the QR code screen
        // a second time.
        Steps.idleUntil(Constants.userIconFile::exists, 20);
        Steps.tap(main, R.id.ll_navigation_qr_code);
        Activity code = Steps.follow(main);
        Steps.idleUntil(() -> "江边人".equals(Steps.text(code, R.id.text_qr_code_name)), 20);
        show(code, 10);
        assertNotNull(((ImageView) code.findViewById(R.id.image_qr_code_icon)).getDrawable());
    }

    private static void show(Activity activity, int step) {
        String name = step + "-" + activity.getClass().getSimpleName();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[screen " + name + "]" + texts);
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out is drawn
        // into a 1 by 1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write fails the test rather than being ignored.
            throw new AssertionError(e);
        }
    }

    private static void collectTexts(View view, StringBuilder into) {
        // A view that is not visible hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button are TextViews too, so typed input and button labels are included
        // when not empty.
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
