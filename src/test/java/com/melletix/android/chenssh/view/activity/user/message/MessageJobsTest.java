package com.melletix.android.chenssh.view.activity.user.message;

import static com.melletix.android.chenssh.Steps.follow;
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
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.ui.ChattingActivity;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.model.AboutMe;
import com.melletix.android.chenssh.model.MessageList;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.jqb.SystemNoticeActivity;
import com.melletix.android.chenssh.view.activity.jqb.SystemNoticeDetailActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginBindMobileActivity;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The message jobs: message centre, chat, the chat push relay, related to me, system notices, push receiver and service. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private ApiServer server;
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
        Steps.logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The list of a screen's pull-to-refresh list, once it holds at least `count` rows. */
    private static ListView rows(Activity screen, int id, int count) throws InterruptedException {
        ListView rows = ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= count, 20);
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Activity messageCentre(MainActivity main) throws InterruptedException {
        tap(main, R.id.ll_navigation_message);
        return follow(main);
    }

    /** The peer 桥头客 (102) logs in by binding a mobile, as after its third-party login, and reads its message centre. */
    private List<String> peerMessages(int count) throws InterruptedException {
        Activity bind = open(new Intent(RuntimeEnvironment.getApplication(), LoginBindMobileActivity.class)
                .putExtra("bind_id", "bind-102"));
        type(bind, R.id.text_bind_mobile_mobile, "13800000002");
        tap(bind, R.id.text_bind_mobile_send);
        idleUntil(() -> server.lastCode("13800000002") != null, 20);
        type(bind, R.id.text_bind_mobile_auth_code, server.lastCode("13800000002"));
        tap(bind, R.id.btn_bind_mobile);
        ListView rows = rows(messageCentre((MainActivity) follow(bind)), R.id.lv_message, count);
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            MessageList message = (MessageList) rows.getItemAtPosition(i);
            messages.add(message.getMsg_title() + ": " + message.getMsg_content());
        }
        return messages;
    }

    @Test
    public void messageCentreListsDeletesAndOpensItsRows() throws Exception {
        Activity centre = messageCentre(main);
        ListView rows = rows(centre, R.id.lv_message, 2);
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("桥头客", text(first, R.id.text_item_message_nickname));
        assertEquals("周末一起去江边走走？", text(first, R.id.text_item_message_content));

        rows.getOnItemLongClickListener().onItemLongClick(rows, first, 0, 0);
        idleUntil(() -> rows.getAdapter().getCount() == 1, 20);
        assertEquals("照片发你了", ((MessageList) rows.getItemAtPosition(0)).getMsg_content());

        rows.performItemClick(null, 0, 0);
        Intent chat = nextIntent(centre);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("release102", chat.getStringExtra(ChattingActivity.EXTRA_USER_ID));
        tap(centre, R.id.ll_message_system);
        assertEquals(SystemNoticeActivity.class.getName(), nextIntent(centre).getComponent().getClassName());
        tap(centre, R.id.ll_message_about_me);
        assertEquals(AboutMeActivity.class.getName(), nextIntent(centre).getComponent().getClassName());
    }

    @Test
    public void aChatMessageIsRelayedToThePeer() throws Exception {
        Activity home = open(new Intent(main, PersonalHomeActivity.class).putExtra("userId", "102"));
        tap(home, R.id.rl_personal_home_message);
        Activity chat = follow(home);
        assertEquals("release102", chat.getTitle().toString());
        type(chat, ChattingActivity.ID_INPUT, "我到桥头了");
        chat.findViewById(ChattingActivity.ID_SEND).performClick();
        idleUntil(() -> false, 2);

        assertEquals("江边人: 我到桥头了", peerMessages(1).get(0));
    }

    @Test
    public void theChatBroadcastIsRelayedToThePeer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.example.mybroadcast.MY_BROADCAST").putExtra("msgType", "1")
                .putExtra("message", "收到请回复"));
        app.sendBroadcast(new Intent("com.example.mybroadcast.MY_BROADCAST").putExtra("msgType", "1")
                .putExtra("message", "明早见").putExtra("toId", "102"));
        idleUntil(() -> false, 2);

        assertEquals(List.of("江边人: 明早见"), peerMessages(1));
    }
}
