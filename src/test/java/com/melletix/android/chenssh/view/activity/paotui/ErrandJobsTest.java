/*
 * Robolectric tests drive the errand screens against a local ApiServer, with the seeded user
 * logged in before each test and the location properties cleared after it. Tests reach the errand
 * home through the home page bridge's code "28", the payment confirmation through code "27" and
 * the runner's order hall through a push of type 21. The private helpers chain: errandHome leads
 * to errandForm, which fills addresses with address and pickPlace. becomeRunner, placeOrder and
 * paid build the state that hallWithTwoPaidOrders and the hall tests need, and they read codes and
 * orders straight from the server. Reflection reads the map's info window, and hand-made touch
 * events turn the time wheels and pull lists.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import static com.melletix.android.chenssh.Steps.bridge;
import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.nextIntent;
import static com.melletix.android.chenssh.Steps.push;
import static com.melletix.android.chenssh.Steps.returnResult;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The errand jobs: the errand home, an order with its addresses and confirmation, the runner and the order hall. */
@RunWith(RobolectricTestRunner.class)
public class ErrandJobsTest {

    /**
     * Tests also read the server's stored state: lastCode gives the verification code sent to a
     * phone, and errandOrders holds the orders that paid marks as paid.
     */
    private ApiServer server;
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
        // Unlike the news tests, every test here begins logged in.
        Steps.logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        server.stop();
        // elsewhere sets these properties to move the phone; clearing them keeps a later test from
        // starting at the moved location.
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
        System.clearProperty("location.address");
    }

    @Test
    public void theErrandHomeShowsTheTickerAndOpensTheRunnerApplicationAndMyOrders() throws Exception {
        Activity home = errandHome();
        assertEquals("成为跑腿员", text(home, R.id.tv_type));
        TextSwitcher ticker = home.findViewById(R.id.text_message);
        assertEquals("李先生的快件已送达", ((TextView) ticker.getCurrentView()).getText().toString());
        // The info window has no view id to find, so infoWindow reads its view out of the map by
        // reflection.
        View window = infoWindow(home);
        assertEquals("附近有超过12位跑腿员为您服务", ((TextView) window.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("我从北山大道发货", ((TextView) window.findViewById(R.id.tv_start_addr)).getText().toString());

        // The right-hand button opens my orders as a web page whose URL carries the user's id.
        tap(home, R.id.text_right);
        Intent orders = nextIntent(home);
        assertEquals(FoodActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("http://h5.runner.example/run/myorder-uid-101-cssh_shop_title_color_e", orders.getStringExtra("url"));
        // For a user who is not yet a runner, the call button opens the order form and the runner
        // button opens the application.
        tap(home, R.id.iv_call_the_running_leg);
        assertEquals(RunErrandsAct.class.getName(), nextIntent(home).getComponent().getClassName());
        tap(home, R.id.iv_become_runner);
        assertEquals(RunnerApplicationAct.class.getName(), nextIntent(home).getComponent().getClassName());
    }

    @Test
    public void anErrandHomeWithoutLocationAsksForItAndLoadsOnceItIsAllowed() throws Exception {
        // With location denied the home screen asks for it; the test grants what was asked and
        // replays the answer, since a new int array is all zeros, which is PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        bridge(main).openNative("28", "{}");
        Activity home = follow(main);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        TextSwitcher ticker = home.findViewById(R.id.text_message);
        idleUntil(() -> ticker.getCurrentView() != null, 20);
        assertEquals("李先生的快件已送达", ((TextView) ticker.getCurrentView()).getText().toString());
    }

    @Test
    public void aUserBecomesARunnerWithCodePhotosAddressAndAgreement() throws Exception {
        // The photos must exist before the form opens, because the photo buttons pick them from
        // the Pictures folder.
        twoPhotos();
        Activity home = errandHome();
        tap(home, R.id.iv_become_runner);
        Activity form = follow(home);
        type(form, R.id.et_name, "张跑跑");
        type(form, R.id.et_phone, "13900000009");
        tap(form, R.id.btn_send);
        idleUntil(() -> "验证码发送成功".equals(toast()), 20);
        // The code is the one the server recorded for this phone after the send button's request.
        type(form, R.id.et_code, server.lastCode("13900000009"));
        tap(form, R.id.btn_addr);
        pickPlace(form, "北山大道");
        assertEquals("中国重庆市万州区北山大道", text(form, R.id.tv_addr));
        tap(form, R.id.btn_xieyi);
        assertEquals("http://h5.runner.example/run/agreement-cssh_shop_title_color_e", nextIntent(form).getStringExtra("url"));
        // Checks run in order: first the agreement box, then the two photos, and each refusal
        // leaves the form open.
        tap(form, R.id.btn_updata);
        assertEquals("请阅读并勾选合作协议", toast());
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        // A plain performClick with no idle, so the photo toast is read at once; the idle after it
        // shows the form still did not finish.
        form.findViewById(R.id.btn_updata).performClick();
        assertEquals("请上传身份证正反面照片", toast());
        idle(1);
        assertTrue(!form.isFinishing());

        tap(form, R.id.btn_photo_positive);
        idleUntil(() -> "图片上传成功".equals(toast()), 20);
        // Both uploads show the same toast, so without the reset the second wait would pass at
        // once on the first toast.
        ShadowToast.reset();
        tap(form, R.id.btn_photo_opposite);
        idleUntil(() -> "图片上传成功".equals(toast()), 20);
        tap(form, R.id.btn_updata);
        idleUntil(form::isFinishing, 20);
        assertEquals("提交成功", toast());
        // returnResult hands the form's result back to the home screen, which is then left behind
        // for a fresh one.
        returnResult(form, home);

        Activity again = errandHome();
        // A fresh home shows the runner's label, and its runner button now opens
        // OrderTakingActivity instead of the application.
        assertEquals("跑腿接单", text(again, R.id.tv_type));
        tap(again, R.id.iv_become_runner);
        assertEquals(OrderTakingActivity.class.getName(), nextIntent(again).getComponent().getClassName());
    }

    @Test
    public void theStartAndEndAddressesAreKeptAndComeBackWithTheirIds() throws Exception {
        Activity errand = errandForm();
        tap(errand, R.id.btn_select_start_addr);
        Activity start = follow(errand);
        tap(start, R.id.btn_addr);
        pickPlace(start, "万达广场");
        type(start, R.id.et_menpai, "3楼");
        type(start, R.id.et_name, "江先生");
        tap(start, R.id.btn_save);
        // Saving without a phone is refused with a toast and the address form stays open.
        assertEquals("请输入手机号", toast());
        assertTrue(!start.isFinishing());
        type(start, R.id.et_phone, "13800000001");
        tap(start, R.id.btn_save);
        idleUntil(start::isFinishing, 20);
        assertEquals("保存成功", toast());
        returnResult(start, errand);
        // The saved title is the picked place followed by the typed door number.
        assertEquals("中国重庆市万州区北山大道3楼", text(errand, R.id.tv_title_start));
        assertEquals("江先生", text(errand, R.id.tv_name_start));

        // The end address is picked at the moved location, about 4 km off, which gives the
        // distance label "4.2公里内".
        elsewhere();
        address(errand, R.id.btn_select_end_addr, "江南新区", "周女士", "13700000002");
        assertEquals("中国重庆市万州区江南大道", text(errand, R.id.tv_title_end));
        assertEquals("13700000002", text(errand, R.id.tv_phone_end));
        idleUntil(() -> !text(errand, R.id.tv_distance).isEmpty(), 20);
        assertEquals("4.2公里内", text(errand, R.id.tv_distance));
    }

    @Test
    public void anOrderIsPricedFromItsRouteAndGoesToItsConfirmation() throws Exception {
        Activity errand = errandForm();
        tap(errand, R.id.ll_bottom);
        // With no start address the bottom button only toasts; the end address is checked next,
        // once a start exists.
        assertEquals("请选择送货起始位置", toast());
        tap(errand, R.id.btn_check_type);
        Dialog kind = ShadowDialog.getLatestDialog();
        ((GridView) kind.findViewById(R.id.grid_select_type)).performItemClick(null, 1, 1);
        kind.findViewById(R.id.image_weight_plus).performClick();
        kind.findViewById(R.id.btn_select_type_sure).performClick();
        assertEquals("鲜花 6公斤", text(errand, R.id.tv_type));
        tap(errand, R.id.btn_xiaofei);
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grid_select_type)).performItemClick(null, 1, 1);
        assertEquals("￥5", text(errand, R.id.tv_xiaofei));
        tap(errand, R.id.btn_time);
        Dialog time = ShadowDialog.getLatestDialog();
        // Turning the first wheel up by 200 and the second down by 4000 picks a later slot, which
        // the form marks as a booking.
        drag(time.findViewById(R.id.wheel_view1), -200);
        drag(time.findViewById(R.id.wheel_view2), 4000);
        time.findViewById(R.id.tv_confirm).performClick();
        assertTrue(text(errand, R.id.tv_time).startsWith("(预约)"));
        type(errand, R.id.et_beizhu, "易碎轻放");
        ((CheckBox) errand.findViewById(R.id.checkbox)).setChecked(true);
        // The addresses last: the route prices the night order (off-hours charge) with its tip.
        address(errand, R.id.btn_select_start_addr, "万达广场", "江先生", "13800000001");
        tap(errand, R.id.ll_bottom);
        assertEquals("请选择送货到达位置", toast());
        elsewhere();
        address(errand, R.id.btn_select_end_addr, "江南新区", "周女士", "13700000002");
        idleUntil(() -> !text(errand, R.id.tv_distance).isEmpty(), 20);

        // Tapping the price opens the charges popup that chargesRow reads; row 5 holds the same
        // 22.00 that the price label shows.
        tap(errand, R.id.tv_price);
        assertEquals("￥22.00", chargesRow(5));
        assertEquals("￥1.00", chargesRow(1));
        assertEquals("22.00元", text(errand, R.id.tv_price));
        tap(errand, R.id.ll_bottom);
        // The confirmation loads the order from the server, so its fields are checked only after
        // the price arrives.
        Activity confirm = follow(errand);
        idleUntil(() -> !text(confirm, R.id.tv_price).isEmpty(), 20);
        assertEquals("￥22.00", text(confirm, R.id.tv_price));
        assertEquals("中国重庆市万州区北山大道", text(confirm, R.id.tv_start_addr));
        assertEquals("周女士", text(confirm, R.id.tv_name_end));
        assertEquals("易碎轻放", text(confirm, R.id.tv_remark));
        // Distance and weight are joined into one label: 4.2 km and the 6 kg chosen above.
        assertEquals("4.2公里,6公斤", text(confirm, R.id.tv_weight_distance));
    }

    @Test
    public void theConfirmationFromTheBridgeShowsTheOrderToPayAndAPaidOneReachesTheRunners() throws Exception {
        // The user must be a runner before any orders exist, so that a paid order can reach their
        // hall.
        becomeRunner();
        String first = placeOrder("易碎轻放");
        String second = placeOrder("");
        // Only the first order, the one with the remark, is opened for payment; the second is paid
        // through the server below.
        bridge(main).openNative("27", "{\"id\":\"" + first + "\"}");
        Activity confirm = follow(main);
        idleUntil(() -> !text(confirm, R.id.tv_price).isEmpty(), 20);
        assertEquals("中国重庆市万州区江南大道", text(confirm, R.id.tv_title_zhong));
        assertEquals("易碎轻放", text(confirm, R.id.tv_remark));
        // The card balance of 120.00 covers the order, so that method starts checked.
        assertEquals("可用余额120.00元", text(confirm, R.id.tv_balance));
        assertTrue(((CheckBox) confirm.findViewById(R.id.cb_card)).isChecked());
        assertTrue(text(confirm, R.id.tv_remaining_time).startsWith("支付剩余时间:  14分"));
        // The balance covers the order, and its payment is refused; Alipay answers unpaid.
        tap(confirm, R.id.tv_confirm);
        // The balance payment is refused by the server, and the test then switches the method and
        // confirms again.
        idleUntil(() -> "余额支付暂不可用，请选择其他支付方式".equals(toast()), 20);
        assertEquals("余额支付暂不可用，请选择其他支付方式", toast());
        tap(confirm, R.id.rl_ali);
        tap(confirm, R.id.tv_confirm);
        idleUntil(() -> "支付已取消".equals(toast()), 20);
        assertEquals("支付已取消", toast());

        // Only the second order is marked paid, so the open tab shows exactly one row at its price
        // of 13.00.
        paid(second);
        Activity hall = push("{\"type\":\"21\"}");
        RecyclerView open = list(hall, 0);
        idleUntil(() -> open.getChildCount() == 1, 20);
        assertEquals("￥13.00", ((TextView) open.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void theRunnerGrabsPicksUpAndDeliversWithTheReceiptCodeFromTabToTab() throws Exception {
        Activity hall = hallWithTwoPaidOrders();
        RecyclerView open = list(hall, 0);
        assertEquals("江边人", ((TextView) open.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥13.00", ((TextView) open.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("抢单", ((TextView) open.getChildAt(0).findViewById(R.id.btn_ok)).getText().toString());

        // Grabbing takes two dialogs: the first asks for confirmation, and a second one with
        // relative_confirm appears once the server answers.
        open.getChildAt(0).findViewById(R.id.btn_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.relative_confirm) != null, 20);
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_confirm).performClick();
        RecyclerView toPickUp = list(hall, 1);
        // After the grab one order is left open and the grabbed one moves to the pick-up tab.
        idleUntil(() -> open.getChildCount() == 1 && toPickUp.getChildCount() == 1, 20);

        toPickUp.getChildAt(0).findViewById(R.id.btn_addressee).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Switching to the delivering tab does not reload it, so the list is pulled down once the
        // pick-up tab is empty.
        tap(hall, R.id.ll_sendding);
        RecyclerView delivering = list(hall, 2);
        idleUntil(() -> toPickUp.getChildCount() == 0, 20);
        pullDown(delivering);
        idleUntil(() -> delivering.getChildCount() == 1, 20);
        assertEquals("我已送达", ((TextView) delivering.getChildAt(0).findViewById(R.id.btn_addressee)).getText().toString());

        delivering.getChildAt(0).findViewById(R.id.btn_addressee).performClick();
        Dialog receipt = ShadowDialog.getLatestDialog();
        // The receipt code is the one the server sent to the receiver's phone; the wrong guess
        // picks whichever of two fixed codes differs from it, so the first try always fails.
        String code = server.lastCode("13700000002");
        ((TextView) ((ViewGroup) receipt.findViewById(R.id.verificationcodeview)).getChildAt(0))
                .setText(code.equals("1111") ? "2222" : "1111");
        receipt.findViewById(R.id.tv_confirm).performClick();
        // A wrong code shows its message inside the dialog, which stays open for the second try.
        idleUntil(() -> "收货码错误".equals(text(receipt, R.id.tv_tishi)), 20);
        ((TextView) ((ViewGroup) receipt.findViewById(R.id.verificationcodeview)).getChildAt(0)).setText(code);
        receipt.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> "配送成功".equals(toast()), 20);
        // The delivered order appears on the done tab with a button to view it, and the open tab
        // still holds the other order.
        tap(hall, R.id.ll_over);
        RecyclerView done = list(hall, 3);
        idleUntil(() -> done.getChildCount() == 1, 20);
        assertEquals("查看订单", ((TextView) done.getChildAt(0).findViewById(R.id.btn_addressee)).getText().toString());
        tap(hall, R.id.ll_no_toking);
        assertEquals(1, open.getChildCount());
    }

    @Test
    public void anOpenOrderShowsItsDetailAndIsGrabbedThere() throws Exception {
        Activity hall = hallWithTwoPaidOrders();
        RecyclerView open = list(hall, 0);
        // The second row is the order with the remark; tapping it opens its detail screen.
        open.getChildAt(1).performClick();
        Activity detail = follow(hall);
        idleUntil(() -> !text(detail, R.id.tv_price).isEmpty(), 20);
        assertEquals("13.00", text(detail, R.id.tv_price));
        assertEquals("中国重庆市万州区北山大道", text(detail, R.id.tv_start_addr));
        assertEquals("易碎轻放", text(detail, R.id.tv_remark));
        assertEquals("4.2km", text(detail, R.id.tv_distance));

        // The first grab succeeds and the open list drops to one row; grabbing the same order
        // again gets the dialog saying it is gone.
        tap(detail, R.id.btn_qiangdan);
        idleUntil(() -> open.getChildCount() == 1, 20);
        assertEquals("恭喜抢到订单\n请尽快取货", text(ShadowDialog.getLatestDialog(), R.id.tv_number));
        tap(detail, R.id.btn_qiangdan);
        idleUntil(() -> "Sorry，晚了一步\n订单已被抢".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_number)), 20);
    }

    @Test
    public void theHallRefusesItsListsToAUserWhoIsNotARunner() throws Exception {
        // This user never applied, so the hall's server calls are refused and the first tab shows
        // its reload hint with no rows.
        Activity hall = push("{\"type\":\"21\"}");
        // The hint lives two levels above the recycler, in the tab's page.
        View page = (View) list(hall, 0).getParent().getParent();
        idleUntil(() -> ((TextView) page.findViewById(R.id.text_loading_hint)).getText().length() > 0, 20);
        assertEquals("点击屏幕 重新加载", ((TextView) page.findViewById(R.id.text_loading_hint)).getText().toString());
        assertEquals(0, list(hall, 0).getChildCount());
    }

    /** The errand home from the home page's bridge, once its page has come. */
    private Activity errandHome() throws InterruptedException {
        // openNative throws the checked JSONException, which this helper does not declare, so it
        // is rethrown as an AssertionError.
        try {
            bridge(main).openNative("28", "{}");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        Activity home = follow(main);
        // The type label is filled from the server's reply, so an empty label means the page has
        // not loaded yet.
        idleUntil(() -> !text(home, R.id.tv_type).isEmpty(), 20);
        return home;
    }

    /** The view of the info window that the errand home's map shows over the marker. */
    private static View infoWindow(Activity home) throws ReflectiveOperationException {
        BaiduMap map = ((MapView) home.findViewById(R.id.map_view)).getMap();
        // Reads the map's private infoWindow field and then that window's view field, so both
        // field names must match the map library.
        Field shown = BaiduMap.class.getDeclaredField("infoWindow");
        shown.setAccessible(true);
        Object window = shown.get(map);
        Field view = InfoWindow.class.getDeclaredField("view");
        view.setAccessible(true);
        return (View) view.get(window);
    }

    /** The seeded user applies from the errand home with a code, a place, both ID photos and the agreement. */
    private void becomeRunner() throws Exception {
        twoPhotos();
        Activity home = errandHome();
        tap(home, R.id.iv_become_runner);
        Activity form = follow(home);
        type(form, R.id.et_name, "江跑跑");
        type(form, R.id.et_phone, "13800000001");
        tap(form, R.id.btn_send);
        // Waits for the server to record the code rather than for a toast, since the toast is not
        // checked here.
        idleUntil(() -> server.lastCode("13800000001") != null, 20);
        type(form, R.id.et_code, server.lastCode("13800000001"));
        tap(form, R.id.btn_addr);
        pickPlace(form, "北山大道");
        tap(form, R.id.btn_photo_positive);
        tap(form, R.id.btn_photo_opposite);
        // Both photo uploads are started without waiting for each toast; the idle lets them finish
        // before submitting.
        idle(2);
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        tap(form, R.id.btn_updata);
        idleUntil(form::isFinishing, 20);
        // Finishing the old home makes the next errandHome open a fresh one that loads the runner
        // state.
        home.finish();
    }

    /** An order of 5 kg of food for tomorrow, from the order form (the addresses of the last order, or two new ones); its id. */
    private String placeOrder(String remark) throws Exception {
        Activity errand = errandForm();
        // The form keeps the last order's addresses, so new ones are added only when the start
        // title is empty, as on a first order.
        if (text(errand, R.id.tv_title_start).isEmpty()) {
            address(errand, R.id.btn_select_start_addr, "万达广场", "江先生", "13800000001");
            elsewhere();
            address(errand, R.id.btn_select_end_addr, "江南新区", "周女士", "13700000002");
        }
        tap(errand, R.id.btn_check_type);
        Dialog kind = ShadowDialog.getLatestDialog();
        ((GridView) kind.findViewById(R.id.grid_select_type)).performItemClick(null, 0, 0);
        kind.findViewById(R.id.btn_select_type_sure).performClick();
        tap(errand, R.id.btn_time);
        Dialog time = ShadowDialog.getLatestDialog();
        drag(time.findViewById(R.id.wheel_view1), -200);
        drag(time.findViewById(R.id.wheel_view2), 4000);
        // The extra turn back by 400 moves the second wheel to another slot, so this order is not
        // placed at the same time as in the pricing test.
        drag(time.findViewById(R.id.wheel_view2), -400);
        time.findViewById(R.id.tv_confirm).performClick();
        type(errand, R.id.et_beizhu, remark);
        ((CheckBox) errand.findViewById(R.id.checkbox)).setChecked(true);
        tap(errand, R.id.ll_bottom);
        // The order id comes from the confirmation intent, which is never followed; the form is
        // finished so the next call opens a new one.
        Intent confirm = nextIntent(errand);
        errand.finish();
        return confirm.getStringExtra("orderId");
    }

    /** The seeded user, a runner, pays two orders (the first with a remark) and opens the runner's push. */
    private Activity hallWithTwoPaidOrders() throws Exception {
        becomeRunner();
        paid(placeOrder("易碎轻放"));
        paid(placeOrder(""));
        Activity hall = push("{\"type\":\"21\"}");
        RecyclerView open = list(hall, 0);
        // Both paid orders must be listed before the hall is returned, which the grab tests rely
        // on.
        idleUntil(() -> open.getChildCount() == 2, 20);
        return hall;
    }
    /** The order list of the hall's tab. */
    private static RecyclerView list(Activity hall, int tab) {
        // Tab 0 lists open orders, 1 those to pick up, 2 those being delivered and 3 finished
        // ones.
        ViewPager pager = hall.findViewById(R.id.order_viewpager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.recycler);
    }

    /** The order form, from the errand home's call button. */
    private Activity errandForm() throws InterruptedException {
        Activity home = errandHome();
        tap(home, R.id.iv_call_the_running_leg);
        Activity errand = follow(home);
        // The idle lets the form load its saved addresses before callers read them.
        idle(2);
        return errand;
    }

    /** The phone's location setting names a place about 4 km from the default one. */
    private static void elsewhere() {
        // Cleared again in stopBackend.
        System.setProperty("location.latitude", "30.7700");
        System.setProperty("location.longitude", "108.4100");
        System.setProperty("location.address", "中国重庆市万州区江南大道");
    }

    /** An address from the order form's row: the place found for the keyword, a name and a phone. */
    private static void address(Activity errand, int row, String place, String name, String phone) throws InterruptedException {
        tap(errand, row);
        Activity form = follow(errand);
        tap(form, R.id.btn_addr);
        pickPlace(form, place);
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone, phone);
        tap(form, R.id.btn_save);
        // Saving succeeds only once the server answers, so the wait is on the form finishing
        // before its result goes back.
        idleUntil(form::isFinishing, 20);
        returnResult(form, errand);
        // The idle lets the order form act on the returned address, such as asking for the
        // distance.
        idle(1);
    }

    /** NearbyAddressAct from the screen: the user types the keyword and taps the first place found. */
    private static void pickPlace(Activity from, String keyword) throws InterruptedException {
        Activity nearby = follow(from);
        type(nearby, R.id.edit_addr_name, keyword);
        RecyclerView places = nearby.findViewById(R.id.rccycle_view_news);
        idle(1);
        // The keyword must match exactly one place; more or fewer fails here before the tap.
        assertEquals(1, places.getAdapter().getItemCount());
        places.getChildAt(0).performClick();
        returnResult(nearby, from);
    }

    private static String chargesRow(int row) {
        // Reads the latest popup window, so the charges popup must be the last one opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The row index counts the children of the charges layout from 0.
        View line = ((ViewGroup) popup.getContentView().findViewById(R.id.ll_details_charges)).getChildAt(row);
        return ((TextView) line.findViewById(R.id.text_charges_price)).getText().toString();
    }

    /** A finger pulls the list's page down from its top, to reload it. */
    private static void pullDown(View list) throws InterruptedException {
        // The events go to the list's parent, the refresh layout, from y 10 down to y 600.
        View page = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 600, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        idle(1);
    }

    /** A finger turns the wheel by the distance (negative: up, to later entries). */
    private static void drag(View wheel, float by) {
        // The finger starts at y 100 and moves by the distance; with -200 it ends at -100.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + by, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + by, 0));
    }

    /** Two photos in the phone's Pictures folder, where the picker stand-in finds them. */
    private static void twoPhotos() throws Exception {
        // mkdirs creates the folder if needed; the 40 by 30 bitmaps are written as PNG at quality
        // 100.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (String name : new String[]{"id1.png", "id2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The order's payment went through, as only a test may make it: the runners see it among the open orders. */
    private void paid(String orderId) {
        // Setting order_status to "0" in the server's stored order is what puts it among the open
        // orders the runners see.
        server.errandOrders.get(orderId).addProperty("order_status", "0");
    }
}
