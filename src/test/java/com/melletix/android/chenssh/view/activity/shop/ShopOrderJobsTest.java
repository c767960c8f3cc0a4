package com.melletix.android.chenssh.view.activity.shop;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.adapter.home.PageFragmentAdapter;

import example.service.api.ApiServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** The shop jobs after an order is placed: orders, detail, logistics, receipt, evaluations, refunds, "me", search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ShopOrderJobsTest {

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

    /** An order of one goods placed on the stand-in through the app's own path (order/placeorder); its id. */
    private static String place(String goodsId, String name, int price) throws IOException {
        String content = "[{\"store_id\":\"31\",\"content\":[{\"goods_id\":\"" + goodsId + "\",\"goods_name\":\"" + name
                + "\",\"price\":" + price + ",\"num\":1,\"thumb\":\"\",\"spec_string\":\"\"}]}]";
        HttpURLConnection post = (HttpURLConnection) new URL(ApiServer.HOST + "/2/order/placeorder").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("token=" + MyApplication.token + "&is_group=0&content=" + URLEncoder.encode(content, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return body.replaceFirst("(?s).*\"order_id\":\"(\\d+)\".*", "$1");
        }
    }

    private ShopMainActivity openShopTab(int tab) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        main.findViewById(R.id.rb_main_3).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShopMainActivity shop = (ShopMainActivity) follow(main);
        Steps.tap(shop, tab);
        return shop;
    }

    /** The shown text view that reads the text (or, with a trailing "*", starts with it), under the root; or null. */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && (text.endsWith("*")
                ? ((TextView) root).getText().toString().startsWith(text.substring(0, text.length() - 1))
                : text.equals(((TextView) root).getText().toString()))) {
            return (TextView) root;
        }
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
        idleUntil(() -> find(root, text) != null, 20);
        View found = find(root, text);
        assertNotNull("no " + text, found);
        return found;
    }

    /** The row of the outer list that shows the text. */
    private static View row(View root, String text) throws InterruptedException {
        View view = waitFor(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the button of the open dialog. */
    private static void confirm(int button) throws InterruptedException {
        idleUntil(() -> false, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getWindow().getDecorView().findViewById(button).performClick();
        idleUntil(() -> false, 2);
    }

    /** The order list of the tab, once the tab is chosen. */
    private static View orderTab(ShopMainActivity shop, int tab, int index) throws InterruptedException {
        Steps.tap(shop, tab);
        ViewPager pager = (ViewPager) shop.findViewById(R.id.order_viewpager);
        assertEquals(index, pager.getCurrentItem());
        return ((PageFragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void myOrdersMoveBetweenTabsAsTheyArePaidCancelledReceivedAndDeleted() throws Exception {
        String placed = place("202", "万州红橘", 25);
        ShopMainActivity shop = openShopTab(R.id.orderLayout);
        View all = orderTab(shop, R.id.ll_all, 0);
        waitFor(all, "订单编号：SN" + placed);
        assertEquals("待收货", ((TextView) row(all, "订单编号：20261201090001").findViewById(R.id.text_order_state)).getText().toString());
        assertNotNull(find(all, "订单编号：20261203090002"));

        View toPay = orderTab(shop, R.id.ll_waitpay, 1);
        View unpaid = row(toPay, "订单编号：SN" + placed);
        assertNull(find(toPay, "订单编号：20261201090001"));
        unpaid.findViewById(R.id.btn_view_evaluation).performClick();
        Intent pay = shadowOf(shop).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(placed, pay.getStringExtra("orderId"));
        unpaid.findViewById(R.id.btn_del_order).performClick();
        confirm(R.id.tv_ok);
        idleUntil(() -> "取消成功".equals(toast()), 20);
        View cancelled = row(orderTab(shop, R.id.ll_all, 0), "订单编号：SN" + placed);
        idleUntil(() -> "已取消".equals(((TextView) cancelled.findViewById(R.id.text_order_state)).getText().toString()), 20);

        View toReceive = orderTab(shop, R.id.ll_wait_receipt, 4);
        View shipped = row(toReceive, "订单编号：20261201090001");
        shipped.findViewById(R.id.btn_view_logistics).performClick();
        assertEquals("YT9001", shadowOf(shop).getNextStartedActivity().getStringExtra("number"));
        shipped.findViewById(R.id.btn_view_evaluation).performClick();
        confirm(R.id.btn_ok);
        Intent receipt = Steps.nextIntent(shop);
        assertEquals(ConfirmReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        View toEvaluate = orderTab(shop, R.id.ll_wait_evaluate, 5);
        View received = row(toEvaluate, "订单编号：20261201090001");
        assertEquals("评价", ((TextView) received.findViewById(R.id.btn_view_evaluation)).getText().toString());
        received.findViewById(R.id.btn_view_evaluation).performClick();
        assertEquals(ShopCommentActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        View again = orderTab(shop, R.id.ll_all, 0);
        row(again, "订单编号：SN" + placed).findViewById(R.id.btn_view_evaluation).performClick();
        confirm(R.id.tv_ok);
        idleUntil(() -> "删除成功".equals(toast()), 20);
        idleUntil(() -> find(again, "订单编号：SN" + placed) == null, 20);
        assertNull(find(again, "订单编号：SN" + placed));
    }
}
