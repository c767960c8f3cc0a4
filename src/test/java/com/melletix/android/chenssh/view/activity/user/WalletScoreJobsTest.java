/*
 * Drives the app's wallet, withdrawal, recharge, sign-in, score, level and invitation screens
 * under Robolectric, against an ApiServer that is started before each test and stopped after it.
 * Most tests log in through loggedIn and then move from the drawer or another screen with tap and
 * follow. Before asserting, they use idleUntil to wait for server data to fill a view. rows and
 * texts flatten list rows into space-joined strings for comparison, and assertOpens checks only
 * the target of the next intent. Tests seed or read server state through the server field or
 * outside, and screens opened again later show balances that earlier steps in the same test
 * changed.
 */
package com.melletix.android.chenssh.view.activity.user;

import static com.melletix.android.chenssh.Steps.bridge;
import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.logIn;
import static com.melletix.android.chenssh.Steps.open;
import static com.melletix.android.chenssh.Steps.returnResult;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.text;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.topic.ApplyTopicMasterActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.AlipayWithdrawActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.ApplyWithdrawActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.BindAlipayActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.BindWechatActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.ChongZhiActicity;
import com.melletix.android.chenssh.view.activity.user.wallet.ChongZhiSucessActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.WalletActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.WechatWithdrawActivity;
import com.melletix.android.chenssh.view.widget.MyCalendarView;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The wallet, withdrawal and recharge jobs, and sign-in, score, levels and invitations, logged in as 江边人. */
@RunWith(RobolectricTestRunner.class)
public class WalletScoreJobsTest {

    /**
     * Set anew for each test by startBackend; bindAlipay and several tests read SMS codes from it
     * or seed it, such as the recharge card map.
     */
    private ApiServer server;

    @Before
    public void startBackend() throws Exception {
        // Resets the app process before the server starts, so no login or stored user carries over
        // from an earlier test.
        Steps.newProcess();
        server = ApiServer.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static MainActivity loggedIn() throws Exception {
        // Launches MainActivity and logs in the account with mobile 13800000001, whose wallet,
        // score and invitation data the assertions below expect.
        return loggedIn(Steps.launch());
    }

    private static MainActivity loggedIn(MainActivity main) throws Exception {
        logIn(main, "13800000001", "river101");
        // The drawer's items read the account that MainActivity stores once its details have come.
        idleUntil(() -> DbService.getInstance(main).setUserDao().loadUser(1L) != null, 20);
        return main;
    }

    private static WalletActivity wallet(MainActivity main) throws InterruptedException {
        tap(main, R.id.text_user_wallet);
        WalletActivity wallet = (WalletActivity) follow(main);
        // The wallet's list fills after a server reply; waiting for at least one row means the
        // balance text is also ready when wallet returns.
        idleUntil(() -> rows(wallet, R.id.lv_my_wallet).size() > 0, 20);
        return wallet;
    }

    private static ApplyWithdrawActivity hub(MainActivity main) throws InterruptedException {
        WalletActivity wallet = wallet(main);
        // Waits for the hub's balance text, which is filled from the server, before any test reads
        // it.
        return (ApplyWithdrawActivity) openBy(wallet, R.id.btn_my_wallet_withdraw, R.id.text_withdraw_balance);
    }

    /** Taps the view, follows the screen it opens and waits until that screen's text view is filled. */
    private static Activity openBy(Activity from, int tapped, int filled) throws InterruptedException {
        tap(from, tapped);
        Activity next = follow(from);
        // filled must be a TextView id on the next screen, because text reads it; the wait ends
        // once it holds at least one character.
        idleUntil(() -> text(next, filled).length() > 0, 20);
        return next;
    }

    /** The texts of the list's rows (a PullToRefreshListView's or a plain ListView's), each row's texts joined. */
    private static List<String> rows(Activity screen, int listId) {
        View view = screen.findViewById(listId);
        // A PullToRefreshListView wraps its ListView, so the rows come from getRefreshableView;
        // any other view is cast straight to ListView.
        ListView list = view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView()
                : (ListView) view;
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A missing adapter yields an empty list rather than an exception, which lets idleUntil
        // keep polling until the data arrives.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Builds each row fresh from the adapter with no recycled view, so rows that were
            // never laid out on screen are read too.
            View row = adapter.getView(i, null, list);
            // Only rows that are ViewGroups are kept; an adapter view of any other kind is
            // skipped, so the list size counts container rows only.
            if (row instanceof ViewGroup) {
                rows.add(texts(row));
            }
        }
        return rows;
    }

    /**
     * Walks the view tree depth first and joins TextView texts. For children "LV1", "新手" and "0"
     * it returns "LV1 新手 0".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // A space is added only between two non-empty pieces, so empty TextViews add no
                // doubled or leading spaces.
                all.append(all.length() > 0 && !text.isEmpty() ? " " : "").append(text);
            }
        }
        return all.toString();
    }

    /** Taps the view and checks which screen the app starts for it. */
    private static void assertOpens(Activity from, int tapped, Class<? extends Activity> screen) throws InterruptedException {
        tap(from, tapped);
        // Reads the intent the tap queued instead of starting it, so the target screen is never
        // created and needs no server data.
        assertEquals(screen.getName(), Steps.nextIntent(from).getComponent().getClassName());
    }

    private static Dialog shownDialog() throws InterruptedException {
        // Waits for the newest dialog to be both created and showing, with a limit of 20, because
        // some dialogs appear only after a server reply.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20);
        return ShadowDialog.getLatestDialog();
    }

    /** A call to the stand-in from outside the app: the card operator, or WeChat's report of a follow. */
    private static void outside(String path) throws IOException {
        // The URL is the server host plus the given path and query, called directly and not
        // through the app.
        HttpURLConnection call = (HttpURLConnection) new URL(ApiServer.HOST + "/" + path).openConnection();
        try (InputStream in = call.getInputStream()) {
            // A reply body containing "errcode":0 marks success; anything else fails the calling
            // test here.
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"errcode\":0"));
        }
    }
    /** Binds the Alipay account from the hub with the SMS code; the bind screen closes. */
    private BindAlipayActivity bindAlipay(ApplyWithdrawActivity hub) throws InterruptedException {
        tap(hub, R.id.ll_withdraw_zfb);
        BindAlipayActivity bind = (BindAlipayActivity) follow(hub);
        tap(bind, R.id.btn_get_code);
        // The code exists only after the server has handled the request, so the form is filled
        // only once lastCode returns a value.
        idleUntil(() -> server.lastCode("13800000001") != null, 20);
        type(bind, R.id.et_alipay_account, "river101@alipay.example");
        type(bind, R.id.et_name, "江小河");
        type(bind, R.id.et_Code, server.lastCode("13800000001"));
        tap(bind, R.id.btn_confirm);
        // The screen finishing is the sign that the bind succeeded; a refused bind would keep it
        // open until the wait ends.
        idleUntil(bind::isFinishing, 20);
        return bind;
    }

    @Test
    public void walletFromTheDrawerShowsBalanceAndRecordsAndLeadsToRechargeAndWithdraw() throws Exception {
        MainActivity main = loggedIn();
        WalletActivity wallet = wallet(main);
        // 120.00 is the seeded balance; the recharge and withdrawal tests below compute their
        // expected balances from it.
        assertEquals("￥120.00", text(wallet, R.id.text_my_wallet_money));
        // Each row is title, date, time and signed amount, joined by single spaces by rows.
        assertEquals(List.of("邀请好友奖励 2026-12-02 09:30 +1.00", "商城购物 2026-12-05 18:12 -35.50"),
                rows(wallet, R.id.lv_my_wallet));
        assertOpens(wallet, R.id.btn_chongzhi, ChongZhiActicity.class);
        assertOpens(wallet, R.id.btn_my_wallet_withdraw, ApplyWithdrawActivity.class);
    }

    @Test
    public void cardRechargeIsRefusedUntilTheOperatorIssuesTheCard() throws Exception {
        MainActivity main = loggedIn();
        WalletActivity wallet = wallet(main);
        tap(wallet, R.id.btn_chongzhi);
        ChongZhiActicity recharge = (ChongZhiActicity) follow(wallet);
        tap(recharge, R.id.btn_ok);
        // Checked before any request, because an empty card password is refused locally with a
        // toast.
        assertEquals("请输入充值密码", toast());

        type(recharge, R.id.et_pwd, "CARD-5066-2718");
        tap(recharge, R.id.btn_ok);
        // The card is not yet known to the server, so the reply is an error shown in a dialog, not
        // a toast.
        Dialog refused = shownDialog();
        assertEquals("充值密码错误", ((TextView) refused.findViewById(R.id.text_chongzhi_dialog)).getText().toString());
        // Dismissed so that the next tap reaches the recharge screen and a later shownDialog
        // cannot return this dialog.
        refused.dismiss();

        // Adding the card with value 50 makes the same password valid on the retry below.
        server.rechargeCards.put("CARD-5066-2718", "50");
        tap(recharge, R.id.btn_ok);
        idleUntil(recharge::isFinishing, 20);
        // The recharge screen finishes after starting the success screen; following its intent
        // gives that screen.
        Activity done = follow(recharge);
        assertTrue(done instanceof ChongZhiSucessActivity);
        assertEquals("您已经成功充值50元，请在我的钱包查看", text(done, R.id.tv_tishi));

        WalletActivity again = wallet(main);
        // 120.00 plus the 50 card gives 170.00, read from a freshly opened wallet screen that
        // reloads from the server.
        assertEquals("￥170.00", text(again, R.id.text_my_wallet_money));
        // The newest record comes first; split(" ")[0] keeps only its title, before the date.
        assertEquals("充值卡充值", rows(again, R.id.lv_my_wallet).get(0).split(" ")[0]);
    }

    @Test
    public void withdrawHubShowsBalanceAndRecordsAndSendsUnboundAccountsToBinding() throws Exception {
        MainActivity main = loggedIn();
        ApplyWithdrawActivity hub = hub(main);
        assertEquals("可提现金额 : 120.00元", text(hub, R.id.text_withdraw_balance));
        // The record list can arrive after the balance, so this waits for exactly two rows.
        idleUntil(() -> rows(hub, R.id.lv_withdraw_apply).size() == 2, 20);
        assertEquals(2, rows(hub, R.id.lv_withdraw_apply).size());
        assertTrue(rows(hub, R.id.lv_withdraw_apply).get(0).contains("支付宝提现"));
        // With neither account bound, both entries lead to the bind screens.
        assertOpens(hub, R.id.ll_withdraw_wechat, BindWechatActivity.class);
        assertOpens(hub, R.id.ll_withdraw_zfb, BindAlipayActivity.class);
    }

    @Test
    public void bindWechatShowsTheQrCodeThatALongPressSaves() throws Exception {
        MainActivity main = loggedIn();
        ApplyWithdrawActivity hub = hub(main);
        tap(hub, R.id.ll_withdraw_wechat);
        BindWechatActivity bind = (BindWechatActivity) follow(hub);
        View qr = bind.findViewById(R.id.image_wechat_bind);
        // The QR image loads asynchronously; the long press is only checked once a drawable is
        // set.
        idleUntil(() -> ((android.widget.ImageView) qr).getDrawable() != null, 20);
        qr.performLongClick();
        assertEquals("保存图片成功", toast());
        // The long press writes the image as qr.jpeg under Constants.FilePath1; a non-empty file
        // shows the save really happened.
        assertTrue(new java.io.File(com.melletix.android.chenssh.Constants.FilePath1, "qr.jpeg").length() > 0);
    }

    @Test
    public void withdrawToWechatOnceBoundIsKeptAndTakenFromTheBalance() throws Exception {
        MainActivity main = loggedIn();
        // Reports a WeChat follow with scene 101, the logged-in user's id, before the hub opens,
        // so the hub sees WeChat as bound.
        outside("wechat/subscribe?scene=101&openid=wx-openid-101");
        ApplyWithdrawActivity hub = hub(main);
        // Gives the hub time to load the binding state, so the tap opens the withdrawal screen and
        // not the bind screen.
        idle(2);
        tap(hub, R.id.ll_withdraw_wechat);
        WechatWithdrawActivity withdraw = (WechatWithdrawActivity) follow(hub);
        assertEquals("江边人", text(withdraw, R.id.text_wechat_withdraw_name));
        tap(withdraw, R.id.btn_wechat_withdraw_sure);
        // An empty amount is refused locally with a toast, before any request.
        assertEquals("请输入提现金额", toast());

        type(withdraw, R.id.edit_wechat_withdraw_money, "200");
        tap(withdraw, R.id.btn_wechat_withdraw_sure);
        Dialog refused = shownDialog();
        // 200 is more than the 120.00 balance, so a dialog refuses it.
        assertEquals("提现金额超出可提现余额", ((TextView) refused.findViewById(R.id.text_content)).getText().toString());
        refused.findViewById(R.id.btn_sure).performClick();

        type(withdraw, R.id.edit_wechat_withdraw_money, "50");
        // The fee text updates while the amount is typed, with no tap: 50 shows a 2.00 fee.
        assertEquals("额外扣除手续费：￥2.00", text(withdraw, R.id.tv_service_charge));
        tap(withdraw, R.id.btn_wechat_withdraw_sure);
        idleUntil(withdraw::isFinishing, 20);
        assertEquals("提现申请成功", toast());
        // Delivers the withdrawal screen's result to the hub, which then switches its title to the
        // records view.
        returnResult(withdraw, hub);
        assertEquals("提现记录", text(hub, R.id.text_top_title));

        ApplyWithdrawActivity again = hub(main);
        // 120.00 minus the 50 withdrawn and the 2.00 fee leaves 68.00.
        assertEquals("可提现金额 : 68.00元", text(again, R.id.text_withdraw_balance));
        idleUntil(() -> rows(again, R.id.lv_withdraw_apply).size() == 3, 20);
        // The new record is appended as the third row, after the two seeded ones.
        assertTrue(rows(again, R.id.lv_withdraw_apply).get(2).contains("50.00"));
    }

    @Test
    public void bindAlipayWithTheSmsCodeLetsTheHubOpenTheAlipayWithdrawal() throws Exception {
        MainActivity main = loggedIn();
        ApplyWithdrawActivity hub = hub(main);
        tap(hub, R.id.ll_withdraw_zfb);
        BindAlipayActivity bind = (BindAlipayActivity) follow(hub);
        // The bind screen shows the logged-in mobile, to which the SMS code is sent.
        assertEquals("手机号 : 13800000001", text(bind, R.id.tv_phoneNum));
        tap(bind, R.id.btn_confirm);
        assertEquals("请输入验证码", toast());
        // Fills the code field so that only the code's value, and not its absence, decides the
        // confirm below; the field is overwritten before that confirm.
        type(bind, R.id.et_Code, "000000");
        tap(bind, R.id.btn_get_code);
        idleUntil(() -> server.lastCode("13800000001") != null, 20);
        type(bind, R.id.et_alipay_account, "river101@alipay.example");
        type(bind, R.id.et_name, "江小河");
        // Chooses a code that surely differs from the one sent: "111111" if the server sent
        // "000000", and "000000" otherwise.
        type(bind, R.id.et_Code, "000000".equals(server.lastCode("13800000001")) ? "111111" : "000000");
        tap(bind, R.id.btn_confirm);
        idleUntil(() -> "验证码错误".equals(toast()), 20);
        // A wrong code keeps the bind screen open; it is then finished by hand so that a fresh hub
        // can be opened.
        assertFalse(bind.isFinishing());
        bind.finish();

        // Binds again with the real code through the helper; the screen finishing means the server
        // accepted it.
        assertTrue(bindAlipay(hub(main)).isFinishing());
        assertEquals("申请绑定支付宝成功", toast());
        ApplyWithdrawActivity again = hub(main);
        // Lets the new hub load the Alipay binding, so the tap opens the withdrawal screen.
        idle(2);
        assertOpens(again, R.id.ll_withdraw_zfb, AlipayWithdrawActivity.class);
    }

    @Test
    public void withdrawToAlipayOfTheWholeBalanceGoesThroughTheFeeDialog() throws Exception {
        MainActivity main = loggedIn();
        // Binds Alipay first, so that the hub opened next leads straight to the Alipay withdrawal.
        bindAlipay(hub(main));
        ApplyWithdrawActivity hub = hub(main);
        idle(2);
        tap(hub, R.id.ll_withdraw_zfb);
        AlipayWithdrawActivity withdraw = (AlipayWithdrawActivity) follow(hub);
        // The name and account are filled from the server after the screen opens, so the
        // assertions wait for the name.
        idleUntil(() -> text(withdraw, R.id.text_alipay_withdraw_name).length() > 0, 20);
        assertEquals("江小河", text(withdraw, R.id.text_alipay_withdraw_name));
        assertEquals("支付宝账号 : river101@alipay.example", text(withdraw, R.id.text_alipay_withdraw_account));

        ((TextView) withdraw.findViewById(R.id.edit_alipay_withdraw_money)).setText("119");
        tap(withdraw, R.id.btn_alipay_withdraw_sure);
        Dialog fee = shownDialog();
        // The dialog says the balance cannot cover the fee on top of the amount, and confirming it
        // still sends the request.
        assertTrue(((TextView) fee.findViewById(R.id.text_content)).getText().toString().startsWith("余额不足以支付提现手续费"));
        fee.findViewById(R.id.btn_sure).performClick();
        idleUntil(() -> "提现申请成功".equals(toast()), 20);
        assertEquals("提现申请成功", toast());

        ApplyWithdrawActivity again = hub(main);
        // The whole 120.00 is gone: the record holds 118.00, so the 2.00 fee came out of the
        // requested amount.
        assertEquals("可提现金额 : 0.00元", text(again, R.id.text_withdraw_balance));
        idleUntil(() -> rows(again, R.id.lv_withdraw_apply).size() == 3, 20);
        assertTrue(rows(again, R.id.lv_withdraw_apply).get(2).contains("118.00"));
    }

    @Test
    public void signInFromTheH5PageMarksTodayAndShowsThePoints() throws Exception {
        MainActivity main = loggedIn();
        // Sends the same bridge call the H5 page makes, and that call starts SignInActivity.
        bridge(main).btnClick("type:2,id:3");
        SignInActivity sign = (SignInActivity) follow(main);
        // The sign-in count is filled from the server, so the button and the calendar are read
        // only after it appears.
        idleUntil(() -> text(sign, R.id.text_sign_count).length() > 0, 20);
        MyCalendarView calendar = (MyCalendarView) sign.findViewById(R.id.calendar_view_sign);
        // The calendar marks days by day of the month, so today's day number is what isCheckIn is
        // asked about.
        int today = LocalDate.now().getDayOfMonth();
        assertEquals("签到", text(sign, R.id.btn_sign_in));
        assertFalse(calendar.isCheckIn(today));

        tap(sign, R.id.btn_sign_in);
        Dialog points = shownDialog();
        // The dialog reports the 5 points that the score record test later finds as the sign-in
        // row.
        assertEquals("签到成功，获得5积分", ((TextView) points.findViewById(R.id.text_sign_in_dialog)).getText().toString());
        // The button text changes only after the server confirms the sign-in, so the calendar
        // check waits for it.
        idleUntil(() -> "已签到".equals(text(sign, R.id.btn_sign_in)), 20);
        assertTrue(calendar.isCheckIn(today));
        assertEquals("the days signed in a row up to today", "1", text(sign, R.id.text_sign_count));

        tap(sign, R.id.btn_sign_in);
        // A second sign-in on the same day is refused with a toast, and no second points dialog is
        // shown.
        idleUntil(() -> "今天已经签到过了".equals(toast()), 20);
        assertEquals("今天已经签到过了", toast());
    }

    private static MyScoreActivity myScore(MainActivity main) throws InterruptedException {
        // Opens the topic master screen for topic id "1", which holds the upgrade link to the
        // score screen.
        Activity apply = open(new Intent(main, ApplyTopicMasterActivity.class).putExtra("id", "1"));
        return (MyScoreActivity) openBy(apply, R.id.text_apply_topic_upgrade, R.id.text_my_score_level);
    }

    @Test
    public void myScoreFromTheTopicMasterUpgradeLinkShowsLevelAndScore() throws Exception {
        MyScoreActivity score = myScore(loggedIn());
        assertEquals("LV3", text(score, R.id.text_my_score_level));
        assertEquals("达人", text(score, R.id.text_my_score_level_name));
        assertEquals("积分320/800", text(score, R.id.text_my_score_score));
        // Twelve points are seeded as today's gain; the sign-in adds 5 in the next test.
        assertEquals("+12", text(score, R.id.text_my_score_plus_score));
    }

    @Test
    public void todaysScoreRecordHoldsTheSignIn() throws Exception {
        MainActivity main = loggedIn();
        bridge(main).btnClick("type:2,id:3");
        Activity sign = follow(main);
        tap(sign, R.id.btn_sign_in);
        // Waits for the points dialog, so the sign-in is stored before the score screen loads.
        shownDialog();
        MyScoreActivity score = myScore(main);
        // The seeded 12 plus the sign-in's 5 gives +17.
        assertEquals("+17", text(score, R.id.text_my_score_plus_score));
        tap(score, R.id.ll_my_score_plus);
        Activity record = follow(score);
        idleUntil(() -> rows(record, R.id.lv_score_record).size() == 3, 20);
        List<String> rows = rows(record, R.id.lv_score_record);
        // Row 0 is the 10-point post and row 2 the 5-point sign-in; the message argument shows the
        // row when the check fails.
        assertTrue(rows.get(0), rows.get(0).startsWith("发布帖子") && rows.get(0).endsWith("+10"));
        assertTrue(rows.get(2), rows.get(2).startsWith("每日签到") && rows.get(2).endsWith("+5"));
    }

    @Test
    public void levelsFromMyScoreListTheLevelTable() throws Exception {
        MyScoreActivity score = myScore(loggedIn());
        tap(score, R.id.ll_my_score_introduce);
        Activity levels = follow(score);
        idleUntil(() -> rows(levels, R.id.lv_level).size() == 4, 20);
        // Each row is level, name and starting score: 0, 100, 300 and 800, matching the 320/800 of
        // LV3 above.
        assertEquals(List.of("LV1 新手 0", "LV2 居民 100", "LV3 达人 300", "LV4 元老 800"), rows(levels, R.id.lv_level));
    }

    private static InviteFriendActivity invite(MainActivity main) throws InterruptedException {
        // Waits for the invitation code, which the server fills, so every total shown on this
        // screen is ready.
        return (InviteFriendActivity) openBy(main, R.id.ll_navigation_invite_friend, R.id.invite_code);
    }

    @Test
    public void inviteFriendsFromTheDrawerShowsTotalsCopiesTheCodeAndShowsQrAndShare() throws Exception {
        InviteFriendActivity invite = invite(loggedIn());
        assertEquals("A101", text(invite, R.id.invite_code));
        assertEquals("1人", text(invite, R.id.count));
        assertEquals("1.00元", text(invite, R.id.income));
        assertEquals("6.00元", text(invite, R.id.text_invite_reward_money));

        tap(invite, R.id.text_invite_friend_copy);
        // The copy reports its success with a toast; the clipboard is then checked for the code
        // itself.
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("A101"));

        tap(invite, R.id.btn_right);
        // The QR dialog must be dismissed before the share dialog, or shownDialog would return the
        // QR dialog at once.
        assertTrue(shownDialog().findViewById(R.id.image_invite_qrcode) != null);
        ShadowDialog.getLatestDialog().dismiss();
        tap(invite, R.id.btn_left);
        assertTrue(shownDialog().findViewById(R.id.text_share_wechat) != null);
    }

    @Test
    public void invitedFriendsHoldTheAccountRegisteredWithTheCode() throws Exception {
        MainActivity main = Steps.launch();
        Activity register = open(new Intent(main, com.melletix.android.chenssh.view.activity.user.login.LoginActivity.class)
                .putExtra("show", 2));
        String mobile = "13800000021";
        type(register, R.id.text_register_mobile, mobile);
        tap(register, R.id.text_register_send);
        idleUntil(() -> server.lastCode(mobile) != null, 20);
        type(register, R.id.text_register_password, "harbour9");
        type(register, R.id.text_register_nickname, "港口新人");
        type(register, R.id.text_register_invitation_code, "A101");
        type(register, R.id.text_register_auth_code, server.lastCode(mobile));
        tap(register, R.id.btn_register);
        // Registration may take longer, so the wait allows 30 instead of 20.
        idleUntil(register::isFinishing, 30);

        // The new friend logs out; the inviter logs in on the same phone.
        Steps.newProcess();
        MainActivity again = Steps.launch();
        // The new friend has a code of its own to share, and no invitee yet.
        InviteFriendActivity own = invite(again);
        // A new account's code is "A" followed by its own user id, read from the stored token.
        assertEquals("A" + TokenUtils.getUid(own), text(own, R.id.invite_code));
        assertEquals("0人", text(own, R.id.count));
        tap(again, R.id.ll_navigation_setting);
        Activity set = follow(again);
        tap(set, R.id.btn_setting_exit);
        // Logging out needs the confirm button in the reminder dialog, not only the exit button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remind_dialog_sure).performClick();
        idleUntil(set::isFinishing, 5);
        // Hands the settings screen's result to MainActivity so the drawer shows the logged-out
        // state before the next login.
        returnResult(set, again);
        // Logs the inviter in on the same MainActivity instance, not on a new launch.
        InviteFriendActivity invite = invite(loggedIn(again));
        tap(invite, R.id.ll_invited);
        Activity friends = follow(invite);
        idleUntil(() -> rows(friends, R.id.lv_invite_detail).size() == 2, 20);
        // The new registration makes 2 invitees, and the invitation income goes from 1.00 to 2.00.
        assertEquals("共2人", text(friends, R.id.text_invite_detail_number));
        assertEquals("邀请收入2.00元", text(friends, R.id.text_invite_detail_income));
        assertTrue(rows(friends, R.id.lv_invite_detail).get(1).contains("港口新人"));
    }

    @Test
    public void inviteBonusIncomeShowsTheShopRewardsOfTheDrawerInvite() throws Exception {
        InviteFriendActivity invite = invite(loggedIn());
        tap(invite, R.id.ll_jiacheng);
        Activity income = follow(invite);
        // Both rows come from the server, so the weekly and monthly totals are read after them.
        idleUntil(() -> rows(income, R.id.lv_jiacheng).size() == 2, 20);
        assertEquals("我的奖励", text(income, R.id.text_top_title));
        assertEquals("3.00", text(income, R.id.text_jiacheng_week_income));
        assertEquals("5.00", text(income, R.id.text_jiacheng_month_income));
        // The first reward row names the shop spending of an invited friend.
        assertTrue(rows(income, R.id.lv_jiacheng).get(0).contains("好友山城妹商城消费奖励"));
    }
}
