/*
 * Robolectric tests that drive the app's topic, post, publishing, commenting, discover, search and
 * home-fragment screens end to end against an ApiServer started for each test. Before each test,
 * startBackend starts the server, launches MainActivity and logs in. A test then reaches a screen
 * in one of three ways: through the home page's JavaScript bridge, by tapping and following the
 * started intent, or by opening an activity directly. Because loads are asynchronous, tests wait
 * with idleUntil before asserting on views, toasts, dialogs and the next started intent. Server
 * state lives for the whole test, so later steps see earlier writes such as joins, comments,
 * deletes and published posts.
 */
package com.melletix.android.chenssh.view.activity.topic;

import static com.melletix.android.chenssh.Steps.bridge;
import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.logIn;
import static com.melletix.android.chenssh.Steps.nextIntent;
import static com.melletix.android.chenssh.Steps.open;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.text;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.core.CacheFile;
import com.melletix.android.chenssh.events.OpenJsEvent;
import com.melletix.android.chenssh.model.PersonalPostsInfo;
import com.melletix.android.chenssh.model.PostsCommentList;
import com.melletix.android.chenssh.model.News;
import com.melletix.android.chenssh.model.PostsList;
import com.melletix.android.chenssh.model.SubIndexListInfo;
import com.melletix.android.chenssh.model.SearchItem;
import com.melletix.android.chenssh.model.SearchResult;
import com.melletix.android.chenssh.model.TopicActiveUser;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.PublishActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.PublishBaoLiaoActivity;
import com.melletix.android.chenssh.view.activity.search.SearchActivity;
import com.melletix.android.chenssh.view.activity.user.MyScoreActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.fragment.HomeFragment_01;
import com.melletix.android.chenssh.view.fragment.TopicHomeFragment;
import com.melletix.android.chenssh.view.fragment.TopicHomeFragment_h5;
import com.melletix.android.chenssh.view.widget.CommentDialog;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import example.service.api.ApiServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** The topic and post jobs: the topic list, a topic's home and detail, joining, the master application, a post. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {

    /**
     * The backend for one test, stopped in stopBackend. Tests also read registration codes from it
     * through lastCode and build expected URLs from its HOST.
     */
    private ApiServer server;
    /**
     * Launched and logged in before every test; most screens are opened from it or from its
     * bridge, and it is the context for the intents built below.
     */
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        // The server is started before the launch so the app's first requests and the logIn below
        // can reach it.
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
        // Several tests assume this account: the publish test reads its own posts as userId "101",
        // and deletion succeeds only on comments it wrote.
        logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        // JUnit runs @After even when the test fails, so the server is stopped after every test.
        server.stop();
    }
    /**
     * Acts as an H5 page calling the bridge's btnClick with a "type:N,id:M" string, then returns
     * the activity the home screen started in response. In these tests "type:1,id:1" leads to a
     * topic home, "type:3,id:2" to a post, "type:2,id:1" to the news-tip form and "type:2,id:4" to
     * the discover tiles.
     */
    private Activity btnClick(String data) throws InterruptedException {
        HomeJavaScriptInterface bridge = bridge(main);
        // Fails with a readable message instead of a NullPointerException on the next line when
        // the home page has no bridge.
        assertNotNull("no bridge on the home page", bridge);
        bridge.btnClick(data);
        return follow(main);
    }

    /**
     * Returns the bound view of one adapter position. Robolectric does not lay out a RecyclerView
     * by itself, and without that layout findViewHolderForAdapterPosition returns null. Measuring
     * it at exactly 720 by 4000 pixels and laying it out binds every row that fits in that height.
     * A position below that height still returns null, and this line then throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Flattens a view tree into its texts, depth-first in child order, each text followed by "|".
     * A row holding a title TextView and a count TextView reads "title|count|". Hidden views are
     * included, unlike in checkRow, and a view with no TextView anywhere gives "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test in the loop condition makes leaf views that are not TextViews add
        // nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** A row of the master checklist as seen: ✓ for the tick, ○ for another mark, then the texts shown. */
    private static String checkRow(Activity apply, int mark) {
        // The mark image and the texts beside it share a parent. The row is read from the mark's
        // siblings, starting at index 1, so every sibling after the mark must be a TextView or the
        // cast below throws.
        ImageView image = apply.findViewById(mark);
        // The tick is recognised by the resource the drawable was created from, as recorded by
        // Robolectric's shadow, not by comparing bitmaps.
        StringBuilder row = new StringBuilder(shadowOf(image.getDrawable()).getCreatedFromResId() == R.mipmap.gou30 ? "✓" : "○");
        ViewGroup parent = (ViewGroup) image.getParent();
        for (int i = 1; i < parent.getChildCount(); i++) {
            // Only shown texts are kept, so an action link that the screen hides once a condition
            // is met drops out. The same row reads "○|提升等级|去提升" while unmet and "✓|提升等级" once met.
            if (parent.getChildAt(i).isShown()) {
                row.append('|').append(((TextView) parent.getChildAt(i)).getText());
            }
        }
        return row.toString();
    }

    /** The screen started the other one for the item id. */
    private static void assertOpened(Activity from, Class<? extends Activity> screen, String id) throws InterruptedException {
        // Reads the next intent the screen started. It compares only the target class and the "id"
        // string extra, so an id passed as an int extra reads as null and fails.
        Intent next = nextIntent(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    /**
     * Matches on contains, not equality. The assertion's message carries the actual text, so a
     * timeout shows what the view held instead of just failing.
     */
    private static void idleUntilText(Activity screen, int id, String text) throws InterruptedException {
        idleUntil(() -> text(screen, id).contains(text), 20);
        assertTrue(text(screen, id), text(screen, id).contains(text));
    }

    @Test
    public void topicListFromThePersonalPageShowsAllAndMineAndOpensATopic() throws Exception {
        // Path: home navigation, then the personal page, then its topic tab, then the "more
        // topics" link, which starts TopicActivity.
        tap(main, R.id.ll_navigation_posts);
        PersonalHomeActivity home = (PersonalHomeActivity) follow(main);
        tap(home, R.id.rb_personal_home_1);
        tap(home, R.id.text_personal_info_more_topic);
        TopicActivity topics = (TopicActivity) follow(home);
        RecyclerView all = (RecyclerView) topics.findViewById(R.id.recycle_topic);
        // The adapter is checked as non-null, then read; waiting for that is how the test knows
        // the topic list has arrived.
        idleUntil(() -> all.getAdapter() != null, 20);
        assertEquals(6, all.getAdapter().getItemCount());
        assertEquals("兴趣爱好|", texts(row(all, 3)));
        // startsWith lets the row carry more texts after the name and the counts line, which the
        // test does not pin down.
        assertTrue(texts(row(all, 1)), texts(row(all, 1)).startsWith("万州美食|已有1人参与·3条主题|"));

        // The second tab shows the user's own topics in a separate RecyclerView, recycle_my_topic.
        tap(topics, R.id.rb_title_2);
        RecyclerView mine = (RecyclerView) topics.findViewById(R.id.recycle_my_topic);
        idleUntil(() -> mine.getAdapter() != null, 20);
        assertEquals(View.VISIBLE, topics.findViewById(R.id.ll_my_topic).getVisibility());
        assertTrue(texts(row(mine, 0)), texts(row(mine, 0)).startsWith("江边夜话|已有2人参与·1条主题|"));
        assertTrue(texts(row(mine, 1)), texts(row(mine, 1)).startsWith("摄影部落|"));
        // The second of the user's topics is expected to open the topic home with id "3".
        row(mine, 1).performClick();
        assertOpened(topics, TopicHomeActivity_01.class, "3");
    }

    @Test
    public void topicHomeFromTheH5PageShowsInfoTopNewestAndHotPosts() throws Exception {
        TopicHomeActivity_01 home = (TopicHomeActivity_01) btnClick("type:1,id:1");
        idleUntilText(home, R.id.text_topic_home_name, "万州美食");
        // Topic 1 starts with 1 member; the join test later expects the same topic to read 2
        // participants.
        assertEquals("成员 1  帖子 3", text(home, R.id.text_topic_home_number));
        ListView top = (ListView) home.findViewById(R.id.lv_topic_home_top);
        idleUntil(() -> top.getCount() > 0, 20);
        assertEquals("本群规则（置顶）", ((PostsList) top.getItemAtPosition(0)).getTitle());
        // The pull-to-refresh widget wraps a ListView, so rows are read through
        // getRefreshableView's adapter.
        ListView posts = ((PullToRefreshListView) home.findViewById(R.id.lv_topic_home_posts)).getRefreshableView();
        // Waits for more than two rows rather than an exact count, then checks only the order of
        // the first two.
        idleUntil(() -> posts.getAdapter().getCount() > 2, 20);
        // newest first
        assertTrue(texts(posts.getAdapter().getView(0, null, posts)).startsWith("周家坝新开的格格店|桥头客"));
        assertTrue(texts(posts.getAdapter().getView(1, null, posts)).startsWith("北山烤鱼哪家强|江边人"));

        // The same title leads both the newest and the hot ordering, so the title alone cannot
        // show that the hot list has replaced the newest list. The wait therefore also looks for
        // the like count in the first row.
        tap(home, R.id.rb_topic_home_hot);
        idleUntil(() -> posts.getAdapter().getCount() > 0 && texts(posts.getAdapter().getView(0, null, posts))
                .contains("赞 2"), 20);
        assertTrue(texts(posts.getAdapter().getView(0, null, posts)).startsWith("周家坝新开的格格店"));

        // With no listener-specific view needed, position 0 of the newest list is expected to open
        // post "3".
        posts.performItemClick(posts.getAdapter().getView(0, null, posts), 0, 0);
        assertOpened(home, PostsDetailActivity.class, "3");
        // The info area starts a screen for topic "1"; its class is checked in the join test.
        tap(home, R.id.rl_topic_home_info);
        assertEquals("1", nextIntent(home).getStringExtra("id"));
        // The right title-bar button starts publishing with type 1 and the topic id. getIntExtra's
        // default of 0 makes a missing type fail.
        tap(home, R.id.text_top_title_right);
        Intent publish = nextIntent(home);
        assertEquals(1, publish.getIntExtra("type", 0));
        assertEquals("1", publish.getStringExtra("id"));
    }

    @Test
    public void topicDetailJoinsFollowsAMemberAndTheTopicIsMine() throws Exception {
        TopicHomeActivity_01 home = (TopicHomeActivity_01) btnClick("type:1,id:1");
        idleUntilText(home, R.id.text_topic_home_name, "万州美食");
        // a finger taps, so the phone is in touch mode, where the first view focusable in it takes the focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // follow returns what the home screen started from the info tap, here TopicDetailActivity.
        tap(home, R.id.rl_topic_home_info);
        TopicDetailActivity detail = (TopicDetailActivity) follow(home);
        idleUntilText(detail, R.id.text_topic_detail_name, "万州美食");
        assertEquals("烤鱼、格格、杂酱面，吃在万州", text(detail, R.id.text_topic_detail_introduce));
        ListView active = (ListView) detail.findViewById(R.id.lv_topic_detail);
        // Before joining, topic 1 lists exactly one active member.
        idleUntil(() -> active.getAdapter().getCount() == 1, 20);
        View member = active.getAdapter().getView(0, null, active);
        assertTrue(texts(member).startsWith("老街茶馆|"));
        // Following the member has to change the adapter's item, not only the icon, so the wait
        // reads is_focus from the item itself.
        member.findViewById(R.id.image_item_topic_user_focus).performClick();
        idleUntil(() -> ((TopicActiveUser) active.getAdapter().getItem(0)).getIs_focus() == 1, 20);
        assertEquals(1, ((TopicActiveUser) active.getAdapter().getItem(0)).getIs_focus());

        // A successful join swaps the join button for the exit button, as checked right after the
        // toast.
        tap(detail, R.id.btn_topic_detail_join);
        idleUntil(() -> "加入话题成功".equals(toast()), 20);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_topic_detail_exit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_topic_detail_join).getVisibility());
        // A fresh TopicActivity reloads from the server. "Mine" grows to 3 topics, led by topic 1
        // with its participant count raised from 1 to 2.
        TopicActivity topics = open(TopicActivity.class);
        tap(topics, R.id.rb_title_2);
        RecyclerView mine = (RecyclerView) topics.findViewById(R.id.recycle_my_topic);
        idleUntil(() -> mine.getAdapter() != null, 20);
        assertEquals(3, mine.getAdapter().getItemCount());
        assertTrue(texts(row(mine, 0)).startsWith("万州美食|已有2人参与"));

        // the screen stays at its top once the members came: the name is shown whole, not scrolled under the title bar
        View name = detail.findViewById(R.id.text_topic_detail_name);
        // getGlobalVisibleRect returns false when the view is fully hidden; an equal height also
        // rules out the name being partly clipped.
        Rect shown = new Rect();
        assertTrue("the name is out of sight", name.getGlobalVisibleRect(shown));
        assertEquals(name.getHeight(), shown.height());
        assertEquals("申请成为题主", text(detail, R.id.text_topic_detail_master));
        tap(detail, R.id.text_topic_detail_master);
        // The master link passes the topic id "1" to the application screen.
        assertOpened(detail, ApplyTopicMasterActivity.class, "1");
    }

    @Test
    public void applyingToBeMasterWithAllChecksMetIsKept() throws Exception {
        // Opened directly with the topic id, as the detail screen does.
        Activity apply = open(new Intent(main, ApplyTopicMasterActivity.class).putExtra("id", "1"));
        // The hint text is the sign that the logged-in account meets every condition and that the
        // checks have loaded.
        idleUntilText(apply, R.id.text_apply_topic_hint, "已满足申请条件");
        assertEquals("✓|提升等级", checkRow(apply, R.id.image_apply_topic_upgrade));
        // A green background marks the apply button as usable; the new-account test expects the
        // gray one instead.
        assertEquals(R.drawable.btn_green_solid, shadowOf(apply.findViewById(R.id.btn_apply_topic).getBackground()).getCreatedFromResId());
        tap(apply, R.id.btn_apply_topic);
        idleUntil(() -> "您已成功提交题主申请，请等待审核".equals(toast()), 20);
        assertEquals("您已成功提交题主申请，请等待审核", toast());
        // A second screen for the same topic shows that the server kept the application: the
        // button reads "pending review" instead of offering to apply.
        Activity again = open(new Intent(main, ApplyTopicMasterActivity.class).putExtra("id", "1"));
        idleUntilText(again, R.id.btn_apply_topic, "审核中");
    }

    @Test
    public void aNewLevelOneAccountCannotApplyAndFindsTheTopicItJoinsInItsList() throws Exception {
        String mobile = "13800000007";
        Activity login = open(new Intent(main, LoginActivity.class).putExtra("show", 2));
        type(login, R.id.text_register_mobile, mobile);
        // Sending the code makes the server record one for the number; the test waits for it and
        // then types exactly that code.
        tap(login, R.id.text_register_send);
        idleUntil(() -> server.lastCode(mobile) != null, 20);
        type(login, R.id.text_register_password, "valley07");
        type(login, R.id.text_register_nickname, "新来的");
        type(login, R.id.text_register_auth_code, server.lastCode(mobile));
        tap(login, R.id.btn_register);
        // Registration counts as done when the form finishes, after which it is expected to have
        // started MainActivity.
        idleUntil(login::isFinishing, 30);
        assertEquals(MainActivity.class.getName(), nextIntent(login).getComponent().getClassName());

        Activity apply = open(new Intent(main, ApplyTopicMasterActivity.class).putExtra("id", "1"));
        // The bind-mobile link hides once the checks have loaded and the mobile is bound, so its
        // hiding is the wait condition.
        idleUntil(() -> apply.findViewById(R.id.text_apply_topic_bind_mobile).getVisibility() == View.GONE, 20);
        assertEquals("✓|绑定手机", checkRow(apply, R.id.image_apply_topic_bind_mobile));
        assertEquals("○|提升等级|去提升", checkRow(apply, R.id.image_apply_topic_upgrade));
        assertEquals("○|上传头像|去上传", checkRow(apply, R.id.image_apply_topic_upload_icon));
        assertEquals(R.drawable.btn_gray9_solid_5, shadowOf(apply.findViewById(R.id.btn_apply_topic).getBackground()).getCreatedFromResId());
        // The toast record is cleared so that the null check below means this tap raised no toast,
        // not that none was shown earlier. idle(2) gives the tap time to raise one.
        ShadowToast.reset();
        tap(apply, R.id.btn_apply_topic);
        idle(2);
        assertEquals(null, toast());
        // An unmet level check offers its link, which starts MyScoreActivity.
        tap(apply, R.id.text_apply_topic_upgrade);
        assertEquals(MyScoreActivity.class.getName(), nextIntent(apply).getComponent().getClassName());

        TopicActivity topics = open(TopicActivity.class);
        RecyclerView all = (RecyclerView) topics.findViewById(R.id.recycle_topic);
        idleUntil(() -> all.getAdapter() != null, 20);
        tap(topics, R.id.rb_title_2);
        // A new account has no topics of its own, so the second tab shows the empty-state view.
        assertEquals(View.VISIBLE, topics.findViewById(R.id.linear_no_data).getVisibility());
        tap(topics, R.id.rb_title_1);
        // Row 5 is the last of the six topics. The test walks from it to that topic's home and
        // detail and joins it.
        row(all, 5).performClick();
        Activity home = follow(topics);
        tap(home, R.id.rl_topic_home_info);
        Activity detail = follow(home);
        tap(detail, R.id.btn_topic_detail_join);
        idleUntil(() -> "加入话题成功".equals(toast()), 20);
        // The topic list, left in the background, is resumed as if the user came back to it. The
        // joined topic is expected there only after this.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(topics);
        RecyclerView mine = (RecyclerView) topics.findViewById(R.id.recycle_my_topic);
        idleUntil(() -> mine.getAdapter() != null, 20);
        tap(topics, R.id.rb_title_2);
        assertEquals(View.VISIBLE, topics.findViewById(R.id.ll_my_topic).getVisibility());
        assertTrue(texts(row(mine, 0)).startsWith("周末去哪儿|"));
    }

    @Test
    public void postDetailShowsThePostAndKeepsCommentsLikesAndReports() throws Exception {
        // "type:3,id:2" opens post 2 from the H5 page.
        PostsDetailActivity post = (PostsDetailActivity) btnClick("type:3,id:2");
        idleUntilText(post, R.id.text_posts_detail_title, "北山烤鱼哪家强");
        assertEquals("万州美食", text(post, R.id.text_posts_detail_topic_name));
        assertEquals("万州区北山大道", text(post, R.id.text_posts_detail_location));
        assertEquals(2, ((RecyclerView) post.findViewById(R.id.lv_posts_detail_picture)).getAdapter().getItemCount());
        ListView comments = (ListView) post.findViewById(R.id.lv_posts_detail);
        idleUntil(() -> comments.getAdapter().getCount() == 2, 20);
        View first = comments.getAdapter().getView(0, null, comments);
        assertTrue(texts(first).contains("推荐江边那家，鱼很新鲜"));
        // Liking must update the adapter's item, so the wait reads is_zan from it.
        first.findViewById(R.id.text_item_comment_zan).performClick();
        idleUntil(() -> ((PostsCommentList) comments.getAdapter().getItem(0)).getIs_zan() == 1, 20);

        tap(post, R.id.edit_posts_detail_comment);
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        // Sending an empty comment only raises the "enter content" toast; the list stays at 2
        // until real text is sent.
        dialog.getTextSend().performClick();
        assertEquals("请输入评论内容", toast());
        dialog.getEditText().setText("我也想去");
        dialog.getTextSend().performClick();
        idleUntil(() -> comments.getAdapter().getCount() == 3, 20);
        assertEquals("评论成功", toast());
        // the comments came back from the stand-in: the like is kept, the new comment is last
        assertEquals(1, ((PostsCommentList) comments.getAdapter().getItem(0)).getZan());
        View mine = comments.getAdapter().getView(2, null, comments);
        assertTrue(texts(mine).contains("我也想去"));

        // Position 2 is the comment just written by the logged-in account, so its long-press menu
        // comes from the account's own comment.
        mine.findViewById(R.id.relative_comments).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_report_dialog).performClick();
        idleUntil(() -> "举报成功".equals(toast()), 20);
        first.findViewById(R.id.relative_comments).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // the menu holds the pressed comment; it offers no 屏蔽, as the post screen blocks no one
        assertEquals("推荐江边那家，鱼很新鲜", ((TextView) menu.findViewById(R.id.text_comment_content_dialog)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.text_shield_dialog).getVisibility());
        // each comment is reported by itself, not as the post
        ShadowToast.reset();
        menu.findViewById(R.id.text_report_dialog).performClick();
        idleUntil(() -> toast() != null, 20);
        assertEquals("举报成功", toast());

        // A fresh row view is taken for position 2, since the list was reloaded after the comment
        // and the report.
        comments.getAdapter().getView(2, null, comments).findViewById(R.id.relative_comments).performLongClick();
        // Deleting the account's own comment brings the list back to the original two.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_delete).performClick();
        idleUntil(() -> comments.getAdapter().getCount() == 2, 20);
        assertEquals("删除成功", toast());

        // Share opens a ShareDialog, which the shadow reports as the latest dialog and showing.
        tap(post, R.id.text_posts_detail_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletingAnotherUsersCommentIsRefused() throws Exception {
        // Opened straight from an intent, without the bridge. Comment 0 belongs to another
        // account, so the delete item is refused with a toast.
        Activity post = open(new Intent(main, PostsDetailActivity.class).putExtra("id", "2"));
        ListView comments = (ListView) post.findViewById(R.id.lv_posts_detail);
        idleUntil(() -> comments.getAdapter().getCount() == 2, 20);
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.relative_comments).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_delete).performClick();
        idleUntil(() -> "只能删除自己的评论".equals(toast()), 20);
        assertEquals("只能删除自己的评论", toast());
    }

    /** What the app tells the H5 pages (OpenJsEvent), as a page on the event bus hears it. */
    public static final class H5Page {
        /**
         * Read directly by the comment test after registering the page on the default bus.
         */
        final List<String> told = new ArrayList<>();

        public void onEvent(OpenJsEvent event) {
            told.add(event.getMsg());
        }
    }

    /** Two photos in the phone's Pictures folder, where the picture selector finds them. */
    private static void savePictures() throws Exception {
        // Robolectric backs the public Pictures folder with a temporary directory. The assertion
        // fails the test if the folder neither exists nor can be created.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(folder.isDirectory() || folder.mkdirs());
        for (String name : new String[] {"river.png", "bridge.png"}) {
            // The same placeholder image, resolved against the working directory, is saved under
            // two names. REPLACE_EXISTING keeps a second call from throwing
            // FileAlreadyExistsException.
            Files.copy(new File("stubs/server/placeholder.png").toPath(), new File(folder, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Taps the add-picture cell of the screen's photo grid; the selector hands back the two photos. */
    private static void pickPictures(Activity screen) throws InterruptedException {
        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.recycle_publish);
        // The selector is reached through the add cell in row 0 of the grid.
        row(photos, 0).findViewById(R.id.fiv).performClick();
        // The wait ends at three items. The assertion after it fails the test if the ten-unit wait
        // ran out first.
        idleUntil(() -> photos.getAdapter().getItemCount() == 3, 10);
        assertEquals(3, photos.getAdapter().getItemCount());
    }

    @Test
    public void publishAPostFromTheH5PageInItsTopic() throws Exception {
        savePictures();
        // Bridge code "5" with this JSON opens PublishActivity. The post lands in topic 2, which
        // the topic 2 home later confirms.
        bridge(main).openNative("5", "{\"id\":\"3\",\"group_id\":\"2\"}");
        PublishActivity publish = (PublishActivity) follow(main);
        GridView topics = (GridView) publish.findViewById(R.id.gridview);
        // The topic grid fills with four topics before any typing, so the form is fully loaded.
        idleUntil(() -> topics.getAdapter().getCount() == 4, 20);
        type(publish, R.id.edit_publish_content, "两岸灯光很漂亮");
        // With content but no title, submitting only shows the "enter title" toast and publishes
        // nothing.
        tap(publish, R.id.text_top_title_right);
        assertEquals("请输入标题", toast());
        type(publish, R.id.edit_publish_title, "滨江路的夜景");
        pickPictures(publish);
        tap(publish, R.id.text_publish_location);
        // The location text leaves its "locating" placeholder once a place is found; the post
        // detail later requires it to be non-empty.
        idleUntil(() -> !text(publish, R.id.text_publish_location).equals("定位中..."), 10);
        tap(publish, R.id.text_top_title_right);
        // The form finishing is how success shows; the toast is read only after that.
        idleUntil(publish::isFinishing, 30);
        assertEquals("发布成功", toast());

        TopicHomeActivity_01 home = (TopicHomeActivity_01) open(new Intent(main, TopicHomeActivity_01.class).putExtra("id", "2"));
        ListView posts = ((PullToRefreshListView) home.findViewById(R.id.lv_topic_home_posts)).getRefreshableView();
        // Topic 2 now holds two posts, with the new one first.
        idleUntil(() -> posts.getAdapter().getCount() == 2, 20);
        PostsList mine = (PostsList) posts.getAdapter().getItem(0);
        assertEquals("滨江路的夜景", mine.getTitle());
        // The id comes from the topic list row, so the detail check proves that the list and the
        // post agree.
        PostsDetailActivity detail = (PostsDetailActivity) open(new Intent(main, PostsDetailActivity.class).putExtra("id", mine.getId()));
        idleUntilText(detail, R.id.text_posts_detail_title, "滨江路的夜景");
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.lv_posts_detail_picture)).getAdapter().getItemCount());
        assertTrue(text(detail, R.id.text_posts_detail_location).length() > 0);

        // Position 1 with userId "101" opens the logged-in account's post list, where the new post
        // leads.
        Activity personal = open(new Intent(main, PersonalHomeActivity.class).putExtra("position", 1).putExtra("userId", "101"));
        ListView ownPosts = ((PullToRefreshListView) personal.findViewById(R.id.lv_home_posts)).getRefreshableView();
        idleUntil(() -> ownPosts.getAdapter().getCount() > 2, 20);
        assertEquals("滨江路的夜景", ((PersonalPostsInfo) ownPosts.getAdapter().getItem(0)).getTitle());
    }

    /** Publishes a post in topic 2 from the H5 page; the id of its row, first in the topic's newest posts. */
    private String publishPost(String title) throws Exception {
        bridge(main).openNative("5", "{\"id\":\"3\",\"group_id\":\"2\"}");
        PublishActivity publish = (PublishActivity) follow(main);
        idleUntil(() -> ((GridView) publish.findViewById(R.id.gridview)).getAdapter().getCount() == 4, 20);
        type(publish, R.id.edit_publish_title, title);
        type(publish, R.id.edit_publish_content, "夜里的江边");
        tap(publish, R.id.text_top_title_right);
        idleUntil(publish::isFinishing, 30);
        Activity home = open(new Intent(main, TopicHomeActivity_01.class).putExtra("id", "2"));
        ListView posts = ((PullToRefreshListView) home.findViewById(R.id.lv_topic_home_posts)).getRefreshableView();
        idleUntil(() -> posts.getAdapter().getCount() > 0 && title.equals(((PostsList) posts.getAdapter().getItem(0)).getTitle()), 20);
        return ((PostsList) posts.getAdapter().getItem(0)).getId();
    }

    @Test
    public void aPostPublishedAfterADeleteTakesAnIdNotGivenBefore() throws Exception {
        String first = publishPost("江边夜跑");
        // Post 5 is an existing post that the logged-in account may delete through the share
        // dialog's delete item.
        PostsDetailActivity old = (PostsDetailActivity) open(new Intent(main, PostsDetailActivity.class).putExtra("id", "5"));
        idleUntilText(old, R.id.text_posts_detail_title, "太白岩的日出");
        tap(old, R.id.text_posts_detail_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_delete).performClick();
        idleUntil(() -> "删除成功".equals(toast()), 20);
        // the deleted post's page, opened as the H5 page does, says it is gone
        idleUntilText(btnClick("type:3,id:5"), R.id.text_no_data_hint, "帖子不存在或已被删除");
        // Publishing again after the delete must yield a different id, and that id must open the
        // second post, not the first.
        String second = publishPost("二桥夜景");
        assertNotEquals(first, second);
        Activity detail = open(new Intent(main, PostsDetailActivity.class).putExtra("id", second));
        idleUntilText(detail, R.id.text_posts_detail_title, "二桥夜景");
    }

    @Test
    public void publishANewsTipFromTheH5Page() throws Exception {
        savePictures();
        // "type:2,id:1" opens the news-tip form rather than the post form.
        Activity tip = btnClick("type:2,id:1");
        assertTrue(tip instanceof PublishBaoLiaoActivity);
        type(tip, R.id.edit_publish_title, "长江二桥堵车");
        // Here the title is typed and the content is missing, so the toast asks for content.
        tap(tip, R.id.text_top_title_right);
        assertEquals("请输入内容", toast());
        type(tip, R.id.edit_publish_content, "早上八点二桥方向排了两公里");
        pickPictures(tip);
        // Unlike the post test, the location is tapped without waiting for it to resolve before
        // submitting.
        tap(tip, R.id.text_publish_location);
        tap(tip, R.id.text_top_title_right);
        idleUntil(tip::isFinishing, 30);
        assertEquals("发布成功", toast());
    }

    @Test
    public void commentFromTheH5PageShowsUnderThePostAndTheH5PageIsRefreshed() throws Exception {
        H5Page page = new H5Page();
        // Registered on the same default bus the app posts OpenJsEvent to, so the page hears the
        // refresh requests.
        EventBus.getDefault().register(page);
        List<String> told = page.told;
        HomeJavaScriptInterface bridge = bridge(main);
        // Bridge code "2" opens a CommentDialog. The JSON's id "3" with datatype "1" targets post
        // 3, which is checked for the comment at the end.
        bridge.openNative("2", "{\"id\":\"3\",\"cid\":\"\",\"datatype\":\"1\"}");
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        dialog.getTextSend().performClick();
        assertEquals("请输入评论内容", toast());
        dialog.getEditText().setText("下次一起去");
        dialog.getTextSend().performClick();
        // The first event is expected right after the comment succeeds, and it must ask the H5
        // page to refresh.
        idleUntil(() -> !told.isEmpty(), 20);
        assertEquals("评论成功", toast());
        assertTrue(told.get(0), told.get(0).contains("refreshH5"));

        // A second comment, this time on id "1" with datatype "2", is sent through the dialog
        // object obtained above.
        bridge.openNative("2", "{\"id\":\"1\",\"cid\":\"\",\"datatype\":\"2\"}");
        dialog.getEditText().setText("消息很及时");
        dialog.getTextSend().performClick();
        idleUntil(() -> told.size() > 2, 20);
        assertEquals("评论成功", toast());

        // Post 3 then holds two comments, with the one sent from the H5 page second.
        Activity post = open(new Intent(main, PostsDetailActivity.class).putExtra("id", "3"));
        ListView comments = (ListView) post.findViewById(R.id.lv_posts_detail);
        idleUntil(() -> comments.getAdapter().getCount() == 2, 20);
        assertEquals("下次一起去", ((PostsCommentList) comments.getAdapter().getItem(1)).getContent());
    }

    @Test
    public void discoverFromTheH5PageShowsTheTilesCachesThemAndOpensEachKind() throws Exception {
        Activity find = btnClick("type:2,id:4");
        RecyclerView tiles = (RecyclerView) find.findViewById(R.id.recycle_find_fragment);
        // The tiles count as loaded when the adapter exists and holds six rows.
        idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 6, 20);
        assertEquals("社区|", texts(row(tiles, 3)));
        // The tiles are also saved as a string under "FindList" in CacheFile, which the next line
        // checks for a tile title.
        idleUntil(() -> CacheFile.getCache(find).getAsString("FindList") != null, 5);
        assertTrue(CacheFile.getCache(find).getAsString("FindList").contains("烤鱼热帖"));

        // Parallel arrays for rows 1, 2, 4 and 5: the expected screen and the end of its extra.
        // Row 2 (i == 1) passes an "id", and the others pass a "url". For example, row 1 opens
        // WebActivity with a url ending in HOST plus "/html/bbs_index".
        String[] opened = {WebActivity.class.getName(), LifeShowDetailActivity.class.getName(),
                FoodActivity.class.getName(), FoodActivity.class.getName()};
        String[] extras = {ApiServer.HOST + "/html/bbs_index", "1", "/subject/list-app_id-1-id-1", "/subject/info-app_id-1-id-2"};
        int[] rows = {1, 2, 4, 5};
        for (int i = 0; i < rows.length; i++) {
            row(tiles, rows[i]).performClick();
            Intent next = nextIntent(find);
            assertEquals(opened[i], next.getComponent().getClassName());
            String extra = i == 1 ? next.getStringExtra("id") : next.getStringExtra("url");
            assertTrue(extra, extra.endsWith(extras[i]));
        }
    }

    @Test
    public void communitySearchFromAHotKeywordKeepsTheHistoryAndOpensEachKind() throws Exception {
        SearchActivity search = open(SearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.edit_search_input);
        // Clearing the input shows the nothing-searched view and the hot keywords.
        input.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_nothing).getVisibility());
        RecyclerView hot = (RecyclerView) search.findViewById(R.id.recycle_search);
        idleUntil(() -> hot.getAdapter().getItemCount() == 2, 20);
        // Tapping hot keyword 1 copies it into the input, which starts the search.
        row(hot, 1).findViewById(R.id.text_search_key_word).performClick();
        assertEquals("江", input.getText().toString());
        ListView posts = (ListView) search.findViewById(R.id.lv_search_posts);
        idleUntil(() -> posts.getAdapter().getCount() == 2, 20);
        assertEquals(4, ((ListView) search.findViewById(R.id.lv_search_life_show)).getAdapter().getCount());
        ListView people = (ListView) search.findViewById(R.id.lv_search_friend);
        assertEquals("江边人", ((SearchResult.UserListBean) people.getAdapter().getItem(0)).getUser_account());
        // Passes position 1 with a null view, so the click listener must work from the position
        // alone; it is expected to open post 5.
        posts.performItemClick(null, 1, 1);
        assertOpened(search, PostsDetailActivity.class, "5");

        SearchActivity again = open(SearchActivity.class);
        ListView history = (ListView) again.findViewById(R.id.lv_search_history);
        // A new SearchActivity lists the one keyword searched before, so the history outlives the
        // screen.
        assertEquals(1, history.getAdapter().getCount());
        history.performItemClick(null, 0, 0);
        EditText againInput = (EditText) again.findViewById(R.id.edit_search_input);
        assertEquals("江", againInput.getText().toString());
        // The "more life shows" link turns visible once the results are in.
        idleUntil(() -> again.findViewById(R.id.text_search_more_life_show).getVisibility() == View.VISIBLE, 20);
        // a miss after a hit shows only its text: a finger where the first row was opens nothing
        ListView friends = (ListView) again.findViewById(R.id.lv_search_friend);
        idleUntil(() -> friends.getChildCount() > 0, 20);
        // The middle of the first friend row is recorded while the hits are on screen, so it can
        // be touched after they are replaced.
        float[] firstFriend = middle(friends.getChildAt(0));
        againInput.setText("索道");
        View noResult = again.findViewById(R.id.rl_search_no_result);
        idleUntil(() -> noResult.getVisibility() == View.VISIBLE, 20);
        assertEquals("未找到与“索道”相关的内容", text(again, R.id.text_search_no_result_hint));
        // Cleared so that a null from getNextStartedActivity means the touch below started
        // nothing.
        shadowOf(again).clearNextStartedActivities();
        touch(again, firstFriend);
        assertNull(shadowOf(again).getNextStartedActivity());
        // Searching the hit again must hide the no-result view before the more link is used.
        againInput.setText("江");
        idleUntil(() -> noResult.getVisibility() == View.GONE, 20);
        tap(again, R.id.text_search_more_life_show);
        Activity shows = follow(again);
        ListView found = ((PullToRefreshListView) shows.findViewById(R.id.lv_search_result)).getRefreshableView();
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getCount() > 1, 20);
        assertEquals("江上的轮船开过来了", ((SearchItem) found.getItemAtPosition(0)).getContent());
        // The first life-show result is expected to open its detail with id "12".
        found.performItemClick(null, 0, 0);
        assertOpened(shows, LifeShowDetailActivity.class, "12");
    }

    /** The middle of the view in its window. */
    private static float[] middle(View view) {
        // getLocationInWindow gives the top-left corner. A view at (0, 300) that is 720 by 120 has
        // its middle at (360, 360).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** A finger down and up on the screen at that point: what is on top there takes it. */
    private static void touch(Activity screen, float[] point) throws InterruptedException {
        float x = point[0];
        float y = point[1];
        // Both events carry the same time and are dispatched at the decor view, so normal
        // hit-testing picks the view that receives them.
        long now = SystemClock.uptimeMillis();
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Lets any click work posted by the touch run before the caller checks for a started
        // activity.
        idle(1);
    }

    /** A plain activity showing the fragment, as nothing in the app hosts it. */
    private static FragmentActivity host(Fragment fragment) throws InterruptedException {
        // setup creates, starts and resumes the host. commitNow adds the fragment at once instead
        // of on a later loop.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(1);
        return host;
    }

    /**
     * Collects every view of the type, depth-first with the root before its children, into the
     * list it was given. Tests rely on this order: get(0) is the first WebView, and lists.get(1)
     * is the second list.
     */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    @Test
    public void h5TopicsHomeFragmentLoadsItsPageWithTheBridge() throws Exception {
        // The fragment's only WebView is found by walking the host's window.
        FragmentActivity host = host(new TopicHomeFragment_h5());
        android.webkit.WebView web = views(host.getWindow().getDecorView(), android.webkit.WebView.class, new ArrayList<>()).get(0);
        // The last loaded URL must point at the topic index with a token query.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/subject/index-app_id-1?token="));
        assertNotNull(bridge(host));
    }

    @Test
    public void topicsHomeFragmentShowsTheTopGroupsAndThePostFeed() throws Exception {
        FragmentActivity host = host(new TopicHomeFragment());
        // The top groups are shown by the time the fourth group name appears.
        idleUntilText(host, R.id.text_four, "周末去哪儿");
        assertEquals("万州美食", text(host, R.id.text_one));
        ListView feed = ((PullToRefreshListView) host.findViewById(R.id.lv_topic_home)).getRefreshableView();
        idleUntil(() -> feed.getAdapter().getCount() == 7, 20);
        assertEquals("江对面的太白岩，六点半上山正好", ((SubIndexListInfo.ListBean) feed.getAdapter().getItem(0)).getContent());
        // In feed row 0, the comment area opens post 5; in row 1, the avatar opens a user page
        // with userId "102".
        feed.getAdapter().getView(0, null, feed).findViewById(R.id.relative_comments).performClick();
        assertOpened(host, PostsDetailActivity.class, "5");
        feed.getAdapter().getView(1, null, feed).findViewById(R.id.image_photo).performClick();
        assertEquals("102", nextIntent(host).getStringExtra("userId"));
        // The second top group opens topic 2's home.
        tap(host, R.id.relative_two);
        assertOpened(host, TopicHomeActivity_01.class, "2");
    }

    @Test
    public void newsHomeFragmentShowsTheCategoriesWithAnArticleListEach() throws Exception {
        FragmentActivity host = host(new HomeFragment_01());
        RadioGroup tabs = (RadioGroup) host.findViewById(R.id.rgChanne);
        // One tab is added per category, three here.
        idleUntil(() -> tabs.getChildCount() == 3, 20);
        assertEquals("最新|万州新闻|民生|", texts(tabs));
        // The lists seem to be made as tabs are shown. Two exist at first, and the wait holds
        // until there are two and the second has its two articles.
        idleUntil(() -> views(host.getWindow().getDecorView(), PullToRefreshListView.class, new ArrayList<>()).size() == 2
                && views(host.getWindow().getDecorView(), PullToRefreshListView.class, new ArrayList<>()).get(1)
                .getRefreshableView().getAdapter().getCount() == 2, 20);
        List<PullToRefreshListView> lists = views(host.getWindow().getDecorView(), PullToRefreshListView.class, new ArrayList<>());
        // The first list has four articles; the same article leads the first and second lists.
        assertEquals(4, lists.get(0).getRefreshableView().getAdapter().getCount());
        assertEquals("长江大桥夜景亮灯", ((News) lists.get(0).getRefreshableView().getAdapter().getItem(0)).getTitle());
        assertEquals("长江大桥夜景亮灯", ((News) lists.get(1).getRefreshableView().getAdapter().getItem(0)).getTitle());
        // RadioGroup.check takes a view id, so this selects the button whose id is 2, after which
        // a third list appears with its articles.
        tabs.check(2);
        idleUntil(() -> views(host.getWindow().getDecorView(), PullToRefreshListView.class, new ArrayList<>()).size() == 3
                && views(host.getWindow().getDecorView(), PullToRefreshListView.class, new ArrayList<>()).get(2)
                .getRefreshableView().getAdapter().getCount() == 2, 20);
        List<PullToRefreshListView> all = views(host.getWindow().getDecorView(), PullToRefreshListView.class, new ArrayList<>());
        assertEquals("公交新线路开通", ((News) all.get(2).getRefreshableView().getAdapter().getItem(0)).getTitle());
    }
}
