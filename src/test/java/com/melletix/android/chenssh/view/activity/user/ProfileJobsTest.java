/*
 * Robolectric tests that drive the profile and social screens against a local ApiServer and check
 * both what the screens show and what the app stores. Before each test the app runs in a new
 * process, a fresh server starts, MainActivity is launched and a fixed user logs in. After each
 * test the current server is stopped. Tests open screens by tapping a view and following the
 * activity it starts, or by firing an Intent directly. They then wait with idleUntil for
 * asynchronous results such as a toast, an adapter count or a finishing screen before asserting.
 * Several tests restart the server mid-test so the app's login session is refused.
 */
package com.melletix.android.chenssh.view.activity.user;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.model.AttentionList;
import com.melletix.android.chenssh.model.PersonalPostsInfo;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.home.NearPeopleActivity;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.melletix.android.chenssh.view.activity.user.home.BrowsePhotoActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.topic.ApplyTopicMasterActivity;
import com.melletix.android.chenssh.view.activity.user.information.UserInformationActivity;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import com.alibaba.mobileim.ui.ChattingActivity;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The profile and social jobs: profile, signature, interests, personal home, photos, connections, nearby, QR card, feedback, cooperation. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Reassigned when a test restarts the backend, so stopBackend always stops the server that is
     * currently running, not the one started in setup.
     */
    private ApiServer server;
    private MainActivity main;

    @Before
    public void startLoggedIn() throws Exception {
        // The order matters: the process is reset first, the backend is up before the app
        // launches, and login needs the launched main screen.
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
        // This mobile number is the one the profile later shows masked as 138****0001.
        Steps.logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen has no view with that id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen that the tap on the view opens. */
    private static Activity tapOpen(Activity screen, int id) throws InterruptedException {
        // Taps the view, then takes the activity that the tap started as the new screen.
        tap(screen, id);
        return follow(screen);
    }

    /**
     * Same lookup as the Activity overload, scoped to one list row or grid cell instead of a whole
     * screen.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ListView rows(Activity screen, int id) {
        // The list id names a PullToRefreshListView wrapper, so the inner ListView that owns the
        // adapter is unwrapped here.
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    private static View row(ListView rows, int position) {
        // Passing null as the convert view asks the adapter for a new row instead of a recycled
        // one, so rows are built and bound outside any layout pass.
        return rows.getAdapter().getView(position, null, rows);
    }

    @SuppressWarnings("unchecked")
    private static View cell(RecyclerView grid, int position) {
        // View type 0 is used for every position, so this assumes the grid's adapter has a single
        // cell type; binding then fills that holder for the given position.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null if the tree has
     * none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a WebView
        // skips the loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static User storedUser() {
        // Reads user row 1 from the app's local database, which is what the tests check after an
        // edit has been saved.
        return DbService.getInstance(RuntimeEnvironment.getApplication()).setUserDao().loadUser(1L);
    }

    /** The drawer's user row opens the profile, once it shows the interests the server keeps. */
    private UserInformationActivity openProfile() throws InterruptedException {
        UserInformationActivity profile = (UserInformationActivity) tapOpen(main, R.id.ll_user);
        // An empty interest text means the profile has not yet shown the server's data, so tests
        // that read the profile wait for it first.
        idleUntil(() -> !text(profile, R.id.text_user_information_interest).isEmpty(), 20);
        return profile;
    }

    @Test
    public void newAvatarIsKeptAndShownInTheDrawer() throws Exception {
        // The apply screen's upload tap must start UserInformationActivity; the intent is checked
        // without opening the screen.
        Activity apply = Steps.open(new Intent(main, ApplyTopicMasterActivity.class).putExtra("id", "1"));
        tap(apply, R.id.text_apply_topic_upload_icon);
        assertEquals(UserInformationActivity.class.getName(), Steps.nextIntent(apply).getComponent().getClassName());
        // A picture named me.png is put in the public Pictures directory before the avatar tap.
        // REPLACE_EXISTING lets the copy succeed when the file is already there.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(new File("stubs/server/placeholder.png").toPath(), new File(pictures, "me.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        UserInformationActivity profile = openProfile();
        assertEquals("江边人", text(profile, R.id.text_user_information_nickname));
        assertEquals("万州的清晨", text(profile, R.id.text_user_information_signature));
        assertEquals("138****0001", text(profile, R.id.text_user_information_mobile));

        tap(profile, R.id.rl_user_information_icon);
        // The assert after each idleUntil is what fails the test when the wait runs out without
        // the expected toast.
        idleUntil(() -> "头像修改成功".equals(toast()), 20);
        assertEquals("头像修改成功", toast());
        tap(profile, R.id.top_title_return);
        // Delivers the profile's result back to the main screen, which then shows the drawer's
        // user row again.
        Steps.returnResult(profile, main);
        // The stored avatar becomes the server's uploaded file URL, so the new picture is kept in
        // the local database as well as on the server.
        assertEquals(ApiServer.HOST + "/files/image1.jpg", storedUser().getTx_pic());
        assertEquals("江边人", text(main, R.id.text_user_nickname));
    }

    @Test
    public void signatureIsChangedAndShownInItsRow() throws Exception {
        UserInformationActivity profile = openProfile();
        Activity change = tapOpen(profile, R.id.rl_user_information_signature);
        assertEquals("万州的清晨", text(change, R.id.edit_change_signature));
        // The text has 21 characters, one over the 20-character limit, so saving shows the length
        // toast and the screen stays open.
        type(change, R.id.edit_change_signature, "一二三四五六七八九十一二三四五六七八九十一");
        tap(change, R.id.text_top_title_right);
        assertEquals("长度为20个字以内", toast());
        assertFalse(change.isFinishing());

        type(change, R.id.edit_change_signature, "江风很大");
        tap(change, R.id.text_top_title_right);
        // A valid signature closes the change screen only after the server accepts it, hence the
        // wait on isFinishing.
        idleUntil(change::isFinishing, 20);
        Steps.returnResult(change, profile);
        assertEquals("江风很大", text(profile, R.id.text_user_information_signature));
        assertEquals("江风很大", storedUser().getSignature());
    }

    @Test
    public void anEditWithATokenTheServerDidNotHandOutIsRefused() throws Exception {
        UserInformationActivity profile = openProfile();
        // The restarted server did not issue the token the app got at login. The edit below is
        // refused with the login prompt, and the change screen stays open.
        server.stop();
        server = ApiServer.start();
        Activity change = tapOpen(profile, R.id.rl_user_information_signature);
        type(change, R.id.edit_change_signature, "江风很大");
        tap(change, R.id.text_top_title_right);
        idleUntil(() -> "请先登录".equals(toast()), 20);
        assertEquals("请先登录", toast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void interestsAreChosenAndKept() throws Exception {
        UserInformationActivity profile = openProfile();
        assertEquals("读书", text(profile, R.id.text_user_information_interest).trim());
        Activity choose = tapOpen(profile, R.id.rl_user_information_interest);
        ListView interests = choose.findViewById(R.id.lv_choose_interest);
        // The server offers five interests.
        assertEquals(5, interests.getAdapter().getCount());
        // Clicking position 2 leaves nothing selected, as the toast shows. Together with the
        // profile's 读书, this means the click toggles off the one saved choice.
        interests.performItemClick(null, 2, 2);
        tap(choose, R.id.text_top_title_right);
        assertEquals("请至少选择一项", toast());

        // Positions 3 and 0 are toggled on. The shown text joins the two names with a space, and
        // trim drops whitespace at the edges.
        interests.performItemClick(null, 3, 3);
        interests.performItemClick(null, 0, 0);
        tap(choose, R.id.text_top_title_right);
        idleUntil(choose::isFinishing, 20);
        Steps.returnResult(choose, profile);
        assertEquals("跑步 摄影", text(profile, R.id.text_user_information_interest).trim());
        tap(profile, R.id.top_title_return);
        Steps.returnResult(profile, main);
        // Opening a fresh profile reads the interests again, so the new choice must have been kept
        // rather than only shown.
        assertEquals("跑步 摄影", text(openProfile(), R.id.text_user_information_interest).trim());
    }

    @Test
    public void ownPostsAreLikedDeletedAndOpened() throws Exception {
        Activity home = tapOpen(main, R.id.ll_navigation_posts);
        ListView posts = rows(home, R.id.lv_home_posts);
        // The user has two posts, and the list shows a post title from the adapter's first item.
        idleUntil(() -> posts.getAdapter().getCount() == 2, 20);
        assertEquals("太白岩的日出", ((PersonalPostsInfo) posts.getAdapter().getItem(0)).getTitle());
        View second = row(posts, 1);
        // With no likes the counter shows the word 赞. After one like the same view shows 1.
        assertEquals("赞", text(second, R.id.text_zan));
        second.findViewById(R.id.relative_zan).performClick();
        idleUntil(() -> "1".equals(text(second, R.id.text_zan)), 20);
        assertEquals("1", text(second, R.id.text_zan));

        row(posts, 0).findViewById(R.id.relative_comments).performClick();
        // The tapped row opens a sheet as the latest dialog. For one's own post the report entry
        // is hidden and delete is offered.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.text_share_report).getVisibility());
        sheet.findViewById(R.id.text_share_delete).performClick();
        idleUntil(() -> posts.getAdapter().getCount() == 1, 20);
        assertEquals("删除成功", toast());

        posts.performItemClick(null, 0, 0);
        // After the delete, the remaining post opens its page through a url extra that ends in its
        // subject path.
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").endsWith("/subject/info-app_id-1-id-2"));
        // Reopening the home fetches the posts again: one post is left, and its like count of 1
        // was kept by the server.
        ListView again = rows(tapOpen(main, R.id.ll_navigation_posts), R.id.lv_home_posts);
        idleUntil(() -> again.getAdapter().getCount() > 0, 20);
        assertEquals(1, again.getAdapter().getCount());
        assertEquals("1", text(row(again, 0), R.id.text_zan));
    }

    @Test
    public void anotherUsersHomeIsFollowedAndChattedWith() throws Exception {
        // Opens the home of user 103 rather than the logged-in user, so the follow and message bar
        // is shown.
        Activity home = Steps.open(new Intent(main, PersonalHomeActivity.class).putExtra("userId", "103"));
        idleUntil(() -> "滨江跑者".equals(text(home, R.id.text_personal_home_name)), 20);
        assertEquals("LV2", text(home, R.id.text_personal_home_level));
        assertEquals("每天五公里", text(home, R.id.text_personal_info_sign));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_personal_home_handle).getVisibility());

        // The same attention view toggles: the first tap follows and the second unfollows, each
        // with its own toast.
        tap(home, R.id.rl_personal_home_attention);
        idleUntil(() -> "关注成功".equals(toast()), 20);
        assertEquals("关注成功", toast());
        tap(home, R.id.rl_personal_home_attention);
        idleUntil(() -> "取消关注成功".equals(toast()), 20);
        assertEquals("取消关注成功", toast());

        // another user's home opened over this one and closed again leaves this page on its own user
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // The second home is opened and finished at once, between a manual pause and resume of the
        // first.
        Steps.open(new Intent(main, PersonalHomeActivity.class).putExtra("userId", "104")).finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        tap(home, R.id.rl_personal_home_message);
        // The chat extra is built from this page's user 103, not from 104, which was opened in
        // between.
        assertEquals("release103", shadowOf(home).getNextStartedActivity().getStringExtra(ChattingActivity.EXTRA_USER_ID));
    }

    @Test
    public void anotherUsersPostOffersReportInsteadOfDelete() throws Exception {
        Activity home = Steps.open(new Intent(main, PersonalHomeActivity.class).putExtra("userId", "103")
                .putExtra("position", 1));
        ListView posts = rows(home, R.id.lv_home_posts);
        idleUntil(() -> posts.getAdapter().getCount() == 2, 20);
        row(posts, 0).findViewById(R.id.relative_comments).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // For another user's post the sheet swaps delete for report.
        assertEquals(View.GONE, sheet.findViewById(R.id.text_share_delete).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.text_share_report).getVisibility());
    }

    @Test
    public void aHomeWithoutPostsOrPhotosSaysSoInBothTabsAndMarksTheChosenOne() throws Exception {
        Activity home = Steps.open(new Intent(main, PersonalHomeActivity.class).putExtra("userId", "104")
                .putExtra("position", 1));
        // The empty-state view is looked up in the list's parent, because each tab keeps its own
        // empty view beside its list.
        View posts = (View) home.findViewById(R.id.lv_home_posts).getParent();
        idleUntil(() -> posts.findViewById(R.id.linear_no_data).isShown(), 20);
        assertTrue(posts.findViewById(R.id.linear_no_data).isShown());
        int green = home.getColor(R.color.green);
        int white = home.getColor(R.color.white);
        // With position 1, the second marker shows green and the first shows white.
        assertEquals(white, marker(home, R.id.image_personal_home_line_one));
        assertEquals(green, marker(home, R.id.image_personal_home_line_two));
        // Switching to the third tab moves the green marker from line two to line three.
        tap(home, R.id.rb_personal_home_3);
        View photos = (View) home.findViewById(R.id.recycle_picture_fragment).getParent();
        idleUntil(() -> photos.findViewById(R.id.linear_no_data).isShown(), 20);
        assertTrue(photos.findViewById(R.id.linear_no_data).isShown());
        assertEquals(white, marker(home, R.id.image_personal_home_line_two));
        assertEquals(green, marker(home, R.id.image_personal_home_line_three));
    }

    /** The colour that a tab's marker line shows: its background, where the line is shown and no picture covers it. */
    private static int marker(Activity home, int id) {
        ImageView line = home.findViewById(id);
        // Returns 0 for a hidden line or one showing a picture, so such a line can never equal the
        // green or white colour. The background must be a ColorDrawable or the cast throws.
        return line.isShown() && line.getDrawable() == null ? ((ColorDrawable) line.getBackground()).getColor() : 0;
    }

    @Test
    public void photosAndAvatarOpenInTheViewer() throws Exception {
        Activity home = tapOpen(main, R.id.ll_navigation_life_show);
        RecyclerView grid = home.findViewById(R.id.recycle_picture_fragment);
        // The grid has two photos; the first cell is built through the adapter and its picture is
        // clicked.
        idleUntil(() -> grid.getAdapter().getItemCount() == 2, 20);
        cell(grid, 0).findViewById(R.id.image_item_posts_picture).performClick();
        Activity viewer = follow(home);
        // The viewer gets the URLs of both photos and starts on the tapped one at index 0. Paging
        // to 1 shows the second.
        assertEquals(2, viewer.getIntent().getStringArrayListExtra("url").size());
        ViewPager pager = viewer.findViewById(R.id.view_pager_my_photo);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());

        tap(home, R.id.image_personal_home_icon);
        Intent avatar = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowsePhotoActivity.class.getName(), avatar.getComponent().getClassName());
        // The avatar tap opens the same photo viewer with the user's own avatar URL as its first
        // entry.
        assertEquals(ApiServer.HOST + "/pic/user101.png", avatar.getStringArrayListExtra("url").get(0));
    }

    @Test
    public void connectionsFollowAndUnfollow() throws Exception {
        Activity connections = tapOpen(main, R.id.text_user_connection);
        ListView people = rows(connections, R.id.lv_my_connection);
        // The first tab lists one person. The second tab, loaded into the same ListView, lists
        // two.
        idleUntil(() -> people.getAdapter().getCount() == 1, 20);
        assertEquals("桥头客", text(row(people, 0), R.id.text_item_connection_name));

        tap(connections, R.id.rb_title_2);
        idleUntil(() -> people.getAdapter().getCount() == 2, 20);
        assertEquals("滨江跑者", text(row(people, 0), R.id.text_item_connection_name));
        // is_focus 0 means not followed. The state icon follows, and the wait covers both the
        // reload and the new value 1.
        assertEquals(0, ((AttentionList) people.getAdapter().getItem(0)).getIs_focus());
        row(people, 0).findViewById(R.id.image_item_connection_state).performClick();
        idleUntil(() -> people.getAdapter().getCount() == 2 && ((AttentionList) people.getAdapter().getItem(0)).getIs_focus() == 1, 20);
        assertEquals("关注成功", toast());
        assertEquals(1, ((AttentionList) people.getAdapter().getItem(0)).getIs_focus());

        tap(connections, R.id.rb_title_1);
        row(people, 0).findViewById(R.id.image_item_connection_state).performClick();
        // Unfollowing from the first tab asks for confirmation in a dialog before anything is
        // sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remind_dialog_sure).performClick();
        idleUntil(() -> "取消关注成功".equals(toast()) && people.getAdapter().getCount() == 1, 20);
        assertEquals("滨江跑者", text(row(people, 0), R.id.text_item_connection_name));

        // Tapping a connection opens that person's home with their userId as the extra.
        row(people, 0).findViewById(R.id.linear_item_connection).performClick();
        assertEquals("103", follow(connections).getIntent().getStringExtra("userId"));
    }

    @Test
    public void nearbyPeopleAreListedByDistance() throws Exception {
        // The main screen's WebView exposes a JavaScript bridge under the name android. Calling
        // openNative on it directly must start the nearby-people screen.
        HomeJavaScriptInterface bridge = (HomeJavaScriptInterface) shadowOf(webView(main.getWindow().getDecorView()))
                .getJavascriptInterface("android");
        bridge.openNative("13", "{}");
        assertEquals(NearPeopleActivity.class.getName(), Steps.nextIntent(main).getComponent().getClassName());

        Activity near = tapOpen(main, R.id.ll_navigation_near);
        ListView people = rows(near, R.id.lv_near_people);
        // The wait here is 30 rather than 20. The three people are asserted in the order the list
        // shows them, nearest first, and the first distance must be in metres.
        idleUntil(() -> people.getAdapter().getCount() == 3, 30);
        assertEquals("滨江跑者", text(row(people, 0), R.id.text_item_near_name));
        assertEquals("桥头客", text(row(people, 1), R.id.text_item_near_name));
        assertEquals("老街茶馆", text(row(people, 2), R.id.text_item_near_name));
        assertTrue(text(row(people, 0), R.id.text_item_near_distance).endsWith("m"));
        // Clicking the third row opens the home of user 104.
        people.performItemClick(null, 2, 2);
        assertEquals("104", follow(near).getIntent().getStringExtra("userId"));
    }

    @Test
    public void qrCardShowsTheNameAndTheCode() throws Exception {
        Activity card = tapOpen(main, R.id.ll_navigation_qr_code);
        // The card fills in the user's name and the QR image separately, so each is waited for
        // before it is asserted.
        idleUntil(() -> "江边人".equals(text(card, R.id.text_qr_code_name)), 20);
        assertEquals("江边人", text(card, R.id.text_qr_code_name));
        idleUntil(() -> ((ImageView) card.findViewById(R.id.image_qr_code)).getDrawable() != null, 20);
        assertNotNull(((ImageView) card.findViewById(R.id.image_qr_code)).getDrawable());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        Activity settings = tapOpen(main, R.id.ll_navigation_setting);
        // The settings screen's feedback row must open FeedbackActivity.
        assertTrue(tapOpen(settings, R.id.ll_setting_feedback) instanceof FeedbackActivity);
        Activity feedback = tapOpen(main, R.id.ll_setting_feedback);
        // An empty feedback is refused with a toast, and the screen stays open.
        tap(feedback, R.id.btn_feedback_sure);
        assertEquals("请输入反馈意见", toast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.edit_feedback_input, "夜里消息推送太多");
        tap(feedback, R.id.btn_feedback_sure);
        // The screen finishes only after the server accepts the feedback; the success toast is
        // checked after that.
        idleUntil(feedback::isFinishing, 20);
        assertEquals("反馈成功", toast());
    }

    @Test
    public void businessCooperationIsSent() throws Exception {
        Activity cooperate = tapOpen(main, R.id.ll_navigation_business);
        type(cooperate, R.id.edit_business_mobile, "13900000002");
        type(cooperate, R.id.edit_business_content, "江边早市摊位合作");
        // With mobile and content filled but no name, the name prompt shows and nothing is sent.
        tap(cooperate, R.id.btn_business_sure);
        assertEquals("请输入您的姓名", toast());
        assertFalse(cooperate.isFinishing());

        type(cooperate, R.id.edit_business_name, "王老板");
        tap(cooperate, R.id.btn_business_sure);
        // Once all three fields are filled, the form is sent and the screen closes with the
        // success toast.
        idleUntil(cooperate::isFinishing, 20);
        assertEquals("提交成功", toast());

        Activity refused = tapOpen(main, R.id.ll_navigation_business);
        type(refused, R.id.edit_business_name, "李经理");
        type(refused, R.id.edit_business_mobile, "13900000003");
        type(refused, R.id.edit_business_content, "滨江路广告位");
        // Meanwhile the server has forgotten the session: its refusal shows and the screen stays.
        server.stop();
        // The new server does not know the login session, so the submit is refused with the login
        // prompt and the form stays open.
        server = ApiServer.start();
        tap(refused, R.id.btn_business_sure);
        idleUntil(() -> "请先登录".equals(toast()), 20);
        assertEquals("请先登录", toast());
        assertFalse(refused.isFinishing());
    }
}
