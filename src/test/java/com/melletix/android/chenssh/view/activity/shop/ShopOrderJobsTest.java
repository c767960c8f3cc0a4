/*
 * Robolectric tests drive the shop screens an order passes through after it is placed, against an
 * ApiServer started for each test and a MainActivity that is already logged in. Each test reaches
 * a screen through the app's own taps, through a push payload handed to ShopJobsTest.openPush, or
 * by starting an Intent directly. It then waits with Steps.idleUntil until the server's answer is
 * on screen. Views are located by their shown text with find, waitFor and row, so the assertions
 * follow what the user would read. post lets a test seed or inspect server state with the token
 * the app itself uses, for example placing an order before the order tabs are opened.
 */
package com.melletix.android.chenssh.view.activity.shop;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.text;
import static com.melletix.android.chenssh.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.interactive.ShopJavaScriptInterface;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.melletix.android.chenssh.view.adapter.home.PageFragmentAdapter;

import example.service.api.ApiServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The shop jobs after an order is placed: orders, detail, logistics, receipt, evaluations, refunds, "me", search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ShopOrderJobsTest {

    /**
     * Started in startBackend and stopped in stopBackend, so each test has a server of its own.
     */
    private ApiServer server;
    /**
     * The launched main screen after login; openShopTab and search start their flows from it.
     */
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
        // logIn needs both the running server and the launched MainActivity, so it comes last.
        Steps.logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        // @After runs whether the test passed or failed, so the server from startBackend is always
        // stopped.
        server.stop();
    }

    /** A request to the stand-in as the app sends it, with the logged-in token; the answer's body. */
    static String post(String path, String form) throws IOException {
        // The path is appended to ApiServer.HOST after a slash, so callers pass paths such as
        // 2/order/info without a leading slash.
        HttpURLConnection post = (HttpURLConnection) new URL(ApiServer.HOST + "/" + path).openConnection();
        // Asking for output makes HttpURLConnection send a POST instead of a GET.
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The form is appended as given, so callers must URL-encode values with reserved
            // characters themselves, as place and the review test do. An empty form, as for
            // 2/personal/Receive, leaves a trailing ampersand after the token.
            out.write(("token=" + MyApplication.token + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so a failing request fails
        // the test instead of returning an error body.
        try (InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** An order of one goods placed on the stand-in through the app's own path (order/placeorder); its id. */
    private static String place(String goodsId, String name, int price) throws IOException {
        // content is a JSON array of stores, here one store holding one goods of quantity 1.
        // goodsId and name are inserted unescaped, so they must not contain quotes.
        String content = "[{\"store_id\":\"31\",\"content\":[{\"goods_id\":\"" + goodsId + "\",\"goods_name\":\"" + name
                + "\",\"price\":" + price + ",\"num\":1,\"thumb\":\"\",\"spec_string\":\"\"}]}]";
        // The (?s) flag lets .* cross line breaks, and the whole body is replaced by the captured
        // digits: a body holding "order_id":"123" yields 123. If no order_id is present, the body
        // comes back unchanged.
        return post("2/order/placeorder", "is_group=0&content=" + URLEncoder.encode(content, "UTF-8"))
                .replaceFirst("(?s).*\"order_id\":\"(\\d+)\".*", "$1");
    }

    private ShopMainActivity openShopTab(int tab) throws InterruptedException {
        // Both event times are set to the current uptime, as for a fresh touch.
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (1,1) is dispatched, not a click, so the tab reacts through its
        // touch handling; follow then returns the activity that touch started.
        main.findViewById(R.id.rb_main_3).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShopMainActivity shop = (ShopMainActivity) follow(main);
        // Picks the bottom tab by its id inside the shop screen.
        Steps.tap(shop, tab);
        return shop;
    }

    /** The shown text view that reads the text (or, with a trailing "*", starts with it), under the root; or null. */
    private static TextView find(View root, String text) {
        // A trailing asterisk switches to prefix matching: "共*" matches "共3条". Views that are not
        // shown never match, so text in gone or invisible layouts is skipped.
        if (root instanceof TextView && root.isShown() && (text.endsWith("*")
                ? ((TextView) root).getText().toString().startsWith(text.substring(0, text.length() - 1))
                : text.equals(((TextView) root).getText().toString()))) {
            return (TextView) root;
        }
        // The search is depth-first in child order and the first match wins, so with repeated text
        // the earliest match in the hierarchy is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View waitFor(View root, String text) throws InterruptedException {
        // Polls until the text is shown, then looks again and asserts, so a missing text fails
        // with a message that names it.
        idleUntil(() -> find(root, text) != null, 20);
        View found = find(root, text);
        assertNotNull("no " + text, found);
        return found;
    }

    /** The row of the outer list that shows the text. */
    private static View row(View root, String text) throws InterruptedException {
        View view = waitFor(root, text);
        // Climbs until the parent is a RecyclerView, so the result is the item view of the nearest
        // list around the text; the text must sit inside a RecyclerView for the climb to stop.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the button of the open dialog. */
    private static void confirm(int button) throws InterruptedException {
        // Idles first so a dialog opened by the preceding tap is showing before it is looked up.
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The button is found by id in the dialog's decor view, so callers pass the id that
        // dialog's layout uses, tv_ok or btn_ok.
        dialog.getWindow().getDecorView().findViewById(button).performClick();
        // Idles after the click so the request or screen change it starts can go on before the
        // caller checks the result.
        idle(2);
    }

    /** The order list of the tab, once the tab is chosen. */
    private static View orderTab(ShopMainActivity shop, int tab, int index) throws InterruptedException {
        Steps.tap(shop, tab);
        ViewPager pager = (ViewPager) shop.findViewById(R.id.order_viewpager);
        // The index check ties each tab id to its page: all 0, to pay 1, group 2, to send 3, to
        // receive 4, to evaluate 5, as used across these tests.
        assertEquals(index, pager.getCurrentItem());
        // The fragment's root view is returned for text searches; that fragment's view must
        // already be created by the time its page is current.
        return ((PageFragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void myOrdersMoveBetweenTabsAsTheyArePaidCancelledReceivedAndDeleted() throws Exception {
        // The placed order shows in the lists as SN followed by the returned id.
        String placed = place("202", "万州红橘", 25);
        ShopMainActivity shop = openShopTab(R.id.orderLayout);
        View all = orderTab(shop, R.id.ll_all, 0);
        waitFor(all, "订单编号：SN" + placed);
        // The state is read through row, so the label belongs to that group order and not to a
        // neighbouring row.
        assertEquals("拼团中", ((TextView) row(all, "订单编号：20261205090005").findViewById(R.id.text_order_state)).getText().toString());
        assertNotNull(find(all, "订单编号：20261101090004"));

        View toPay = orderTab(shop, R.id.ll_waitpay, 1);
        View unpaid = row(toPay, "订单编号：SN" + placed);
        // The shipped order must not appear among the unpaid ones.
        assertNull(find(toPay, "订单编号：20261201090001"));
        // btn_view_evaluation does what the order's state calls for: pay here, share on a group
        // order, confirm receipt when shipped, evaluate when received, delete when cancelled.
        unpaid.findViewById(R.id.btn_view_evaluation).performClick();
        Intent pay = shadowOf(shop).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(placed, pay.getStringExtra("orderId"));
        // On an unpaid row, btn_del_order cancels the order once the dialog is confirmed.
        unpaid.findViewById(R.id.btn_del_order).performClick();
        confirm(R.id.tv_ok);
        idleUntil(() -> "取消成功".equals(toast()), 20);
        // The cancelled order stays in All; its state label is polled because the new state
        // arrives only after the request.
        View cancelled = row(orderTab(shop, R.id.ll_all, 0), "订单编号：SN" + placed);
        idleUntil(() -> "已取消".equals(((TextView) cancelled.findViewById(R.id.text_order_state)).getText().toString()), 20);

        View groups = orderTab(shop, R.id.ll_spell_together, 2);
        row(groups, "订单编号：20261205090005").findViewById(R.id.btn_view_evaluation).performClick();
        idle(1);
        // On a group row the button opens a ShareDialog instead of starting an activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(find(groups, "订单编号：20261201090001"));

        View toReceive = orderTab(shop, R.id.ll_wait_receipt, 4);
        View shipped = row(toReceive, "订单编号：20261201090001");
        // The quantity label of the shipped goods must fit on one line.
        assertTrue(ShopJobsTest.onOneLine(find(shipped, "x2")));
        shipped.findViewById(R.id.btn_view_logistics).performClick();
        // The logistics screen receives the order's tracking number in the number extra.
        assertEquals("YT9001", shadowOf(shop).getNextStartedActivity().getStringExtra("number"));
        shipped.findViewById(R.id.btn_view_evaluation).performClick();
        // The receipt dialog's button is btn_ok rather than tv_ok.
        confirm(R.id.btn_ok);
        Intent receipt = Steps.nextIntent(shop);
        assertEquals(ConfirmReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        View toEvaluate = orderTab(shop, R.id.ll_wait_evaluate, 5);
        View received = row(toEvaluate, "订单编号：20261201090001");
        // After receipt the same order sits under to-evaluate, and its button is relabelled 评价.
        assertEquals("评价", ((TextView) received.findViewById(R.id.btn_view_evaluation)).getText().toString());
        received.findViewById(R.id.btn_view_evaluation).performClick();
        assertEquals(ShopCommentActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        View again = orderTab(shop, R.id.ll_all, 0);
        // On a cancelled order this button deletes it, after which the row must leave the All
        // list.
        row(again, "订单编号：SN" + placed).findViewById(R.id.btn_view_evaluation).performClick();
        confirm(R.id.tv_ok);
        idleUntil(() -> "删除成功".equals(toast()), 20);
        idleUntil(() -> find(again, "订单编号：SN" + placed) == null, 20);
        assertNull(find(again, "订单编号：SN" + placed));
    }

    private static OrderDetailsActivity details(String id) throws InterruptedException {
        // A push of type 11 with the order id opens that order's detail; a non-empty order number
        // shows that the detail has loaded.
        OrderDetailsActivity details = (OrderDetailsActivity) ShopJobsTest.openPush("{\"type\":\"11\",\"type_id\":\"" + id + "\"}");
        idleUntil(() -> !text(details, R.id.text_order_number).isEmpty(), 20);
        return details;
    }

    @Test
    public void orderDetailRemindsExtendsCopiesAndOpensTheStore() throws Exception {
        String unsettled = place("201", "万州烤鱼调料", 36);
        ShopMainActivity shop = openShopTab(R.id.orderLayout);
        View toSend = orderTab(shop, R.id.ll_waitsend, 3);
        // On a to-send row the logistics button opens address editing instead of logistics.
        row(toSend, "订单编号：20261203090002").findViewById(R.id.btn_view_logistics).performClick();
        NewAddrActivity address = (NewAddrActivity) follow(shop);
        // The form is filled with the order's current address before the new text is typed.
        idleUntil(() -> "滨江路8号".equals(text(address, R.id.et_addr)), 20);
        Steps.type(address, R.id.et_addr, "滨江路12号");
        Steps.tap(address, R.id.btn_add);
        idleUntil(address::isFinishing, 20);
        assertEquals("编辑成功", toast());
        // Tapping the row itself opens the detail, which must show the edited address.
        row(toSend, "订单编号：20261203090002").performClick();
        OrderDetailsActivity paid = (OrderDetailsActivity) follow(shop);
        idleUntil(() -> "订单编号：20261203090002".equals(text(paid, R.id.text_order_number)), 20);
        assertEquals("待发货", text(paid, R.id.text_describe));
        assertEquals("滨江路12号", text(paid, R.id.text_detial_addr));
        assertEquals("奉节果园", text(paid, R.id.tv_shop_name));
        assertEquals("重庆市,重庆市,万州区", text(paid, R.id.text_addr));
        // On a paid order that has not been sent, btn_go_other reminds the seller.
        Steps.tap(paid, R.id.btn_go_other);
        idleUntil(() -> "已提醒卖家尽快发货".equals(toast()), 20);
        Steps.tap(paid, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) paid.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the bare order number on the clipboard, without the label shown on screen.
        assertEquals("20261203090002", clipboard.getText().toString());
        Steps.tap(paid, R.id.ll_shop);
        // The store link carries the store id from the order.
        assertTrue(shadowOf(paid).getNextStartedActivity().getStringExtra("url").contains("Storeindex-store_id-32"));

        OrderDetailsActivity unpaid = details(unsettled);
        assertEquals("收货人：江边人", text(unpaid, R.id.text_name));
        // an unpaid order's status sets none of the three buttons: none shows
        for (int button : new int[] {R.id.btn_comment, R.id.btn_del_order, R.id.btn_go_other}) {
            assertEquals(View.GONE, unpaid.findViewById(button).getVisibility());
        }
        // 修改地址 on its 待付款 row shows that address to edit.
        row(orderTab(shop, R.id.ll_waitpay, 1), "订单编号：SN" + unsettled).findViewById(R.id.btn_view_logistics).performClick();
        NewAddrActivity edit = (NewAddrActivity) follow(shop);
        idleUntil(() -> "滨江路8号".equals(text(edit, R.id.et_addr)), 20);
        assertEquals("滨江路8号", text(edit, R.id.et_addr));
        OrderDetailsActivity group = details("9005");
        // A group order shows its group section, whose button links to the group page.
        assertEquals(View.VISIBLE, group.findViewById(R.id.ll_pintuan).getVisibility());
        Steps.tap(group, R.id.btn_groups_details);
        assertTrue(shadowOf(group).getNextStartedActivity().getStringExtra("url").contains("Tuan-id-PT9005"));

        OrderDetailsActivity shipped = details("9001");
        assertNotNull(find(shipped.findViewById(R.id.recycle_order_details), "万州红橘"));
        // On a shipped order btn_comment extends the receipt time.
        assertEquals("延长收货", text(shipped, R.id.btn_comment));
        Steps.tap(shipped, R.id.btn_comment);
        idleUntil(() -> "已将您的收货时间延长7天".equals(toast()), 20);
        // A second extension of the same order is refused.
        Steps.tap(shipped, R.id.btn_comment);
        idleUntil(() -> "延时收货失败".equals(toast()), 20);
        assertEquals("延时收货失败", toast());

        OrderDetailsActivity done = details("9004");
        // On a finished order btn_comment deletes it, and after confirming the detail closes.
        Steps.tap(done, R.id.btn_comment);
        confirm(R.id.tv_ok);
        idleUntil(done::isFinishing, 20);
        assertEquals("删除成功", toast());
        // An unknown order id leaves the detail on its reload prompt.
        waitFor(ShopJobsTest.openPush("{\"type\":\"11\",\"type_id\":\"9999\"}").getWindow().getDecorView(), "点击屏幕 重新加载");
    }

    @Test
    public void logisticsShowTheTimelineAndConfirmTheReceipt() throws Exception {
        // A push of type 12 opens logistics with both the tracking number and the order id.
        ViewLogisticsActivity logistics = (ViewLogisticsActivity) ShopJobsTest.openPush(
                "{\"type\":\"12\",\"order_no\":\"YT9001\",\"type_id\":\"9001\"}");
        View timeline = logistics.findViewById(R.id.recycle_view_logistics);
        waitFor(timeline, "快件已到达万州集散中心");
        assertNotNull(find(timeline, "卖家已发货"));
        assertEquals("配送商：圆通速递", text(logistics, R.id.text_express_type));
        assertEquals("运单编号：YT9001", text(logistics, R.id.text_number));
        assertEquals("共2件商品", text(logistics, R.id.tv_goods_num));
        // Here btn_evaluation confirms receipt: after the dialog it starts the next screen with
        // order_id and closes logistics.
        Steps.tap(logistics, R.id.btn_evaluation);
        confirm(R.id.btn_ok);
        assertEquals("9001", Steps.nextIntent(logistics).getStringExtra("order_id"));
        assertTrue(logistics.isFinishing());
        // An empty tracking number shows the reload prompt instead of a timeline.
        waitFor(ShopJobsTest.openPush("{\"type\":\"12\",\"order_no\":\"\",\"type_id\":\"9002\"}").getWindow().getDecorView(), "点击屏幕 重新加载");
    }

    @Test
    public void afterReceiptTheOrderIsShownWithRecommendationsAndGoesToEvaluation() throws Exception {
        OrderDetailsActivity shipped = details("9001");
        // On a shipped detail, btn_go_other leads to the same receipt dialog as the list button.
        Steps.tap(shipped, R.id.btn_go_other);
        confirm(R.id.btn_ok);
        ConfirmReceiptActivity receipt = (ConfirmReceiptActivity) follow(shipped);
        idleUntil(() -> !text(receipt, R.id.text_order_number).isEmpty(), 20);
        assertEquals("20261201090001", text(receipt, R.id.text_order_number));
        assertEquals("收货人：江边人", text(receipt, R.id.text_name));
        assertEquals("重庆市,重庆市,万州区", text(receipt, R.id.text_addr));
        // The paid total is shown with a currency sign and two decimals.
        assertEquals("￥86.00", text(receipt, R.id.text_order_price));
        View watching = receipt.findViewById(R.id.recycle_all_watching);
        waitFor(watching, "万州红橘");
        assertNotNull(find(watching, "奉节脐橙"));
        // A positive height shows that the recommendation list is laid out and not collapsed.
        assertTrue(watching.getHeight() > 0);

        Steps.tap(receipt, R.id.btn_evaluation);
        Intent evaluate = Steps.nextIntent(receipt);
        assertEquals(ShopCommentActivity.class.getName(), evaluate.getComponent().getClassName());
        // The evaluation screen gets the order's goods in the content extra and the order id in
        // the id extra.
        assertTrue(evaluate.getStringExtra("content").contains("万州红橘"));
        assertEquals("9001", evaluate.getStringExtra("id"));
    }

    /** A picture in the device's Pictures folder, for the picker to hand out. */
    private static void aPicture() throws IOException {
        // The public Pictures folder is created if absent, so the copy has a target.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // REPLACE_EXISTING lets a repeated call overwrite the file instead of throwing
        // FileAlreadyExistsException; the source path is relative to the working directory of the
        // test run.
        Files.copy(Paths.get("stubs/server/placeholder.png"), new File(pictures, "orange.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    @Test
    public void evaluatingAnOrderPublishesStarsTextAndPicturesPerGoods() throws Exception {
        aPicture();
        ShopMainActivity shop = openShopTab(R.id.orderLayout);
        // The to-evaluate row's button opens the comment screen with that order's goods as list
        // items.
        row(orderTab(shop, R.id.ll_wait_evaluate, 5), "订单编号：20261120090003").findViewById(R.id.btn_view_evaluation).performClick();
        ShopCommentActivity comment = (ShopCommentActivity) follow(shop);
        RecyclerView goods = (RecyclerView) comment.findViewById(R.id.recycle_comment);
        // Publishing with no text entered is refused with a toast.
        Steps.tap(comment, R.id.btn_ok);
        assertEquals("请输入评论内容", toast());

        // The first text contains quotes, so the test checks that they survive publishing and come
        // back in the evaluation list.
        String[] texts = {"够辣够香，\"特辣\"名不虚传", "甜度一般"};
        for (int i = 0; i < 2; i++) {
            View item = goods.getChildAt(i);
            // All three bars of a goods get the same rating: 5 for the first goods and 3 for the
            // second.
            for (int bar : new int[]{R.id.bar_goods_descrip, R.id.bar_logistics_service, R.id.bar_service_attitude}) {
                ((RatingBar) item.findViewById(bar)).setRating(i == 0 ? 5 : 3);
            }
            ((EditText) item.findViewById(R.id.et_content)).setText(texts[i]);
        }
        // text_good is chosen on the second goods, while fiv on the first goods starts adding a
        // picture, which must end in the upload toast.
        goods.getChildAt(1).findViewById(R.id.text_good).performClick();
        goods.getChildAt(0).findViewById(R.id.fiv).performClick();
        idleUntil(() -> "图片上传成功".equals(toast()), 20);
        // The first row's view bound to the second goods shows that goods' stars and choice.
        RecyclerView.ViewHolder first = goods.getChildViewHolder(goods.getChildAt(0));
        // Rebinding the first holder to position 1 shows that stars and choice are kept per
        // position in the adapter, not only in the row views.
        goods.getAdapter().bindViewHolder(first, 1);
        assertEquals(3f, ((RatingBar) first.itemView.findViewById(R.id.bar_goods_descrip)).getRating(), 0f);
        assertEquals(comment.getResources().getColor(R.color.color_ff8319), ((TextView) first.itemView.findViewById(R.id.text_good)).getCurrentTextColor());
        // Binding back to position 0 makes that row show the first goods again before publishing.
        goods.getAdapter().bindViewHolder(first, 0);
        Steps.tap(comment, R.id.btn_ok);
        idleUntil(comment::isFinishing, 20);
        assertEquals("评论成功", toast());
        // A successful evaluation leads on to the user's evaluation list, where both texts must
        // appear.
        MyEvaluationActivity mine = (MyEvaluationActivity) follow(comment);
        View list = mine.findViewById(R.id.recycle_my_evaluation);
        waitFor(list, texts[0]);
        // The second goods, rated 3 stars, carries the 中评 label.
        assertEquals("中评", ((TextView) row(list, "甜度一般").findViewById(R.id.tv_comment_type)).getText().toString());
    }

    @Test
    public void myEvaluationShowsTheOrdersReviewsFromTheListAndFromAPush() throws Exception {
        ShopMainActivity shop = openShopTab(R.id.orderLayout);
        // The button of a finished order in All opens its evaluations.
        row(orderTab(shop, R.id.ll_all, 0), "订单编号：20261101090004").findViewById(R.id.btn_view_evaluation).performClick();
        MyEvaluationActivity mine = (MyEvaluationActivity) follow(shop);
        // The type extra is read through toString, so the check holds whether it was put as a
        // number or as a string.
        assertEquals("2", mine.getIntent().getExtras().get("type").toString());
        View list = mine.findViewById(R.id.recycle_my_evaluation);
        waitFor(list, "橙子很甜，汁多");
        // The store's reply is shown in the row of the review it answers.
        assertEquals("谢谢惠顾", ((TextView) row(list, "橙子很甜，汁多").findViewById(R.id.text_reply)).getText().toString());
        assertNotNull(find(list, "有两个坏了"));

        // A push of type 13 opens the same evaluation list for a single order.
        MyEvaluationActivity pushed = (MyEvaluationActivity) ShopJobsTest.openPush(
                "{\"type\":\"13\",\"type_id\":\"9004\",\"order_type\":\"2\"}");
        waitFor(pushed.findViewById(R.id.recycle_my_evaluation), "有两个坏了");
        // An order with no evaluations shows the empty-list text.
        waitFor(ShopJobsTest.openPush("{\"type\":\"13\",\"type_id\":\"9002\",\"order_type\":\"2\"}").getWindow().getDecorView(), "暂无数据");
    }

    @Test
    public void goodsReviewsShowPerTabWithTheNewReview() throws Exception {
        // cmt_grade holds the three ratings, and this review is expected to display as a bad one,
        // raising the goods' count to three.
        String review = "[{\"pictures\":\"\",\"id\":\"9003\",\"goods_id\":\"201\",\"store_id\":\"31\",\"cmt_grade\":\"2,3,3\","
                + "\"type\":3,\"content\":\"太辣了\",\"is_hide\":\"0\"}]";
        // Posting straight to the server adds the review before the goods screen loads, so it
        // counts toward the totals shown there.
        post("2/ordercmt/pub", "content=" + URLEncoder.encode(review, "UTF-8"));
        GoodsDetailsActivity details = (GoodsDetailsActivity) ShopJobsTest.openPush("{\"type\":\"20\",\"type_id\":\"201\"}");
        idleUntil(() -> !text(details, R.id.text_name).isEmpty(), 20);
        assertEquals("共3条", text(details, R.id.text_evauade_num));
        View shown = row(details.findViewById(R.id.recycle_evauade), "太辣了");
        // Positive widths show that the user name and the star bar are laid out in the row.
        assertTrue(shown.findViewById(R.id.text_user_name).getWidth() > 0 && shown.findViewById(R.id.goods_evaluate_bar).getWidth() > 0);
        assertEquals("差评", ((TextView) shown.findViewById(R.id.text_evaluate_type)).getText().toString());
        Steps.tap(details, R.id.btn_all_comment);
        AllCommentActivity comments = (AllCommentActivity) follow(details);
        // The tab labels carry counts: all 3, good 2, bad 1, the new review included.
        idleUntil(() -> "全部(3)".equals(text(comments, R.id.tv_all)), 20);
        assertEquals("好评(2)", text(comments, R.id.tv_perfect));
        assertEquals("差评(1)", text(comments, R.id.tv_bad));
        ViewPager pager = (ViewPager) comments.findViewById(R.id.viewpager_comment);
        // Page 0 of the pager holds all reviews and page 3 the bad ones, which is the page ll_bad
        // selects.
        View all = ((PageFragmentAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(all, "太辣了");
        assertEquals("好评", ((TextView) row(all, "稍微有点咸").findViewById(R.id.text_evaluate_type)).getText().toString());
        // Rows fill the full width of the list.
        assertEquals(all.getWidth(), row(all, "够味").getWidth());
        assertEquals("11-02", ((TextView) row(all, "够味").findViewById(R.id.text_evaluate_time)).getText().toString());
        Steps.tap(comments, R.id.ll_bad);
        View bad = ((PageFragmentAdapter) pager.getAdapter()).getItem(3).getView();
        waitFor(bad, "太辣了");
        assertNull(find(bad, "够味"));
    }

    @Test
    public void applyingForARefundKeepsItAndTheOrderFollows() throws Exception {
        // The same intent is reused at the end with another order id, since putExtra changes it in
        // place.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyReturnGoodsActivity.class)
                .putExtra("key", 1).putExtra("orderId", "9001");
        ApplyReturnGoodsActivity apply = (ApplyReturnGoodsActivity) Steps.open(intent);
        idleUntil(() -> "万州红橘".equals(text(apply, R.id.tv_title)), 20);
        // The maximum refundable amount is loaded together with the goods.
        assertEquals("最多￥50.00", text(apply, R.id.tv_maxprice));
        Steps.tap(apply, R.id.btn_refund);
        // Submitting before a goods state is chosen is refused once the dialog is confirmed.
        confirm(R.id.tv_ok);
        assertEquals("请选择货物状态", toast());

        Steps.tap(apply, R.id.rl_goods_state);
        choose("已收到货");
        Steps.tap(apply, R.id.rl_refund_reason);
        choose("商品破损");
        assertEquals("商品破损", text(apply, R.id.tv_yuanying));
        // 60 exceeds the 50.00 shown as the maximum and is refused, while the screen stays open.
        Steps.type(apply, R.id.tv_price, "60");
        Steps.tap(apply, R.id.btn_refund);
        confirm(R.id.tv_ok);
        idleUntil(() -> "退款金额有误".equals(toast()), 20);
        assertFalse(apply.isFinishing());
        Steps.type(apply, R.id.tv_price, "25");
        Steps.type(apply, R.id.tv_descript, "两个橘子压坏了");
        aPicture();
        ((RecyclerView) apply.findViewById(R.id.recycle_upload_image)).getChildAt(0).findViewById(R.id.fiv).performClick();
        idleUntil(() -> "图片上传成功".equals(toast()), 20);
        Steps.tap(apply, R.id.btn_refund);
        confirm(R.id.tv_ok);
        idleUntil(apply::isFinishing, 20);
        assertEquals("申请成功", toast());
        // The stored refund keeps the uploaded picture as a URL under the server's /files/ path.
        assertTrue(post("2/order/gorefund", "id=9001&key=1").contains("\"pic\":[\"" + ApiServer.HOST + "/files/"));
        ShopMainActivity shop = openShopTab(R.id.orderLayout);
        View refunding = row(orderTab(shop, R.id.ll_all, 0), "订单编号：20261201090001");
        // The refunded order reads 退款中 in the All list.
        assertEquals("退款中", ((TextView) refunding.findViewById(R.id.text_order_state)).getText().toString());
        // For order 9005 the refund screen stays on its reload prompt.
        waitFor(Steps.open(intent.putExtra("orderId", "9005")).getWindow().getDecorView(), "点击屏幕 重新加载");
    }

    /** Chooses the line of the open RefundPopupWindow. */
    private static void choose(String line) throws InterruptedException {
        // The latest popup opened in the application is taken to be the open choice list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lines = popup.getContentView().findViewById(R.id.lv_refund_reason);
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            // Items are compared with equals, so the adapter must hold the exact line strings.
            if (line.equals(lines.getAdapter().getItem(i))) {
                // performItemClick with a null view and the index as both position and id fires
                // the list's item listener.
                lines.performItemClick(null, i, i);
                idle(1);
                return;
            }
        }
        // Reaching here means the list lacks the line, and the error names it.
        throw new AssertionError("no " + line);
    }

    @Test
    public void theReturnTrackingNumberIsKeptAfterTheRefund() throws Exception {
        // A refund is first applied for through the server, since the return form needs one to
        // exist.
        post("2/order/applyrefund", "id=9001&key=0&is_take_key=1&reason_key=2&money=36");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillInNumberActivity.class)
                .putExtra("key", 0).putExtra("orderId", "9001");
        FillInNumberActivity fill = (FillInNumberActivity) Steps.open(intent);
        idleUntil(() -> "万州烤鱼调料".equals(text(fill, R.id.tv_title)), 20);
        // Flavour and size are joined as the order lists them.
        assertEquals("口味:麻辣,规格:500g", text(fill, R.id.tv_goods_flavor));
        Steps.type(fill, R.id.et_name, "圆通速递");
        Steps.tap(fill, R.id.btn_shenqing);
        // A carrier without a tracking number is refused.
        assertEquals("请输入快递单号", toast());

        Steps.type(fill, R.id.et_number, "YT0001234");
        Steps.tap(fill, R.id.btn_shenqing);
        // The dialog shown before confirming repeats the typed tracking number.
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("运单号：YT0001234", ((TextView) sent.findViewById(R.id.tv_trno)).getText().toString());
        confirm(R.id.tv_ok);
        idleUntil(() -> "退货成功".equals(toast()), 20);
        // Once the number is sent, the order's state on the server reads 退货中.
        assertTrue(post("2/order/info", "id=9001").contains("\"state\":\"退货中\""));
        Intent other = new Intent(RuntimeEnvironment.getApplication(), FillInNumberActivity.class)
                .putExtra("key", 0).putExtra("orderId", "9002");
        // Opening the form for an order with no refund applied is refused with a toast.
        Steps.open(other);
        idleUntil(() -> "请先申请退款".equals(toast()), 20);
        assertEquals("请先申请退款", toast());
    }

    @Test
    public void shopMeReceivesTheDailySubsidyOnceAndOpensItsLinks() throws Exception {
        ShopMainActivity shop = openShopTab(R.id.personalCenterLayout);
        // Polls until the subsidy amount has loaded into the me tab.
        idleUntil(() -> "今日待领取的补贴：2.00元".equals(text(shop, R.id.tv_subsidy_price)), 20);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_msg).getVisibility());
        // The message badge sits inside the customer service row.
        assertEquals(shop.findViewById(R.id.relative_custom_service), shop.findViewById(R.id.tv_msg).getParent());
        assertEquals("领取", text(shop, R.id.tv_receive_state));
        Steps.tap(shop, R.id.tv_receive_state);
        idleUntil(() -> "今日待领取的补贴：0.00元".equals(text(shop, R.id.tv_subsidy_price)), 20);
        assertEquals("领取成功", toast());
        // A second receive on the same day is refused with a toast.
        Steps.tap(shop, R.id.tv_receive_state);
        idleUntil(() -> "今日补贴已领取".equals(toast()), 20);
        assertEquals("今日补贴已领取", toast());

        int[] links = {R.id.relative_my_wallet, R.id.relative_my_subsidy, R.id.relative_inviting_friends,
                R.id.relative_my_coupons, R.id.relative_my_addr, R.id.relative_custom_service};
        String[] screens = {"WalletActivity", "MySubsidyActivity", "InviteFriendActivity", "MyLotteryActivity",
                "FoodActivity", "MessageActivity"};
        // Each tap starts one activity, read back in order; class names are matched by suffix, so
        // only the simple name is fixed.
        for (int i = 0; i < links.length; i++) {
            Steps.tap(shop, links[i]);
            Intent opened = shadowOf(shop).getNextStartedActivity();
            assertTrue(opened.getComponent().getClassName().endsWith("." + screens[i]));
            // Only the invite link also carries an int extra from, expected to be 1.
            if (links[i] == R.id.relative_inviting_friends) {
                assertEquals(1, opened.getIntExtra("from", 0));
            }
        }
    }

    @Test
    public void mySubsidyRecordsShowTheOneReceivedWithTheOlderOnes() throws Exception {
        // Receiving through the server first adds a record for it to the list.
        post("2/personal/Receive", "");
        ShopMainActivity shop = openShopTab(R.id.homeLayout);
        // The home tab hosts a WebView whose android JavaScript interface is called directly, as
        // the page's script would call it.
        WebView web = webView(shop.getWindow().getDecorView());
        ((ShopJavaScriptInterface) shadowOf(web).getJavascriptInterface("android")).openNative("26", "{}");
        // openNative with code 26 must start MySubsidyActivity.
        MySubsidyActivity records = (MySubsidyActivity) follow(shop);
        View list = records.findViewById(R.id.rv_subsidy);
        waitFor(list, "每日补贴");
        assertNotNull(find(list, "购物返补贴"));
        assertEquals("0.00", text(records, R.id.tv_yesterday));
        // The yesterday figure stays 0.00 while the cumulative figure reads 7.50.
        assertEquals("7.50", text(records, R.id.tv_cumulative));
    }

    private static WebView webView(View root) {
        // Depth-first like find, returning the first WebView found or null.
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** MainActivity's search icon on the home tab, and the keyword searched. */
    private SearchHomeActivity search(String keyword) throws InterruptedException {
        // The right icon in the main screen's title bar opens search.
        Steps.tap(main, R.id.image_top_title_right);
        SearchHomeActivity search = (SearchHomeActivity) follow(main);
        Steps.type(search, R.id.edit_content, keyword);
        Steps.tap(search, R.id.text_search);
        return search;
    }

    @Test
    public void unifiedSearchShowsNineSectionsOrOpensTheRedirect() throws Exception {
        // A general keyword shows sections of results rather than opening a page.
        SearchHomeActivity search = search("万州");
        ViewGroup sections = (ViewGroup) search.findViewById(R.id.ll_all);
        waitFor(sections, "万州烤鱼节开幕");
        // Each of the nine children is a RecyclerView with its own adapter, in the fixed order
        // checked below.
        assertEquals(9, sections.getChildCount());
        String[] adapters = {"ZiXunAdapter", "SubjectAdapter", "FuLiAdapter", "MarketAdapter", "HouseAdapter",
                "ShopAdapter", "BenDiAdapter", "ZhaoPinAdapter", "ShopStoreAdapter"};
        for (int i = 0; i < adapters.length; i++) {
            RecyclerView.Adapter<?> section = ((RecyclerView) sections.getChildAt(i)).getAdapter();
            assertEquals(adapters[i], section.getClass().getSimpleName());
            // The first section holds one item and every other section two, and each must be laid
            // out with a height.
            assertEquals(i == 0 ? 1 : 2, section.getItemCount());
            assertTrue(sections.getChildAt(i).getHeight() > 0);
        }
        assertNotNull(find(sections, "万州哪里的烤鱼最好吃"));
        // The news row is NewsRoutes' article 2, which opens.
        row(sections, "万州烤鱼节开幕").performClick();
        // follow returns the screen the tap started; it is typed only as Activity because its
        // class is not asserted.
        Activity article = follow(search);
        idleUntil(() -> "三峡都市报".equals(text(article, R.id.text_from2)), 20);
        assertEquals("三峡都市报", text(article, R.id.text_from2));

        // The first section's more link loads a web page into ll_web whose URL carries type 1 and
        // an appver parameter, and the android interface is attached to it.
        sections.getChildAt(0).findViewById(R.id.relative_more).performClick();
        idle(2);
        WebView page = webView(search.findViewById(R.id.ll_web));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("-type-1-appver-"));
        assertNotNull(shadowOf(page).getJavascriptInterface("android"));
        // Searching again with an empty keyword is refused with a toast.
        Steps.type(search, R.id.edit_content, "");
        Steps.tap(search, R.id.text_search);
        assertEquals("请输入搜索内容", toast());
    }

    @Test
    public void searchForAPageKeywordOpensItsUrl() throws Exception {
        SearchHomeActivity search = search("拼团");
        // A keyword that names a page starts the web screen at once, with the page's address in
        // the url extra.
        Intent page = Steps.nextIntent(search);
        assertTrue(search.findViewById(R.id.recycle_search_home).getHeight() > 0);
        assertEquals("http://h5.mall.example/shop/Tuanlist-cssh_shop_title_color_e", page.getStringExtra("url"));
    }

    @Test
    public void recommendShowsItsStaticTabs() throws Exception {
        RecommendActivity recommend = Steps.open(RecommendActivity.class);
        ViewGroup tabs = (ViewGroup) recommend.findViewById(R.id.ll_recommend_title);
        // The tab strip always holds ten labels, with 推荐 at index 2.
        assertEquals(10, tabs.getChildCount());
        assertEquals("推荐", ((TextView) tabs.getChildAt(2)).getText().toString());
        // Clicking that tab gives it the selected colour and leaves the first tab in the plain
        // one.
        tabs.getChildAt(2).performClick();
        assertEquals(recommend.getResources().getColor(R.color.color_ff3a5a), ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertEquals(recommend.getResources().getColor(R.color.textColor_9), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
    }
}
