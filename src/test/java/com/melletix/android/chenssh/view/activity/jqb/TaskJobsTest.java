/*
 * Drives the task hall, the task screens for each ad type, the task records, coupons and welfare
 * events in Robolectric, against an ApiServer started before each test and stopped after it. Each
 * test reaches screens the way the app does: through the main screen's web bridge, push extras,
 * taps or direct intents. It then waits with idleUntil for the backend's answers before asserting
 * on texts, intents and dialogs. The helpers at the end hide the list plumbing: list unwraps a
 * pull-to-refresh list, rows counts data rows without headers or footers, and tapRow clicks a data
 * row by its header-shifted position. Where a test opens the same screen twice, it checks that a
 * second submission is refused or recorded once.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import static com.melletix.android.chenssh.Steps.bridge;
import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.nextIntent;
import static com.melletix.android.chenssh.Steps.push;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.text;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.util.Web2App;
import com.melletix.android.chenssh.util.WebInfo;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.home.WelfareEventActivity;
import com.melletix.android.chenssh.view.activity.home.WelfareEventDetailActivity;
import com.melletix.android.chenssh.view.activity.lottery.LotteryDetailActivity;
import com.melletix.android.chenssh.view.activity.lottery.LotteryWriteOffActivity;
import com.melletix.android.chenssh.view.activity.lottery.MyLotteryActivity;
import com.melletix.android.chenssh.view.activity.user.InviteFriendActivity;
import com.melletix.android.chenssh.view.widget.EventFormDialog;
import com.melletix.android.chenssh.view.widget.MiaoShaSuccessDialog;
import com.melletix.android.chenssh.view.widget.RichEditor;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.melletix.android.chenssh.view.widget.TipDialogView;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** The task, coupon and welfare-event jobs: task hall, the task screens by ad type, records, coupons, events. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * The backend the test talks to, started in startApp and stopped in stopBackend, so each test
     * has its own server instance.
     */
    private ApiServer server;
    /**
     * The launched and logged-in main screen; most tests start from its web bridge or its drawer.
     */
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        // The login in the last step goes through the app, so the server is started before the
        // launch.
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
        Steps.logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theTaskHallShowsTodaysScoreTheRankAndOpensEachTaskByItsAdType() throws Exception {
        // A bridge click with type 2 and id 5 opens the task hall from the main screen's page;
        // follow gives the screen that this started.
        bridge(main).btnClick("type:2,id:5");
        Activity hall = follow(main);
        ListView tasks = list(hall, R.id.lv_jqb_task);
        // Waits for all eight task rows, since each index i below must line up with screens[i] and
        // ids[i].
        idleUntil(() -> rows(tasks) == 8, 20);
        ListView rank = hall.findViewById(R.id.lv_jqb_rank);
        // The rank list has two rows; the first row's two texts are joined with a space so that
        // place, name and score are checked in one assert.
        assertEquals(2, rank.getAdapter().getCount());
        assertEquals("今日积分：12", text(hall, R.id.text_jqb_today_score));
        View first = rank.getAdapter().getView(0, null, rank);
        assertEquals("1. 江边人 320", ((TextView) first.findViewById(android.R.id.text1)).getText() + " "
                + ((TextView) first.findViewById(android.R.id.text2)).getText());

        // The expected screen for each task row in order: two ad rows, two answer rows (ids 13 and
        // 23), one article, one red-packet grab and two step tasks.
        Class<?>[] screens = {AdDetailActivity.class, AdDetailActivity.class, AnswerDetailActivity.class,
                AnswerDetailActivity.class, ArticleDetailActivity.class, MiaoshaDetailActivity.class,
                TaskDetailActivity.class, TaskDetailActivity.class};
        String[] ids = {"11", "12", "13", "23", "14", "15", "16", "17"};
        for (int i = 0; i < screens.length; i++) {
            tapRow(tasks, i);
            Intent task = nextIntent(hall);
            assertEquals(screens[i].getName(), task.getComponent().getClassName());
            assertEquals(ids[i], task.getStringExtra("id"));
            // flg is 0 for rows 0 to 5 and counts up after that: row 6 gives max(0, 1) = 1 and row
            // 7 gives 2, which tells the two task-detail rows apart.
            assertEquals(Math.max(0, i - 5), task.getIntExtra("flg", 0));
        }
    }

    @Test
    public void aShareAdShowsItsPageOrRichTextAndOffersTheShareSheet() throws Exception {
        // openNative with code 12 and type 1 opens the ad of id 11; this ad loads its web page
        // into ad_webview.
        bridge(main).openNative("12", "{\"type\":1,\"id\":\"11\"}");
        Activity link = follow(main);
        idleUntil(() -> "三峡游轮冬季特惠".equals(text(link, R.id.text_top_title)), 20);
        WebView page = link.findViewById(R.id.ad_webview);
        assertEquals("http://h5.ad.example/cruise", shadowOf(page).getLastLoadedUrl());
        ((Web2App) shadowOf(page).getJavascriptInterface("web2app")).toBrowser("游轮", "http://h5.ad.example/ticket");
        Activity browser = follow(link);
        assertTrue(browser instanceof WebActivity);
        assertEquals("http://h5.ad.example/ticket",
                ((WebInfo) browser.getIntent().getSerializableExtra("TAG_WEB_INFO")).getUrl());

        // The same kind of ad reached by a push with ad_type 2 shows rich text instead, and its
        // web view is hidden.
        Activity rich = push("{\"type\":\"1\",\"type_id\":\"12\",\"ad_type\":\"2\"}");
        idleUntil(() -> "万达影城新片上映".equals(text(rich, R.id.text_top_title)), 20);
        assertTrue(richText(rich.findViewById(R.id.ad_content)).contains("<p>本周新片</p>"));
        assertEquals(View.GONE, rich.findViewById(R.id.ad_webview).getVisibility());

        // Choosing WeChat in the share sheet closes the sheet; idle(1) lets the dismiss run before
        // the check.
        tap(rich, R.id.btn_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.text_share_wechat).performClick();
        idle(1);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void anAnswerTaskRewardsTheRightAnswerAndRefusesAWrongOne() throws Exception {
        // Two screens for the same question are opened before any answer, so the second one can
        // submit after the first already has.
        Activity first = task(3, "13");
        Activity sameTask = task(3, "13");
        idleUntil(() -> "万州烤鱼起源于哪个区？".equals(text(first, R.id.tv_question)), 20);
        // An empty answer is refused with a toast.
        tap(first, R.id.btn_confirm);
        assertEquals("请输入你的答案", toast());
        type(first, R.id.et_answer, "万州");
        tap(first, R.id.btn_confirm);
        idleUntil(() -> "￥1.00".equals(text(first, R.id.tv_earn)), 20);
        assertEquals("回答正确", text(first, R.id.tv_answer));
        // A right answer hides the confirm button, so that screen cannot answer again.
        assertEquals(View.GONE, first.findViewById(R.id.btn_confirm).getVisibility());
        // The same right answer from a screen opened before: the same reward, recorded once.
        type(sameTask, R.id.et_answer, "万州");
        tap(sameTask, R.id.btn_confirm);
        idleUntil(() -> "￥1.00".equals(text(sameTask, R.id.tv_earn)), 20);
        assertEquals("回答正确", text(sameTask, R.id.tv_answer));

        // Task 23 gets wrong answers from two screens, and neither earns anything.
        Activity second = task(3, "23");
        Activity secondAgain = task(3, "23");
        idleUntil(() -> "万州长江大桥哪一年建成？".equals(text(second, R.id.tv_question)), 20);
        type(second, R.id.et_answer, "1998");
        tap(second, R.id.btn_confirm);
        idleUntil(() -> "回答错误".equals(text(second, R.id.tv_answer)), 20);
        assertEquals("￥0", text(second, R.id.tv_earn));
        type(secondAgain, R.id.et_answer, "1996");
        tap(secondAgain, R.id.btn_confirm);
        idleUntil(() -> "回答错误".equals(text(secondAgain, R.id.tv_answer)), 20);
        assertEquals("￥0", text(secondAgain, R.id.tv_earn));
        // Three records here, against the two a new start lists in
        // theTaskRecordsListTheAccountsTasks, so the four submissions added a single record.
        ListView records = list(Steps.open(TaskRecordActivity.class), R.id.lv_task_record);
        idleUntil(() -> rows(records) == 3, 20);
        assertEquals(3, rows(records));

        // Reopened after answering, the task shows its stored right answer and its reward without
        // a new submission.
        Activity again = task(3, "13");
        idleUntil(() -> "回答正确".equals(text(again, R.id.tv_answer)), 20);
        assertEquals("￥1.00", text(again, R.id.tv_earn));
    }

    @Test
    public void anArticleSharedEarnsItsScoreInTheHall() throws Exception {
        // Type 4 with id 14 opens the article screen; its body is rich text, read through
        // richText.
        Activity article = task(4, "14");
        idleUntil(() -> "滨江路冬日漫步".equals(text(article, R.id.text_top_title)), 20);
        assertTrue(richText(article.findViewById(R.id.ad_content)).contains("沿江步道全长八公里"));

        tap(article, R.id.btn_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_wechat).performClick();
        // Tapping WeChat alone does not credit the score; the success toast comes only once the
        // share platform reports completion.
        idle(2);
        assertFalse("分享成功，积分已到账".equals(toast()));

        // The WeChat client, where there is one, reports the share done to the listener the screen set.
        listener(ShareSDK.getPlatform(Wechat.NAME)).onComplete(ShareSDK.getPlatform(Wechat.NAME),
                Platform.ACTION_SHARE, new HashMap<>());
        idleUntil(() -> "分享成功，积分已到账".equals(toast()), 20);
        assertEquals("分享成功，积分已到账", toast());
    }

    @Test
    public void aRedPacketIsGrabbedOnceThenTheGrabFailsAndTheInviteRowInvites() throws Exception {
        // Two grab screens for the same red packet, both opened before either grab.
        Activity one = task(5, "15");
        Activity two = task(5, "15");
        // The wait is on the screen opened last; the first screen's price is then read without a
        // wait.
        idleUntil(() -> "2".equals(text(two, R.id.remainder_num)), 20);
        assertEquals("5.00", text(one, R.id.tv_price));

        tap(one, R.id.btn_miaosha);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MiaoShaSuccessDialog, 20);
        assertEquals("￥5.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_top_price)).getText().toString());
        assertEquals("恭喜，您已抢到此红包", text(one, R.id.btn_miaosha));
        // Only one success dialog has been shown so far, so the losing grab below is checked
        // against that count.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MiaoShaSuccessDialog).count());

        tap(two, R.id.btn_miaosha);
        // The second grab ends with a tip dialog, and the button text says the grab is over.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialogView, 20);
        assertEquals("晚了一步，秒杀已结束", text(two, R.id.btn_miaosha));
        tap(two, R.id.ll_to_invite);
        assertEquals(InviteFriendActivity.class.getName(), nextIntent(two).getComponent().getClassName());
    }

    @Test
    public void aMultiStepTaskIsJoinedWithItsRulesStepsJoinLinkAndShare() throws Exception {
        Activity task = task(6, "16");
        // A task that can still be joined starts with 20 places left and a dated period.
        idleUntil(() -> "20".equals(text(task, R.id.text_task_detail_surplus_number)), 20);
        assertEquals("2.00", text(task, R.id.text_task_detail_red_paper));
        assertEquals("2026-12-01到2026-12-31", text(task, R.id.text_task_detail_time));
        assertEquals(2, ((ListView) task.findViewById(R.id.lv_task_detail)).getAdapter().getCount());

        // The rule row and the steps row each open a screen with a title; follow gives the screen
        // each tap started.
        tap(task, R.id.rl_task_detail_event_rule);
        Activity rule = follow(task);
        assertEquals("活动规则", text(rule, R.id.text_top_title));
        assertTrue(richText(rule.findViewById(R.id.text_content)).contains("每个手机号限一次"));
        tap(task, R.id.rl_task_detail_event_);
        assertEquals("活动步骤", text(follow(task), R.id.text_top_title));

        // Joining shows the handle row, whose buttons open the join link as an ACTION_VIEW intent
        // and open the share sheet.
        tap(task, R.id.text_task_detail_join_task);
        idleUntil(() -> "领取任务成功".equals(toast()), 20);
        assertEquals(View.VISIBLE, task.findViewById(R.id.rl_task_detail_handle).getVisibility());
        tap(task, R.id.text_task_detail_participating_task);
        Intent browser = shadowOf(task).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://h5.ad.example/mall/register", browser.getDataString());
        tap(task, R.id.text_task_detail_share_task);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Reopened after the join, the count is one lower and the join button is gone, so the
        // server kept the join.
        Activity again = task(6, "16");
        idleUntil(() -> "19".equals(text(again, R.id.text_task_detail_surplus_number)), 20);
        assertEquals(View.GONE, again.findViewById(R.id.text_task_detail_join_task).getVisibility());
    }

    @Test
    public void anAuditTaskSendsItsScreenshotsForAuditAndTheRecordsShowIt() throws Exception {
        Activity task = task(7, "17");
        // This task has an open end, and its share button reads as a submit-for-audit button that
        // opens AuditTaskActivity.
        idleUntil(() -> "5".equals(text(task, R.id.text_task_detail_surplus_number)), 20);
        assertEquals("2026-12-01到永久", text(task, R.id.text_task_detail_time));
        assertEquals("提交审核", text(task, R.id.text_task_detail_share_task));
        tap(task, R.id.text_task_detail_share_task);
        Activity audit = follow(task);
        assertTrue(audit instanceof AuditTaskActivity);

        // Submitting with no picture is refused with a toast.
        tap(audit, R.id.btn_release);
        assertEquals("请上传任务完成截图", toast());
        // The picker finds its pictures in the public Pictures folder, so the files are written
        // before the grid cell is tapped.
        twoScreenshots();
        RecyclerView pictures = audit.findViewById(R.id.recycle_publish);
        // The grid has no child views until it has been measured and laid out: exactly 1080 wide
        // and at most 2000 high.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, pictures.getMeasuredHeight());
        // Child 0 is tapped before any picture is chosen; after the pick the adapter holds three
        // items, the two screenshots and one more.
        pictures.getChildAt(0).findViewById(R.id.fiv).performClick();
        idleUntil(() -> pictures.getAdapter().getItemCount() == 3, 10);
        type(audit, R.id.edit_publish_content, "已关注");
        tap(audit, R.id.btn_release);
        // The screen finishes once the submit is done; the wait is long because two pictures are
        // sent.
        idleUntil(audit::isFinishing, 30);
        assertEquals("提交成功，请等待审核", toast());

        bridge(main).btnClick("type:2,id:5");
        Activity hall = follow(main);
        // The hall's top-right title opens the records; the newest record, first after the
        // headers, is the audited task, shown as under audit.
        tap(hall, R.id.text_top_title_right);
        Activity records = follow(hall);
        ListView list = list(records, R.id.lv_task_record);
        idleUntil(() -> rows(list) == 3, 20);
        View top = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("关注万州发布公众号", ((TextView) top.findViewById(R.id.text_item_task_record_title)).getText().toString());
        assertEquals("审核中", ((TextView) top.findViewById(R.id.text_item_task_record_money)).getText().toString());
    }

    @Test
    public void theTaskRecordsListTheAccountsTasks() throws Exception {
        // A new start lists two records; the second data row sits at the header count plus one.
        Activity records = Steps.open(TaskRecordActivity.class);
        ListView list = list(records, R.id.lv_task_record);
        idleUntil(() -> rows(list) == 2, 20);
        View second = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("三峡移民纪念馆", ((TextView) second.findViewById(R.id.text_item_task_record_title)).getText().toString());
        assertEquals("0.50", ((TextView) second.findViewById(R.id.text_item_task_record_money)).getText().toString());
    }

    @Test
    public void theQrCodeIsSavedToThePictures() throws Exception {
        // The QR screen for id 16 is opened by intent; saving shows a toast, finishes the screen
        // and writes an image to the media store.
        Activity qr = Steps.open(new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class).putExtra("id", "16"));
        tap(qr, R.id.text_qrcode_save);
        assertEquals("保存成功", toast());
        assertTrue(qr.isFinishing());
        // Reads back the image at row id 1 of the external images table and only checks that it
        // has a width.
        Bitmap saved = MediaStore.Images.Media.getBitmap(qr.getContentResolver(),
                android.net.Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
        assertTrue(saved.getWidth() > 0);
    }

    @Test
    public void theGuideShowsTheEarningGuideFromItsAsset() throws Exception {
        Activity guide = Steps.open(StrategyActivity.class);
        String url = shadowOf((WebView) guide.findViewById(R.id.webView_strategy)).getLastLoadedUrl();
        // The guide loads a local asset; the asset itself is then read to check that it is the
        // earning guide and mentions the task records.
        assertEquals("file:///android_asset/novice_radier.html", url);
        String page = new String(guide.getAssets().open("novice_radier.html").readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<title>赚钱攻略</title>") && page.contains("任务记录"));
    }

    @Test
    public void myCouponsListFromTheDrawerAndOpenTheirDetailOrTheShopsList() throws Exception {
        // The first coupon opens LotteryDetailActivity with its id and a type extra of 2.
        Activity coupons = myCoupons();
        ListView list = list(coupons, R.id.lottery_listview);
        tapRow(list, 0);
        Intent detail = nextIntent(coupons);
        assertEquals(LotteryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("id"));
        assertEquals(2, detail.getIntExtra("type", 0));

        // openNative code 18 with an empty vouchersId opens the coupon list rather than one
        // coupon; a push of type 16 opens the same list.
        bridge(main).openNative("18", "{\"id\":1,\"vouchersId\":\"\",\"isRedEnvelope\":0}");
        assertEquals(MyLotteryActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        assertTrue(push("{\"type\":\"16\"}") instanceof MyLotteryActivity);

        // The get-more button opens the shop list in FoodActivity; only the start of its URL is
        // fixed.
        tap(coupons, R.id.btn_get_lottery);
        Intent more = nextIntent(coupons);
        assertEquals(FoodActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(more.getStringExtra("url").startsWith("http://h5.shop.example/tree/list-app_id-"));
    }

    @Test
    public void myCouponsComeBackEmptyForAnAccountWithNone() throws Exception {
        Activity coupons = myCoupons();
        // logInPeer switches the app to an account without coupons; the pause and resume pair
        // makes the open screen load again for that account.
        Steps.logInPeer(server);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(coupons);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(coupons);
        idleUntil(() -> coupons.findViewById(R.id.linear_no_lottery).getVisibility() == View.VISIBLE, 20);
        assertEquals(0, rows(list(coupons, R.id.lottery_listview)));
    }

    @Test
    public void aCouponsDetailShowsItsCodeValidityShopAndGoods() throws Exception {
        Activity coupons = myCoupons();
        ListView list = list(coupons, R.id.lottery_listview);
        tapRow(list, 0);
        Activity voucher = follow(coupons);
        // The voucher's code, validity and shop come from the server; tapping the shop opens its
        // page by URL.
        idleUntil(() -> "兑换码：JB31A7".equals(text(voucher, R.id.text_num)), 20);
        assertEquals("有效期：2026-12-31", text(voucher, R.id.text_time));
        assertEquals("江边烤鱼", text(voucher, R.id.text_addr));
        tap(voucher, R.id.text_addr);
        assertEquals("http://h5.shop.example/shop/info-id-31", nextIntent(voucher).getStringExtra("url"));

        // The third coupon is a mall coupon, whose copy button opens the shop's coupon goods page.
        tapRow(list, 2);
        Activity mall = follow(coupons);
        idleUntil(() -> "商城全场满50元可用".equals(text(mall, R.id.text_num_red)), 20);
        tap(mall, R.id.btn_copy);
        assertEquals("http://h5.shop.example/shop/coupongoods-id-33-shop_title_color_e", nextIntent(mall).getStringExtra("url"));

        // Code 18 with a vouchersId and isRedEnvelope 1 opens that voucher directly, titled as a
        // cash red packet.
        bridge(main).openNative("18", "{\"id\":2,\"vouchersId\":\"32\",\"isRedEnvelope\":1}");
        Activity red = follow(main);
        idleUntil(() -> "兑换码：MG32B9".equals(text(red, R.id.text_num_red)), 20);
        assertEquals("有效期：2027-01-15", text(red, R.id.text_time_red));
        assertEquals("现金红包", text(red, R.id.text_top_title));
    }

    @Test
    public void aCouponIsWrittenOffOnceAndASecondWriteOffIsRefused() throws Exception {
        // Two write-off screens for the same coupon and code, both loaded before either one
        // confirms.
        Activity one = writeOff("31", "JB31A7");
        Activity two = writeOff("31", "JB31A7");
        idleUntil(() -> "确认核销".equals(text(two, R.id.btn_ok)), 20);
        assertEquals("满100减20代金券", text(one, R.id.text_name));

        tap(one, R.id.btn_ok);
        idleUntil(() -> "已核销".equals(text(one, R.id.btn_ok)), 20);
        assertEquals("验证成功", toast());
        // The server refuses the second confirm, and a third screen opened afterwards shows the
        // coupon as already written off.
        tap(two, R.id.btn_ok);
        idleUntil(() -> "该券已核销或不可用".equals(toast()), 20);
        assertEquals("已核销", text(writeOff("31", "JB31A7"), R.id.btn_ok));
    }

    @Test
    public void welfareEventsListAndOpenTheirDetail() throws Exception {
        // The event list shows two events; tapping the second row passes id 42.
        Activity events = Steps.open(WelfareEventActivity.class);
        ListView list = list(events, R.id.lv_welfare_event);
        idleUntil(() -> rows(list) == 2, 20);
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("滨江亲子植树", ((TextView) first.findViewById(R.id.text_item_welfare_title)).getText().toString());
        assertEquals("已有12人参加", ((TextView) first.findViewById(R.id.text_item_welfare_join_number)).getText().toString());
        tapRow(list, 1);
        Intent detail = nextIntent(events);
        assertEquals(WelfareEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("id"));
    }

    @Test
    public void anEventIsSignedUpForOrItsLinkOpensAndItIsShared() throws Exception {
        Activity events = Steps.open(WelfareEventActivity.class);
        ListView list = list(events, R.id.lv_welfare_event);
        idleUntil(() -> rows(list) == 2, 20);
        tapRow(list, 0);
        Activity event = follow(events);
        idleUntil(() -> "正在进行 2026-12-20".equals(text(event, R.id.text_welfare_detail_time)), 20);
        assertEquals("滨江亲子植树", text(event, R.id.text_welfare_detail_title));

        // Signing up opens EventFormDialog with the account's phone filled in; the form refuses an
        // empty phone with a toast and sends once a number is given.
        tap(event, R.id.btn_welfare_detail);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form instanceof EventFormDialog);
        assertEquals("13800000001", ((TextView) form.findViewById(R.id.edit_event_form_phone)).getText().toString());
        ((TextView) form.findViewById(R.id.edit_event_form_name)).setText("李江");
        ((TextView) form.findViewById(R.id.edit_event_form_phone)).setText("");
        ((TextView) form.findViewById(R.id.edit_event_form_number)).setText("3");
        form.findViewById(R.id.btn_event_form_sure).performClick();
        assertEquals("请输入联系电话", toast());
        ((TextView) form.findViewById(R.id.edit_event_form_phone)).setText("13800000009");
        form.findViewById(R.id.btn_event_form_sure).performClick();
        // After sending, the button changes to the signed-up text; a push of type 4 for id 41
        // opens a detail that shows the same state.
        idleUntil(() -> "您已报名".equals(text(event, R.id.btn_welfare_detail)), 20);
        assertEquals("提交成功", toast());

        tap(event, R.id.image_top_title_right);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        Activity pushed = push("{\"type\":\"4\",\"type_id\":\"41\",\"ad_type\":\"\"}");
        idleUntil(() -> "您已报名".equals(text(pushed, R.id.btn_welfare_detail)), 20);
        // The second event has a link, so its button opens WebActivity with the URL instead of the
        // form.
        tapRow(list, 1);
        Activity link = follow(events);
        idleUntil(() -> "三峡美食节".equals(text(link, R.id.text_welfare_detail_title)), 20);
        tap(link, R.id.btn_welfare_detail);
        Intent web = nextIntent(link);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.portal.example/food/festival", web.getStringExtra("url"));
    }

    @Test
    public void aWriteOffWithAnotherCodeIsRefused() throws Exception {
        // Coupon 33 with a code that is not its own: the server refuses it and the button keeps
        // its confirm text.
        Activity writeOff = writeOff("33", "SC33XX");
        idleUntil(() -> "确认核销".equals(text(writeOff, R.id.btn_ok)), 20);
        tap(writeOff, R.id.btn_ok);
        idleUntil(() -> "兑换码不正确".equals(toast()), 20);
        assertEquals("确认核销", text(writeOff, R.id.btn_ok));
    }

    @Test
    public void aTaskTheServerDoesNotKnowIsRefused() throws Exception {
        // An unknown id still opens the screen, and the server's refusal shows as a toast.
        task(3, "99");
        idleUntil(() -> "任务不存在".equals(toast()), 20);
    }

    // ---- helpers ----

    private Activity task(int adType, String id) throws Exception {
        // Builds the bridge's JSON by hand: task(3, "13") sends {"type":3,"id":"13"} with code 12.
        bridge(main).openNative("12", "{\"type\":" + adType + ",\"id\":\"" + id + "\"}");
        return follow(main);
    }

    /** The drawer's coupons, once their three rows have come. */
    private Activity myCoupons() throws InterruptedException {
        // Every coupon test starts here, so each one relies on all three coupons being listed
        // before any tap.
        tap(main, R.id.text_user_lottery);
        Activity coupons = follow(main);
        idleUntil(() -> rows(list(coupons, R.id.lottery_listview)) == 3, 20);
        return coupons;
    }

    private static Activity writeOff(String id, String content) throws InterruptedException {
        // content carries the code entered for the write-off; the server checks it against the
        // coupon, as aWriteOffWithAnotherCodeIsRefused shows.
        return Steps.open(new Intent(RuntimeEnvironment.getApplication(), LotteryWriteOffActivity.class)
                .putExtra("id", id).putExtra("content", content));
    }
    /** The rich text that the editor's page shows once its asset page has loaded. */
    private static String richText(RichEditor editor) throws Exception {
        // The editor's content reaches its web view only after the page finishes, so
        // onPageFinished is called by hand; the content then sits percent-encoded in the last
        // loaded URL, and decoding makes it readable.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/rich_editor.html");
        return URLDecoder.decode(shadowOf(editor).getLastLoadedUrl(), StandardCharsets.UTF_8);
    }

    private static PlatformActionListener listener(Platform platform) throws ReflectiveOperationException {
        // Platform keeps its listener in a private field; setAccessible lets the test read it.
        Field field = Platform.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (PlatformActionListener) field.get(platform);
    }

    /** Two screenshots in the phone's Pictures folder, where the picker stand-in finds them. */
    private static void twoScreenshots() throws Exception {
        // mkdirs because the folder may not exist yet; each file is a 40 by 30 PNG.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (String name : new String[]{"follow1.png", "follow2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static ListView list(Activity screen, int id) {
        // The id names the pull-to-refresh wrapper, and its inner ListView holds the adapter,
        // headers and footers.
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    private static int rows(ListView list) {
        // A list with no adapter yet counts as 0 rows; otherwise headers and footers are taken
        // off, so a count of 10 with one header and one footer gives 8.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void tapRow(ListView list, int row) throws InterruptedException {
        // Rows are counted after the headers, so with one header, row 0 is position 1; idle(1)
        // lets the click's work run before the caller looks for the next intent.
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        idle(1);
    }
}
