package com.melletix.android.chenssh.view.activity.lifeShow;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.logIn;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.events.RefreshLifeShowEvent;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.ShareDialog;

import de.greenrobot.event.EventBus;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The life-show jobs: the feed, publishing with pictures or a video, the detail and the comments. */
@RunWith(RobolectricTestRunner.class)
public class LifeShowJobsTest {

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

    /** Logged in as 江边人 (101), on the life-show tab once its first page has come. */
    private static MainActivity lifeShowTab() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, "13800000001", "river101");
        tap(main, R.id.rb_main_4);
        idleUntil(() -> rows(main).size() > 0, 30);
        return main;
    }

    private static RecyclerView feed(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.recycle_life_show);
    }

    /** The texts of the feed's rows, as laid out. */
    private static List<String> rows(MainActivity main) {
        RecyclerView feed = feed(main);
        feed.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 720, 1280);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView content = (TextView) feed.getChildAt(i).findViewById(R.id.text_item_show_content);
            if (content != null) {
                texts.add(content.getText().toString());
            }
        }
        return texts;
    }

    /** The feed's row whose text is the given one. */
    private static View row(MainActivity main, String text) {
        RecyclerView feed = feed(main);
        rows(main);
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView content = (TextView) feed.getChildAt(i).findViewById(R.id.text_item_show_content);
            if (content != null && text.equals(content.getText().toString())) {
                return feed.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(main));
    }

    private static View inRow(MainActivity main, String text, int id) {
        return row(main, text).findViewById(id);
    }

    @Test
    public void feedPagesKeepsTheLikeAndOpensDetailAndHomeAndFriends() throws Exception {
        MainActivity main = lifeShowTab();
        assertEquals("江上的轮船开过来了", rows(main).get(0));
        assertEquals("格桑花海", rows(main).get(1));

        TextView like = (TextView) inRow(main, "格桑花海", R.id.text_item_show_zan);
        assertEquals("赞", like.getText().toString());
        like.performClick();
        idleUntil(() -> false, 2);
        assertEquals("1", like.getText().toString());
        // A RefreshLifeShowEvent reloads the feed: the stand-in counts the like.
        EventBus.getDefault().post(new RefreshLifeShowEvent("Refresh"));
        idleUntil(() -> false, 2);
        assertEquals("1", ((TextView) inRow(main, "格桑花海", R.id.text_item_show_zan)).getText().toString());

        // Scrolled to the end, the next page comes under the first.
        feed(main).scrollBy(0, 100000);
        idleUntil(() -> rows(main).contains("江边的早晨，雾还没散"), 10);
        feed(main).scrollBy(0, 100000);
        assertTrue(rows(main).contains("江边的早晨，雾还没散"));
        feed(main).scrollBy(0, -100000);

        row(main, "格桑花海").performClick();
        Intent detail = Steps.nextIntent(main);
        assertEquals(LifeShowDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("id"));
        inRow(main, "北滨路骑车", R.id.image_item_show_icon).performClick();
        Intent home = Steps.nextIntent(main);
        assertEquals(PersonalHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("102", home.getStringExtra("userId"));

        // "Friends": 桥头客's shows only.
        main.findViewById(R.id.rb_main_title_2).performClick();
        idleUntil(() -> !rows(main).contains("格桑花海"), 10);
        assertEquals(Arrays.asList("江上的轮船开过来了", "北滨路骑车", "周末去天城赶集", "大瀑布边走一走", "西山公园的桂花开了", "滨江路的夜景"), rows(main));
    }

    @Test
    public void shareSheetDeletesOnesOwnAndReportsAnothersShow() throws Exception {
        MainActivity main = lifeShowTab();
        inRow(main, "北滨路骑车", R.id.image_item_posts_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);
        assertEquals(View.GONE, sheet.findViewById(R.id.text_share_delete).getVisibility());
        sheet.findViewById(R.id.text_share_wechat).performClick();
        idleUntil(() -> false, 1);
        assertEquals("分享失败", toast());
        inRow(main, "北滨路骑车", R.id.image_item_posts_more).performClick();
        tapUntilToast(sheet.findViewById(R.id.text_share_report), "举报成功");

        inRow(main, "格桑花海", R.id.image_item_posts_more).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.text_share_delete).getVisibility());
        tapUntilToast(sheet.findViewById(R.id.text_share_delete), "删除成功");
        assertFalse(rows(main).contains("格桑花海"));
        EventBus.getDefault().post(new RefreshLifeShowEvent("Refresh"));
        idleUntil(() -> false, 2);
        assertFalse(rows(main).contains("格桑花海"));
    }

    @Test
    public void friendsLoggedOutAsksForTheLogin() throws Exception {
        MainActivity main = Steps.launch();
        tap(main, R.id.rb_main_4);
        idleUntil(() -> rows(main).size() > 0, 30);
        tap(main, R.id.rb_main_title_2);
        assertEquals(LoginActivity.class.getName(), Steps.nextIntent(main).getComponent().getClassName());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_title_1)).isChecked());
    }

    private static void tapUntilToast(View view, String expected) throws InterruptedException {
        view.performClick();
        idleUntil(() -> expected.equals(toast()), 10);
        assertEquals(expected, toast());
    }
}
