/*
 * Drives the app's message features end to end under Robolectric, against an ApiServer that each
 * test starts before it runs and stops after it. The set-up also launches the main screen and logs
 * one account in. The helpers open screens the way a user would: tap a navigation item, then take
 * the activity that the tap started. They wait with idleUntil for lists, toasts and badges that
 * fill in asynchronously, and only then assert. Several tests log a second account in through
 * peer() to check that what the first account sends reaches the other side. The push tests read
 * back the intents, services and notifications that Robolectric's shadows record.
 */
package com.melletix.android.chenssh.view.activity.user.message;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.nextIntent;
import static com.melletix.android.chenssh.Steps.open;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

import com.alibaba.mobileim.ui.ChattingActivity;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.model.MessageList;
import com.melletix.android.chenssh.receiver.MessageReceiver;
import com.melletix.android.chenssh.service.MessageService;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.melletix.android.chenssh.view.activity.jqb.SystemNoticeActivity;
import com.melletix.android.chenssh.view.activity.jqb.SystemNoticeDetailActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.news.NewsDetailActivity;
import com.melletix.android.chenssh.view.activity.topic.PostsDetailActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.widget.CommentDialog;
import com.melletix.android.chenssh.view.widget.RichEditor;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import example.service.api.ApiServer;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The message jobs: message centre, chat, the chat push relay, related to me, system notices, push receiver and service. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private ApiServer server;
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        Steps.newProcess();
        // Kept in a field so that stopBackend can stop it and peer() can log the second account in
        // against the same server.
        server = ApiServer.start();
        main = Steps.launch();
        // Every test in the class starts logged in as this account, and the tests read this
        // account's nickname on the peer's side as the sender.
        Steps.logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        // Runs after every test, failing ones included, so each test's @Before starts its own
        // server.
        server.stop();
    }

    /** The list of a screen's pull-to-refresh list, once it holds at least `count` rows. */
    private static ListView rows(Activity screen, int id, int count) throws InterruptedException {
        // The id names the PullToRefreshListView wrapper, and the rows live in the ListView it
        // wraps.
        ListView rows = ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
        // Lists load asynchronously, so this polls, with 20 as the limit passed to idleUntil,
        // until an adapter exists and has at least count rows. The returned list may hold more
        // than count.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= count, 20);
        return rows;
    }

    private static String text(View row, int id) {
        // Assumes the id names a TextView inside row; if the view is missing, the cast result is
        // null and getText throws a NullPointerException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Activity messageCentre(MainActivity main) throws InterruptedException {
        // Tapping the message tab starts a screen and follow returns it. For a logged-in user that
        // screen is the message centre; the settings tests show the same tab leading to the login
        // screen when no one is logged in.
        tap(main, R.id.ll_navigation_message);
        return follow(main);
    }

    private MainActivity peer() throws InterruptedException {
        // Logs the second account in through the shared server and returns that account's own main
        // screen.
        return Steps.logInPeer(server);
    }

    /** The peer's message centre, once it holds `count` messages. */
    private List<String> peerMessages(int count) throws InterruptedException {
        // The peer's centre loads from the server, so it sees whatever the first account sent.
        // rows waits for at least count messages, but every row present is then collected.
        ListView rows = rows(messageCentre(peer()), R.id.lv_message, count);
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            MessageList message = (MessageList) rows.getItemAtPosition(i);
            // Each entry joins title and content with a colon and a space, so title A and content
            // B give "A: B". The tests expect the sender's nickname as the title.
            messages.add(message.getMsg_title() + ": " + message.getMsg_content());
        }
        return messages;
    }

    @Test
    public void messageCentreListsDeletesAndOpensItsRows() throws Exception {
        Activity centre = messageCentre(main);
        // The logged-in account has two conversations seeded; checking the exact count shows that
        // nothing else is listed.
        ListView rows = rows(centre, R.id.lv_message, 2);
        assertEquals(2, rows.getAdapter().getCount());
        // Passing no view to recycle makes the adapter build a fresh row, so its texts show the
        // adapter's current data.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("桥头客", text(first, R.id.text_item_message_nickname));
        assertEquals("周末一起去江边走走？", text(first, R.id.text_item_message_content));

        // A long press on row 0 deletes it. The wait checks that the list shrank to one row, and
        // the assertion checks that the survivor is the second seeded message.
        rows.getOnItemLongClickListener().onItemLongClick(rows, first, 0, 0);
        idleUntil(() -> rows.getAdapter().getCount() == 1, 20);
        assertEquals("照片发你了", ((MessageList) rows.getItemAtPosition(0)).getMsg_content());

        // With one row left, clicking position 0 must start ChattingActivity for that
        // conversation, carrying the user id extra in the form the chat screen uses.
        rows.performItemClick(null, 0, 0);
        Intent chat = nextIntent(centre);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("release102", chat.getStringExtra(ChattingActivity.EXTRA_USER_ID));
        // The system and about-me entries each start their own screen; nextIntent reads the intent
        // that centre just started.
        tap(centre, R.id.ll_message_system);
        assertEquals(SystemNoticeActivity.class.getName(), nextIntent(centre).getComponent().getClassName());
        tap(centre, R.id.ll_message_about_me);
        assertEquals(AboutMeActivity.class.getName(), nextIntent(centre).getComponent().getClassName());
    }

    @Test
    public void aChatMessageIsRelayedToThePeer() throws Exception {
        // Opens the home page of user 102 directly. Its message button must lead into the chat
        // with that user, whose id appears as the chat title.
        Activity home = open(new Intent(main, PersonalHomeActivity.class).putExtra("userId", "102"));
        tap(home, R.id.rl_personal_home_message);
        Activity chat = follow(home);
        assertEquals("release102", chat.getTitle().toString());
        type(chat, ChattingActivity.ID_INPUT, "我到桥头了");
        // Sending is asynchronous, so idle(2) gives it time to complete before the peer reads its
        // centre.
        chat.findViewById(ChattingActivity.ID_SEND).performClick();
        idle(2);

        // The peer's only message is titled with the sender's nickname and holds the text typed
        // above.
        assertEquals("江边人: 我到桥头了", peerMessages(1).get(0));
    }

    @Test
    public void theChatBroadcastIsRelayedToThePeer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first relay broadcast carries no toId.
        app.sendBroadcast(new Intent("com.example.mybroadcast.MY_BROADCAST").putExtra("msgType", "1")
                .putExtra("message", "收到请回复"));
        // The second names user 102 as its target.
        app.sendBroadcast(new Intent("com.example.mybroadcast.MY_BROADCAST").putExtra("msgType", "1")
                .putExtra("message", "明早见").putExtra("toId", "102"));
        idle(2);

        // Comparing the whole list with one entry shows that only the broadcast with a toId was
        // relayed, and the one without a target was dropped.
        assertEquals(List.of("江边人: 明早见"), peerMessages(1));
    }

    /** Replies to the row through its reply button and the comment dialog. */
    private static void reply(ListView rows, int row, String text) {
        // A freshly built row gives access to its reply button; the label check guards that the
        // button is there and reads as a reply.
        TextView button = rows.getAdapter().getView(row, null, rows).findViewById(R.id.text_item_about_me_reply);
        assertEquals("回复", button.getText().toString());
        button.performClick();
        // getLatestDialog returns the dialog opened most recently, so this relies on the click
        // opening the CommentDialog and no other dialog opening in between.
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        dialog.getEditText().setText(text);
        // Only fills in the text and presses send; callers wait for the outcome themselves,
        // because sending is asynchronous.
        dialog.getTextSend().performClick();
    }

    /** The first reply drawn under the row, or null. */
    private static String firstReply(ListView rows, int row) {
        ViewGroup replies = rows.getAdapter().getView(row, null, rows).findViewById(R.id.ll_item_about_me_rep);
        // Replies are drawn as child TextViews of the row's reply container. With none there, null
        // is returned, so callers can poll with idleUntil until the first reply appears.
        return replies.getChildCount() == 0 ? null : ((TextView) replies.getChildAt(0)).getText().toString();
    }

    /** 与我相关, opened from the message centre, once it holds `count` rows. */
    private static ListView aboutMe(MainActivity main, int count) throws InterruptedException {
        // Goes through the message centre on every call, so calling it again opens a new screen
        // whose list loads from the server again.
        Activity centre = messageCentre(main);
        tap(centre, R.id.ll_message_about_me);
        return rows(follow(centre), R.id.lv_about_me, count);
    }

    @Test
    public void relatedToMeRepliesByKindAndOpensItsRows() throws Exception {
        // Three seeded rows, each about a different kind of item: row 0 is a post, row 1 a life
        // show and row 2 a news item, as the clicks further down confirm.
        ListView rows = aboutMe(main, 3);
        View post = rows.getAdapter().getView(0, null, rows);
        assertEquals("桥头客", text(post, R.id.text_item_about_me_name));
        assertEquals("推荐江边那家，鱼很新鲜", text(post, R.id.text_item_about_me_content));
        assertEquals("北山烤鱼哪家强", text(post, R.id.text_item_about_me_posts));

        // A reply of only spaces is refused with a toast, and no reply is drawn.
        reply(rows, 0, "  ");
        assertEquals("请输入评论内容", toast());
        reply(rows, 0, "六点开");
        // The wait checks both that the list still has three rows and that a reply now shows under
        // row 0. A reply reads as the current user's nickname, a full-width colon, then the text.
        idleUntil(() -> rows.getAdapter().getCount() == 3 && firstReply(rows, 0) != null, 20);
        assertEquals("江边人：六点开", firstReply(rows, 0));
        reply(rows, 1, "谢谢");
        idleUntil(() -> rows.getAdapter().getCount() == 3 && firstReply(rows, 1) != null, 20);
        assertEquals("江边人：谢谢", firstReply(rows, 1));
        // Clearing the toasts lets the wait below match only the toast from this reply, not one
        // left from earlier.
        ShadowToast.reset();
        reply(rows, 2, "等了好久");
        idleUntil(() -> "评论成功".equals(toast()), 20);
        assertEquals("评论成功", toast());
        // Row 2's reply is checked on a newly opened list that was loaded from the server.
        ListView again = aboutMe(main, 3);
        // The ListView's context is the about-me activity that holds it; the intents its rows
        // start are read from that activity below.
        Activity aboutMe = (Activity) again.getContext();
        assertEquals("江边人：等了好久", firstReply(again, 2));

        post = again.getAdapter().getView(0, null, again);
        // The avatar opens the commenter's home with their user id, and the post area opens a web
        // page whose url ends with post 2's path.
        post.findViewById(R.id.image_item_about_me_reply_icon).performClick();
        assertEquals("102", nextIntent(aboutMe).getStringExtra("userId"));
        post.findViewById(R.id.rl_item_about_me_posts).performClick();
        assertTrue(nextIntent(aboutMe).getStringExtra("url").endsWith("/subject/info-app_id-1-id-2"));
        // Rows 1 and 2 open native detail screens, each given the item's id as a string extra.
        again.getAdapter().getView(1, null, again).findViewById(R.id.rl_item_about_me_posts).performClick();
        Intent show = nextIntent(aboutMe);
        assertEquals(LifeShowDetailActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("12", show.getStringExtra("id"));
        again.getAdapter().getView(2, null, again).findViewById(R.id.rl_item_about_me_posts).performClick();
        Intent news = nextIntent(aboutMe);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("3", news.getStringExtra("id"));
        // The post deleted, its row and the others still list with their replies.
        Activity post2 = open(new Intent(main, PostsDetailActivity.class).putExtra("id", "2"));
        // The detail loads asynchronously; waiting for its title makes sure that the share menu
        // acts on the loaded post.
        idleUntil(() -> "北山烤鱼哪家强".equals(Steps.text(post2, R.id.text_posts_detail_title)), 20);
        tap(post2, R.id.text_posts_detail_share);
        // The share dialog's delete entry removes the post, and the success toast is awaited
        // before the list is checked again.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_delete).performClick();
        idleUntil(() -> "删除成功".equals(toast()), 20);
        // After post 2 is gone, the list still holds three rows, and rows 0 and 2 keep the replies
        // made above.
        ListView afterDelete = aboutMe(main, 3);
        assertEquals("江边人：六点开", firstReply(afterDelete, 0));
        assertEquals("江边人：等了好久", firstReply(afterDelete, 2));

        // 桥头客's badge counts my replies to his comments, the seeded news comment's too (and his two notices),
        // until his list shows them.
        MainActivity peer = peer();
        // Polled because the peer's badge fills in after its main screen has loaded.
        idleUntil(() -> "5".equals(Steps.text(peer, R.id.text_num)), 20);
        assertEquals("5", Steps.text(peer, R.id.text_num));
        // The peer's rows come in the reverse of the order in which the replies were sent: the
        // last one, on the news comment, is row 0 and the first one is row 2.
        ListView his = aboutMe(peer, 3);
        View newsReply = his.getAdapter().getView(0, null, his);
        assertEquals("等了好久", text(newsReply, R.id.text_item_about_me_content));
        assertEquals("公交新线路开通", text(newsReply, R.id.text_item_about_me_posts));
        View reply = his.getAdapter().getView(1, null, his);
        assertEquals("江边人", text(reply, R.id.text_item_about_me_name));
        assertEquals("谢谢", text(reply, R.id.text_item_about_me_content));
        assertEquals("江上的轮船开过来了", text(reply, R.id.text_item_about_me_posts));
        assertEquals("六点开", text(his.getAdapter().getView(2, null, his), R.id.text_item_about_me_content));
        // Pausing and resuming the peer's main screen should refresh the badge. Once the about-me
        // list has been opened, only the two notices still count, so the badge drops from 5 to 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(peer);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(peer);
        idleUntil(() -> "2".equals(Steps.text(peer, R.id.text_num)), 20);
        assertEquals("2", Steps.text(peer, R.id.text_num));
    }

    private static String shownHtml(Activity detail) {
        RichEditor content = detail.findViewById(R.id.content);
        // A javascript: url means the content has already been pushed into the editor; otherwise
        // the page-finished callback is fired by hand so that the editor loads it.
        if (!String.valueOf(shadowOf(content).getLastLoadedUrl()).startsWith("javascript:")) {
            // The editor page has loaded; the content goes into it.
            shadowOf(content).getWebViewClient().onPageFinished(content, shadowOf(content).getLastLoadedUrl());
        }
        // The content arrives URL-encoded inside a javascript: url, so it is decoded as UTF-8 to
        // compare its HTML and Chinese text as plain strings.
        return URLDecoder.decode(shadowOf(content).getLastLoadedUrl(), StandardCharsets.UTF_8);
    }

    private static WebView webView(View view) {
        // A depth-first search that returns the first WebView in the tree, or null if there is
        // none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The loop condition fails at once for a view that is not a ViewGroup, so leaf views end
        // the search on their branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void systemNoticesOpenTheirRichText() throws Exception {
        Activity centre = messageCentre(main);
        tap(centre, R.id.ll_message_system);
        Activity notices = follow(centre);
        // Two notices are seeded, and clicking position 1 opens the second one.
        ListView rows = rows(notices, R.id.lv_system_message, 2);
        assertEquals("平台升级通知", text(rows.getAdapter().getView(0, null, rows), R.id.text_item_notice_title));
        rows.performItemClick(null, 1, 1);
        Activity detail = follow(notices);
        // The detail fills in asynchronously; a non-empty title shows that its data has arrived.
        idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.title).length() > 0, 20);
        assertEquals("积分规则调整", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("2026-12-10", text(detail.getWindow().getDecorView(), R.id.dateline));
        // The notice body is rich text shown in the RichEditor, so it is checked through the
        // decoded url that shownHtml returns.
        assertTrue(shownHtml(detail).contains("<b>签到积分翻倍</b>"));

        // The page's JavaScript bridge is registered under the name android. openNative with type
        // 10 and id 9 starts a screen for an id the server doesn't hold, and that screen reports
        // the missing item in a toast.
        Activity page = open(new Intent(main, FoodActivity.class).putExtra("url", ApiServer.HOST + "/html/bbs_index"));
        ((HomeJavaScriptInterface) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("android")).openNative("10", "{\"id\":\"9\"}");
        follow(page);
        idleUntil(() -> "消息不存在".equals(toast()), 20);
        assertEquals("消息不存在", toast());
    }

    private static Intent jpush(String action) {
        // Sets the app's package name as the category, as on the broadcasts that JPush sends to
        // the app.
        return new Intent(action).addCategory("com.melletix.android.chenssh");
    }

    private static Notification shownNotification() throws InterruptedException {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for the notification with id 2, the id under which these tests expect push
        // notifications to be posted.
        idleUntil(() -> shadowOf(notifications).getNotification(2) != null, 20);
        Notification shown = shadowOf(notifications).getNotification(2);
        // Clearing all notifications means the next call waits for a new one and cannot return
        // this one.
        notifications.cancelAll();
        return shown;
    }

    @Test
    public void pushBroadcastsNotifyAndOpenTheScreenOfTheirType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the services queued during the app's start, so that the next service read is the
        // one started by this broadcast.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services of the app's start
        }
        // A registration broadcast must make the receiver start MessageService and log the id
        // under the JPush tag.
        app.sendBroadcast(jpush(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-7"));
        idle(1);
        assertEquals(MessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("JPush").stream().anyMatch(log -> log.msg.endsWith("reg-7")));

        // A custom message becomes a notification whose title is the extra and whose text is the
        // message.
        app.sendBroadcast(jpush(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "今晚八点停水")
                .putExtra(JPushInterface.EXTRA_EXTRA, "停水通知"));
        Notification custom = shownNotification();
        assertEquals("停水通知", shadowOf(custom).getContentTitle());
        assertEquals("今晚八点停水", shadowOf(custom).getContentText());

        // Each row gives the push extra JSON, the expected screen (under the app's activity
        // package unless it starts with com.), the extra to check and its value. A null key means
        // no extra is checked.
        String[][] table = {
                {"{type:1,type_id:'5',ad_type:'5'}", "jqb.MiaoshaDetailActivity", "id", "5"},
                {"{type:2,type_id:'1',ad_type:''}", "jqb.SystemNoticeDetailActivity", "id", "1"},
                {"{type:3,new_type:'2',news_id:'31',time:'12-16',title:'亮灯'}", "news.NewsDetailActivity", "id", "31"},
                {"{type:4,type_id:'3',ad_type:''}", "home.WelfareEventDetailActivity", "id", "3"},
                {"{type:5,type_id:'11',ad_type:''}", "topic.PostsDetailActivity", "id", "11"},
                {"{type:6,type_id:'21',ad_type:''}", "lifeShow.LifeShowDetailActivity", "id", "21"},
                {"{type:8,type_id:'" + ApiServer.HOST + "/html/bbs_index',ad_type:''}", "food.FoodActivity", "url",
                        ApiServer.HOST + "/html/bbs_index"},
                {"{type:11,type_id:'7'}", "shop.OrderDetailsActivity", "id", "7"},
                {"{type:12,type_id:'7',order_no:'NO7'}", "shop.ViewLogisticsActivity", "number", "NO7"},
                {"{type:13,type_id:'7',order_type:'1'}", "shop.MyEvaluationActivity", "orderId", "7"},
                {"{type:14,type_id:'7'}", "food.FoodActivity", "url", "http://h5.shop.example/shop/Tuan-id-7-shop_title_color_e"},
                {"{type:15}", "user.InviteFriendsDetailActivity", null, null},
                {"{type:16}", "lottery.MyLotteryActivity", null, null},
                {"{type:17}", "user.wallet.WalletActivity", null, null},
                {"{type:18}", "shop.ShopMainActivity", "content", "3"},
                {"{type:19}", "shop.ShopMainActivity", "content", "4"},
                {"{type:20,type_id:'8'}", "shop.GoodsDetailsActivity", "id", "8"},
                {"{type:21}", "paotui.OrderTakingActivity", null, null},
                {"{type:9,type_id:'102',ad_type:''}", "com.alibaba.mobileim.ui.ChattingActivity", ChattingActivity.EXTRA_USER_ID,
                        "release102"},
        };
        for (String[] row : table) {
            // Each row is sent as a notification-opened broadcast, and the activity it starts is
            // read back after idle(1).
            app.sendBroadcast(jpush(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, row[0]));
            idle(1);
            Intent opened = shadowOf(app).getNextStartedActivity();
            String screen = row[1].startsWith("com.") ? row[1] : "com.melletix.android.chenssh.view.activity." + row[1];
            // The JSON serves as the assertion message, so a failure names the row that failed.
            assertEquals(row[0], screen, opened.getComponent().getClassName());
            if (row[2] != null) {
                // String.valueOf lets an extra of any type compare with the string given in the
                // table.
                assertEquals(row[0], row[3], String.valueOf(opened.getExtras().get(row[2])));
            }
        }
    }

    @Test
    public void pushServiceStartsJPushAndOpensTheScreenOfEachPushMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Skips started services until MessageService's start intent; that intent is then reused
        // to build and start the service by hand.
        Intent start = shadowOf(app).getNextStartedService();
        while (!start.getComponent().getClassName().equals(MessageService.class.getName())) {
            start = shadowOf(app).getNextStartedService();
        }
        // Counts the registered MessageReceivers that handle the notification-opened action.
        Supplier<Long> receivers = () -> shadowOf(app).getRegisteredReceivers().stream().filter(receiver -> receiver.broadcastReceiver
                instanceof MessageReceiver && receiver.intentFilter.hasAction(JPushInterface.ACTION_NOTIFICATION_OPENED)).count();
        // The baseline is taken before the service runs, so the change it makes can be measured.
        long manifest = receivers.get();
        // Creating and starting the service must start JPush's PushService and register exactly
        // one more such receiver.
        ServiceController<MessageService> started = Robolectric.buildService(MessageService.class, start).create().startCommand(0, 1);
        MessageService service = started.get();
        assertEquals(PushService.class.getName(), shadowOf(service).getNextStartedService().getComponent().getClassName());
        assertEquals(manifest + 1, (long) receivers.get());

        // each screen opened shows the item: its view (by name) and the text it shows
        String[][] table = {
                {"jqb.AdDetailActivity", "id", "11", "text_top_title", "三峡游轮冬季特惠"},
                {"jqb.SystemNoticeDetailActivity", "id", "1", "title", "平台升级通知"},
                {"news.NewsDetailActivity", "id", "1", "text_news_detail_from", "万州新闻"},
                {"home.WelfareEventDetailActivity", "id", "42", "text_welfare_detail_title", "三峡美食节"},
                {"food.FoodActivity", "url", "http://h5.portal.example/classify/info-app_id-1-id-4"},
                {"jqb.SystemNoticeDetailActivity", "id", "2", "title", "积分规则调整"},
        };
        for (String[] row : table) {
            // Each call should post one notification; the rows are listed in the order in which
            // these notifications appear.
            service.getMessage();
            Notification shown = shownNotification();
            // Only the first notification's title and text are checked.
            if (row == table[0]) {
                assertEquals("新任务", shadowOf(shown).getContentTitle());
                assertEquals("看广告领积分", shadowOf(shown).getContentText());
            }
            // The notification's content intent is a PendingIntent, and its saved intent names the
            // screen and carries the id or url.
            Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals("com.melletix.android.chenssh.view.activity." + row[0], opens.getComponent().getClassName());
            assertEquals(row[2], opens.getStringExtra(row[1]));
            // Rows with five entries also open the screen and wait for the named view to show the
            // text; the url row checks the intent only.
            if (row.length > 3) {
                Activity screen = open(opens);
                // The view is looked up by its resource name at run time, since the table holds
                // names rather than ids.
                int view = app.getResources().getIdentifier(row[3], "id", app.getPackageName());
                idleUntil(() -> row[4].equals(Steps.text(screen, view)), 20);
                assertEquals(row[4], Steps.text(screen, view));
            }
        }
        // Destroying the service must unregister the receiver it added, which brings the count
        // back to the baseline.
        started.destroy();
        assertEquals(manifest, (long) receivers.get());
    }
}
