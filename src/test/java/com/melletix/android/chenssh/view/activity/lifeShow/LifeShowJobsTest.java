/*
 * Exercises the life-show feed, publishing, the show detail and the comment screens in
 * Robolectric, against an ApiServer started before and stopped after each test. lifeShowTab logs
 * in and switches to the feed tab. The feed is read by giving the RecyclerView a 720 by 1280
 * layout and collecting the content text of the rows that fit, and row and inRow find a row by
 * that text. Comment lists are read from their adapter's items instead, and commentRow builds a
 * row view from the adapter. Publishing tests first write files to the public Pictures or Movies
 * folder for the pickers, and push sends a notification-opened broadcast and returns the intent it
 * started.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import static com.melletix.android.chenssh.Steps.bridge;
import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.logIn;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.text;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.core.CacheFile;
import com.melletix.android.chenssh.events.RefreshLifeShowEvent;
import com.melletix.android.chenssh.model.PostsCommentList;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import cn.jpush.android.api.JPushInterface;

import com.chanven.lib.cptr.PtrFrameLayout;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import example.service.api.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The life-show jobs: the feed, publishing with pictures or a video, the detail and the comments. */
@RunWith(RobolectricTestRunner.class)
public class LifeShowJobsTest {

    /**
     * Started for each test; lifeShowTab and cacheShortList both talk to it, so they run only
     * after startBackend.
     */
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
        // The login needs the server from startBackend; rb_main_4 is the life-show tab, and the
        // wait ends once at least one row has been laid out.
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
        // Only children that the layout created are read, so rows beyond the 1280-pixel screen are
        // missing until they are scrolled into view; children without a content text are skipped.
        RecyclerView feed = laidOut(feed(main));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView content = (TextView) feed.getChildAt(i).findViewById(R.id.text_item_show_content);
            if (content != null) {
                texts.add(content.getText().toString());
            }
        }
        return texts;
    }

    /** The list laid out on a 720 x 1280 screen, so that it holds the rows that fit. */
    private static <T extends View> T laidOut(T list) {
        // Both sizes are exact, so every call lays the list out the same way.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** The feed's row whose text is the given one. */
    private static View row(MainActivity main, String text) {
        RecyclerView feed = feed(main);
        // Called for its layout pass, which brings the children up to date before they are
        // searched.
        rows(main);
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView content = (TextView) feed.getChildAt(i).findViewById(R.id.text_item_show_content);
            if (content != null && text.equals(content.getText().toString())) {
                return feed.getChildAt(i);
            }
        }
        // The failure names the rows that were on screen, read again through rows.
        throw new AssertionError("no row " + text + " in " + rows(main));
    }

    private static View inRow(MainActivity main, String text, int id) {
        return row(main, text).findViewById(id);
    }

    /** The feed cache as a run that got a short list leaves it: here the backend's second page. */
    private static void cacheShortList() throws Exception {
        // Asks the backend for page 2 directly, then stores the data.list array under lifeShowData
        // in the app's cache.
        HttpURLConnection post = (HttpURLConnection) new URL(ApiServer.HOST + "/1/lifeshow/getlist_v1").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("type=1&page=2&limit=10".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getInputStream()) {
            String list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("data").getJSONArray("list").toString();
            CacheFile.getCache(RuntimeEnvironment.getApplication()).put("lifeShowData", list);
        }
    }

    @Test
    public void feedPagesKeepsTheLikeAndOpensDetailAndHomeAndFriends() throws Exception {
        // An earlier run cached a short list (2 shows); the full first page that comes after it still pages on.
        cacheShortList();
        // cacheShortList must run before this call, which launches the app.
        MainActivity main = lifeShowTab();
        assertEquals("江上的轮船开过来了", rows(main).get(0));
        assertEquals("格桑花海", rows(main).get(1));

        TextView like = (TextView) inRow(main, "格桑花海", R.id.text_item_show_zan);
        // The like text shows a word until a like is counted, and the count after that.
        assertEquals("赞", like.getText().toString());
        like.performClick();
        idle(2);
        assertEquals("1", like.getText().toString());
        // A RefreshLifeShowEvent reloads the feed: the stand-in counts the like.
        EventBus.getDefault().post(new RefreshLifeShowEvent("Refresh"));
        idle(2);
        assertEquals("1", ((TextView) inRow(main, "格桑花海", R.id.text_item_show_zan)).getText().toString());

        // Scrolled to the end, the next page comes under the first.
        feed(main).scrollBy(0, 100000);
        // The first scroll makes the next page load, and the wait ends when its first show is laid
        // out; the second scroll reaches the new end.
        idleUntil(() -> rows(main).contains("江边的早晨，雾还没散"), 10);
        feed(main).scrollBy(0, 100000);
        assertTrue(rows(main).contains("江边的早晨，雾还没散"));
        // Scrolled back to the top, so the rows looked up below are on screen.
        feed(main).scrollBy(0, -100000);

        row(main, "格桑花海").performClick();
        Intent detail = Steps.nextIntent(main);
        assertEquals(LifeShowDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("id"));
        // The avatar opens the poster's home page with the poster's user id.
        inRow(main, "北滨路骑车", R.id.image_item_show_icon).performClick();
        Intent home = Steps.nextIntent(main);
        assertEquals(PersonalHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("102", home.getStringExtra("userId"));

        // "Friends": 桥头客's shows only.
        main.findViewById(R.id.rb_main_title_2).performClick();
        // The wait ends when the logged-in account's own show is gone, the sign that the friends
        // list has replaced the other one.
        idleUntil(() -> !rows(main).contains("格桑花海"), 10);
        assertEquals(Arrays.asList("江上的轮船开过来了", "北滨路骑车", "周末去天城赶集", "大瀑布边走一走", "西山公园的桂花开了", "滨江路的夜景"), rows(main));

        // A refresh event or a pull on "Friends" reloads its first page in place; "All" keeps its two
        // pages and the cache (the backend answers in real time).
        EventBus.getDefault().post(new RefreshLifeShowEvent("Refresh"));
        // The condition never holds, so this wait only ends at its limit, which gives the reload
        // time to finish.
        idleUntil(() -> false, 3);
        // Still 6 items after the reload, so it replaced the friends page instead of adding to it.
        assertEquals(6, feed(main).getAdapter().getItemCount());
        ((PtrFrameLayout) main.findViewById(R.id.ptr_life_show)).autoRefresh();
        idleUntil(() -> false, 3);
        assertEquals(6, feed(main).getAdapter().getItemCount());
        // The cache still holds the all-tab list, so loading friends did not overwrite it.
        assertTrue(CacheFile.getCache(main).getAsString("lifeShowData").contains("格桑花海"));
        main.findViewById(R.id.rb_main_title_1).performClick();
        // Back on the all tab, the adapter holds both pages at once, 12 items, with no wait for a
        // reload.
        assertEquals(12, feed(main).getAdapter().getItemCount());
    }

    @Test
    public void shareSheetDeletesOnesOwnAndReportsAnothersShow() throws Exception {
        MainActivity main = lifeShowTab();
        // The more button on another user's show opens the share sheet without the delete row.
        inRow(main, "北滨路骑车", R.id.image_item_posts_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);
        assertEquals(View.GONE, sheet.findViewById(R.id.text_share_delete).getVisibility());
        sheet.findViewById(R.id.text_share_wechat).performClick();
        idle(1);
        // The share reports failure here with a toast; the sheet is then opened again for the
        // actions that follow.
        assertEquals("分享失败", toast());
        inRow(main, "北滨路骑车", R.id.image_item_posts_more).performClick();
        // The same sheet reference is used for every later action, including after the more button
        // on the account's own show.
        tapUntilToast(sheet.findViewById(R.id.text_share_report), "举报成功");
        tapUntilToast(sheet.findViewById(R.id.text_share_shield), "屏蔽成功");
        // Shielding the same user a second time is refused with its own toast.
        tapUntilToast(sheet.findViewById(R.id.text_share_shield), "已屏蔽该用户");

        inRow(main, "格桑花海", R.id.image_item_posts_more).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.text_share_delete).getVisibility());
        // Deleting the account's own show removes its row at once, and a refresh from the server
        // keeps it gone.
        tapUntilToast(sheet.findViewById(R.id.text_share_delete), "删除成功");
        assertFalse(rows(main).contains("格桑花海"));
        EventBus.getDefault().post(new RefreshLifeShowEvent("Refresh"));
        idle(2);
        assertFalse(rows(main).contains("格桑花海"));
    }

    @Test
    public void friendsLoggedOutAsksForTheLogin() throws Exception {
        MainActivity main = Steps.launch();
        // Logged out, the feed still loads, but the friends tab starts the login screen and leaves
        // the all tab checked.
        tap(main, R.id.rb_main_4);
        idleUntil(() -> rows(main).size() > 0, 30);
        tap(main, R.id.rb_main_title_2);
        assertEquals(LoginActivity.class.getName(), Steps.nextIntent(main).getComponent().getClassName());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_title_1)).isChecked());
    }

    @Test
    public void publishTwoPicturesFromTheCameraButton() throws Exception {
        MainActivity main = lifeShowTab();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The paths are relative to the test run's working directory; the two copies are the
        // pictures the photo picker finds.
        Files.copy(Paths.get("stubs/server/placeholder.png"), new File(pictures, "bridge.png").toPath());
        Files.copy(Paths.get("stubs/server/placeholder.png"), new File(pictures, "river.png").toPath());
        tap(main, R.id.image_top_title_right);
        PublishActivity publish = (PublishActivity) follow(main);

        // The text is checked before the media: the empty post is refused first for its text, then
        // for having no picture or video.
        tap(publish, R.id.text_top_title_right);
        assertEquals("请输入内容", toast());
        type(publish, R.id.edit_publish_content, "江边新拍的两张");
        tap(publish, R.id.text_top_title_right);
        assertEquals("请至少选择一张图片或拍摄一段视频", toast());

        chooseFromDialog(publish, R.id.text_photo);
        // Two pictures plus one more cell give three children once the grid is laid out.
        assertEquals(3, laidOut((RecyclerView) publish.findViewById(R.id.recycle_publish)).getChildCount());
        // Tapping the location row fills in a location, which the detail check below relies on.
        tap(publish, R.id.text_publish_location);
        publishAndReturn(publish, main);
        // The new show tops the feed once publishAndReturn has passed the result back to main.
        assertEquals("江边新拍的两张", rows(main).get(0));
        row(main, "江边新拍的两张").performClick();
        LifeShowDetailActivity detail = (LifeShowDetailActivity) follow(main);
        // The detail loads asynchronously, so the wait comes before the picture count is checked.
        idleUntil(() -> detailPictures(detail).getAdapter().getItemCount() == 2, 10);
        assertEquals(2, detailPictures(detail).getAdapter().getItemCount());
        assertTrue(((TextView) detail.findViewById(R.id.text_posts_detail_location)).getText().length() > 0);
    }

    @Test
    public void publishAVideoFromTheHomePageUploadsItToQiniu() throws Exception {
        MainActivity main = lifeShowTab();
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File video = new File(movies, "ferry.mp4");
        // The file holds only a short text; the upload and the download below compare these bytes,
        // not a real video.
        Files.write(video.toPath(), "a short ferry video".getBytes(StandardCharsets.UTF_8));
        // The phone's media decoder reads the video's length: eight seconds.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        // rb_main_1 is the home tab; openNative code 5 with id 2 opens PublishActivity from its
        // page.
        tap(main, R.id.rb_main_1);
        bridge(main).openNative("5", "{\"id\":\"2\"}");
        PublishActivity publish = (PublishActivity) follow(main);
        type(publish, R.id.edit_publish_content, "轮渡过江");
        // text_photograph is the dialog row whose choice brings in the video from Movies.
        chooseFromDialog(publish, R.id.text_photograph);
        publish.findViewById(R.id.text_top_title_right).performClick();
        idleUntil(publish::isFinishing, 30);
        assertTrue(publish.isFinishing());

        tap(main, R.id.rb_main_4);
        // Back on the feed, the new show appears after a wait, without a result being passed back.
        idleUntil(() -> rows(main).contains("轮渡过江"), 10);
        row(main, "轮渡过江").performClick();
        LifeShowDetailActivity detail = (LifeShowDetailActivity) follow(main);
        idleUntil(() -> detail.findViewById(R.id.relative_video).getVisibility() == View.VISIBLE, 10);
        // The player's URL is fetched over the network; its bytes match the written file, so the
        // upload kept the content.
        String url = ((JCVideoPlayer) detail.findViewById(R.id.video_play)).url;
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("a short ferry video", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void detailFromTheHomePageLikesCommentsReportsSharesAndOpensAllComments() throws Exception {
        MainActivity main = lifeShowTab();
        tap(main, R.id.rb_main_1);
        // openNative code 11 with id 12 opens that show's detail from the home tab.
        bridge(main).openNative("11", "{\"id\":\"12\"}");
        LifeShowDetailActivity detail = (LifeShowDetailActivity) follow(main);
        idleUntil(() -> comments(detail).size() == 2, 10);
        assertEquals("江上的轮船开过来了", text(detail, R.id.text_posts_detail_content));
        assertEquals("桥头客", text(detail, R.id.text_posts_detail_name));
        assertEquals("重庆市万州区北滨大道", text(detail, R.id.text_posts_detail_location));
        // For a video show, the detail gives the player the server's video URL.
        assertEquals(ApiServer.HOST + "/video/show12.mp4", ((JCVideoPlayer) detail.findViewById(R.id.video_play)).url);
        assertEquals(Arrays.asList("谢谢，江边随手拍的", "拍得真好"), comments(detail));

        tap(detail, R.id.image_posts_detail_zan);
        idleUntil(() -> "1".equals(text(detail, R.id.image_posts_detail_zan)), 10);
        assertEquals("1", text(detail, R.id.image_posts_detail_zan));

        tap(detail, R.id.edit_posts_detail_comment);
        // The comment field opens a dialog; send types into it and waits for the success toast,
        // and the new comment goes to the top of the list.
        send("船上看江景");
        idleUntil(() -> comments(detail).size() == 3, 10);
        assertEquals("船上看江景", comments(detail).get(0));

        // Position 1 is the older comment after the new one at 0; long-pressing it shows its text
        // in the dialog.
        commentRow(detail, 1).performLongClick();
        assertEquals("谢谢，江边随手拍的", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.text_comment_content_dialog)).getText().toString());
        tapUntilToast(ShadowDialog.getLatestDialog().findViewById(R.id.text_report_dialog), "举报成功");

        tap(detail, R.id.text_posts_detail_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The all-comments button passes the show's id on.
        tap(detail, R.id.btn_all_comment);
        Intent all = Steps.nextIntent(detail);
        assertEquals(LifeShowCommentActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("12", all.getStringExtra("id"));
    }

    @Test
    public void allCommentsCommentReplyCopyDeleteReportAndBlock() throws Exception {
        MainActivity main = lifeShowTab();
        // The same show, opened from the feed, then its full comment screen.
        row(main, "江上的轮船开过来了").performClick();
        Activity detail = follow(main);
        tap(detail, R.id.btn_all_comment);
        LifeShowCommentActivity all = (LifeShowCommentActivity) follow(detail);
        idleUntil(() -> comments(all).size() == 2, 10);

        tap(all, R.id.edit_posts_detail_comment);
        // Sending with the dialog empty is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_comment_send).performClick();
        assertEquals("请输入评论内容", toast());
        send("我也坐过这班船");
        idleUntil(() -> comments(all).size() == 3, 10);
        TextView reply = commentRow(all, 0).findViewById(R.id.text_item_comment_reply);
        assertEquals("回复", reply.getText().toString());
        // A reply goes through the same dialog; its content is stored with a reply prefix and put
        // first.
        reply.performClick();
        send("下次一起");
        idleUntil(() -> comments(all).size() == 4, 10);
        assertEquals(Arrays.asList("回复江边人：下次一起", "我也坐过这班船", "谢谢，江边随手拍的", "拍得真好"), comments(all));

        // Each long press acts on the comment pressed: 桥头客's first, then mine, which the reply answered.
        commentRow(all, 2).performLongClick();
        tapUntilToast(ShadowDialog.getLatestDialog().findViewById(R.id.text_report_dialog), "举报成功");
        commentRow(all, 1).performLongClick();
        // Copy puts the comment's text on the clipboard, read back through ClipboardManager.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_copy_dialog).performClick();
        ClipboardManager clipboard = (ClipboardManager) all.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我也坐过这班船", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        commentRow(all, 1).performLongClick();
        // Deleting the account's own comment leaves three, and the reply that answered it stays.
        tapUntilToast(ShadowDialog.getLatestDialog().findViewById(R.id.text_delete), "删除成功");
        idleUntil(() -> comments(all).size() == 3, 10);
        assertFalse(comments(all).contains("我也坐过这班船"));

        // Blocking oneself is refused: my reply stays.
        tapUntilToast(commentRow(all, 0).findViewById(R.id.text_shield_comments), "屏蔽失败");
        assertEquals(3, comments(all).size());
        // The row is laid out on its own so that its buttons' positions can be compared: the block
        // button must start to the right of the reply button's end.
        View row = laidOut(commentRow(all, 1));
        TextView block = row.findViewById(R.id.text_shield_comments);
        assertEquals("屏蔽", block.getText().toString());
        assertTrue("回复屏蔽 reads as one word", block.getLeft() > row.findViewById(R.id.text_item_comment_reply).getRight());
        // Blocking the other user hides their comment, taking the list from 3 to 2.
        block.performClick();
        idleUntil(() -> comments(all).size() == 2, 10);
        assertEquals("屏蔽成功", toast());
        assertEquals(Arrays.asList("回复江边人：下次一起", "拍得真好"), comments(all));

        // Pulled up at the list's end: the next page is empty.
        View pull = laidOut(all.findViewById(R.id.lv_lifeshow_comment));
        // A drag at x 360 from y 1000 up to y 100, 900 pixels upward, pulls past the list's end
        // and asks for the next page.
        for (float[] touch : new float[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 900},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) touch[0], 360, touch[1], 0));
        }
        // The next page is empty, so the toast comes and the list keeps its two comments.
        idleUntil(() -> "没有更多了".equals(toast()), 10);
        assertEquals("没有更多了", toast());
        assertEquals(2, comments(all).size());
    }

    @Test
    public void pushOfTypeSixOpensTheDetailAndAnUnknownShowFailsToLoad() throws Exception {
        MainActivity main = lifeShowTab();
        // type 6 opens a show's detail with type_id as the show id; push returns the intent and
        // open starts it.
        LifeShowDetailActivity detail = (LifeShowDetailActivity) Steps.open(push("{\"type\":\"6\",\"type_id\":\"9\",\"ad_type\":\"\"}"));
        idleUntil(() -> text(detail, R.id.text_posts_detail_content).length() > 0, 10);
        assertEquals("长江二桥的日落", text(detail, R.id.text_posts_detail_content));
        assertEquals(2, detailPictures(detail).getAdapter().getItemCount());

        LifeShowDetailActivity unknown = (LifeShowDetailActivity) Steps.open(push("{\"type\":\"6\",\"type_id\":\"99\",\"ad_type\":\"\"}"));
        // For an id the server does not have, the screen shows the reload hint.
        idleUntil(() -> "点击屏幕 重新加载".equals(text(unknown, R.id.text_loading_hint)), 10);
        assertEquals("点击屏幕 重新加载", text(unknown, R.id.text_loading_hint));
    }

    /** The intent that a tap on JPush's notification with the extras opens, through MessageReceiver. */
    private static Intent push(String extras) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes each queued intent, so the empty loop drains those
        // started before, and the one read after the broadcast is the push's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Opened before: not the push's.
        }
        // The category and package match the app, so the app's receiver gets the broadcast; the
        // extras are the JSON that a notification carries.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // peek waits without taking the intent, which the next line then takes.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Types the text into the open comment dialog and sends it. */
    private static void send(String text) throws InterruptedException {
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.edit_comment_dialog)).setText(text);
        // tapUntilToast fails the test if the success toast does not come.
        tapUntilToast(input.findViewById(R.id.image_comment_send), "评论成功");
    }

    /** The comment texts of the screen's comment list. */
    private static List<String> comments(Activity screen) {
        List<String> texts = new ArrayList<>();
        // Reads the model items, not views, so no layout is needed; every adapter item is taken as
        // a comment.
        ListAdapter adapter = commentList(screen).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(((PostsCommentList) adapter.getItem(i)).getContent());
        }
        return texts;
    }

    private static ListView commentList(Activity screen) {
        // The detail screen and the comment screen use different list ids, and the view may be a
        // pull-to-refresh wrapper or a plain ListView.
        View list = screen.findViewById(screen instanceof LifeShowDetailActivity ? R.id.lv_posts_detail : R.id.lv_lifeshow_comment);
        return list instanceof PullToRefreshListView ? ((PullToRefreshListView) list).getRefreshableView() : (ListView) list;
    }

    /** The row of the screen's comment list at the position, as its adapter makes it. */
    private static View commentRow(Activity screen, int position) {
        ListView comments = commentList(screen);
        // A new view is made from the adapter each time, not the one on screen; it has no size
        // until it is laid out.
        return comments.getAdapter().getView(position, null, comments).findViewById(R.id.relative_comments);
    }

    /** The add cell of the photo grid, then the row of the dialog it opens. */
    private static void chooseFromDialog(PublishActivity publish, int choice) throws InterruptedException {
        RecyclerView grid = laidOut((RecyclerView) publish.findViewById(R.id.recycle_publish));
        // The grid is laid out first so it has children; its last child is the cell that opens the
        // choice dialog.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle(2);
    }

    private static void publishAndReturn(PublishActivity publish, MainActivity main) throws InterruptedException {
        publish.findViewById(R.id.text_top_title_right).performClick();
        idleUntil(publish::isFinishing, 30);
        // Once publish is finishing, its result is passed back to main, and idle(2) lets main
        // handle it before the feed is read.
        Steps.returnResult(publish, main);
        idle(2);
    }

    private static RecyclerView detailPictures(LifeShowDetailActivity detail) {
        return (RecyclerView) detail.findViewById(R.id.lv_posts_detail_picture);
    }
    private static void tapUntilToast(View view, String expected) throws InterruptedException {
        // The assert after the wait makes a timeout fail and shows the toast that did come.
        view.performClick();
        idleUntil(() -> expected.equals(toast()), 10);
        assertEquals(expected, toast());
    }
}
