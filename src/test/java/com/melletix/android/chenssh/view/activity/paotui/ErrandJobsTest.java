package com.melletix.android.chenssh.view.activity.paotui;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.nextIntent;
import static com.melletix.android.chenssh.Steps.returnResult;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The errand jobs: the errand home, an order with its addresses and confirmation, the runner and the order hall. */
@RunWith(RobolectricTestRunner.class)
public class ErrandJobsTest {

    private ApiServer server;
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
        Steps.logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
        System.clearProperty("location.address");
    }

    @Test
    public void theErrandHomeShowsTheTickerAndOpensTheRunnerApplicationAndMyOrders() throws Exception {
        Activity home = errandHome();
        assertEquals("成为跑腿员", text(home, R.id.tv_type));

        tap(home, R.id.text_right);
        Intent orders = nextIntent(home);
        assertEquals(FoodActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("http://h5.runner.example/run/myorder-uid-101-cssh_shop_title_color_e", orders.getStringExtra("url"));
        tap(home, R.id.iv_call_the_running_leg);
        assertEquals(RunErrandsAct.class.getName(), nextIntent(home).getComponent().getClassName());
        tap(home, R.id.iv_become_runner);
        assertEquals(RunnerApplicationAct.class.getName(), nextIntent(home).getComponent().getClassName());
    }

    @Test
    public void aUserBecomesARunnerWithCodePhotosAddressAndAgreement() throws Exception {
        twoPhotos();
        Activity home = errandHome();
        tap(home, R.id.iv_become_runner);
        Activity form = follow(home);
        type(form, R.id.et_name, "张跑跑");
        type(form, R.id.et_phone, "13900000009");
        tap(form, R.id.btn_send);
        idleUntil(() -> "验证码发送成功".equals(toast()), 20);
        type(form, R.id.et_code, server.lastCode("13900000009"));
        tap(form, R.id.btn_addr);
        pickPlace(form, "北山大道");
        assertEquals("中国重庆市万州区北山大道", text(form, R.id.tv_addr));
        tap(form, R.id.btn_xieyi);
        assertEquals("http://h5.runner.example/run/agreement-cssh_shop_title_color_e", nextIntent(form).getStringExtra("url"));
        tap(form, R.id.btn_updata);
        assertEquals("请阅读并勾选合作协议", toast());
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        tap(form, R.id.btn_updata);
        idleUntil(() -> "请上传身份证正反面照片".equals(toast()), 20);
        assertTrue(!form.isFinishing());

        tap(form, R.id.btn_photo_positive);
        idleUntil(() -> "图片上传成功".equals(toast()), 20);
        ShadowToast.reset();
        tap(form, R.id.btn_photo_opposite);
        idleUntil(() -> "图片上传成功".equals(toast()), 20);
        tap(form, R.id.btn_updata);
        idleUntil(form::isFinishing, 20);
        assertEquals("提交成功", toast());
        returnResult(form, home);

        Activity again = errandHome();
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
        assertEquals("请输入手机号", toast());
        assertTrue(!start.isFinishing());
        type(start, R.id.et_phone, "13800000001");
        tap(start, R.id.btn_save);
        idleUntil(start::isFinishing, 20);
        assertEquals("保存成功", toast());
        returnResult(start, errand);
        assertEquals("中国重庆市万州区北山大道3楼", text(errand, R.id.tv_title_start));
        assertEquals("江先生", text(errand, R.id.tv_name_start));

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
        assertEquals("请选择送货起始位置", toast());
        address(errand, R.id.btn_select_start_addr, "万达广场", "江先生", "13800000001");
        tap(errand, R.id.ll_bottom);
        assertEquals("请选择送货到达位置", toast());
        elsewhere();
        address(errand, R.id.btn_select_end_addr, "江南新区", "周女士", "13700000002");
        idleUntil(() -> "13.00元".equals(text(errand, R.id.tv_price)), 20);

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
        drag(time.findViewById(R.id.wheel_view1), -200);
        drag(time.findViewById(R.id.wheel_view2), 4000);
        drag(time.findViewById(R.id.wheel_view2), -400);
        time.findViewById(R.id.tv_confirm).performClick();
        assertTrue(text(errand, R.id.tv_time).startsWith("(预约)"));
        type(errand, R.id.et_beizhu, "易碎轻放");
        ((CheckBox) errand.findViewById(R.id.checkbox)).setChecked(true);

        tap(errand, R.id.tv_price);
        assertEquals("￥19.00", chargesRow(5));
        assertEquals("￥1.00", chargesRow(1));
        assertEquals("19.00元", text(errand, R.id.tv_price));
        tap(errand, R.id.ll_bottom);
        Activity confirm = follow(errand);
        idleUntil(() -> !text(confirm, R.id.tv_price).isEmpty(), 20);
        assertEquals("￥19.00", text(confirm, R.id.tv_price));
        assertEquals("中国重庆市万州区北山大道", text(confirm, R.id.tv_start_addr));
        assertEquals("周女士", text(confirm, R.id.tv_name_end));
        assertEquals("易碎轻放", text(confirm, R.id.tv_remark));
        assertEquals("4.2公里,6公斤", text(confirm, R.id.tv_weight_distance));
    }

    /** The errand home from the home page's bridge, once its page has come. */
    private Activity errandHome() throws InterruptedException {
        WebView page = find(main.getWindow().getDecorView(), WebView.class);
        try {
            ((HomeJavaScriptInterface) shadowOf(page).getJavascriptInterface("android")).openNative("28", "{}");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        Activity home = follow(main);
        idleUntil(() -> !text(home, R.id.tv_type).isEmpty(), 20);
        return home;
    }

    /** The order form, from the errand home's call button. */
    private Activity errandForm() throws InterruptedException {
        Activity home = errandHome();
        tap(home, R.id.iv_call_the_running_leg);
        Activity errand = follow(home);
        idleUntil(() -> false, 2);
        return errand;
    }

    /** The phone's location setting names a place about 4 km from the default one. */
    private static void elsewhere() {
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
        idleUntil(form::isFinishing, 20);
        returnResult(form, errand);
        idleUntil(() -> false, 1);
    }

    /** NearbyAddressAct from the screen: the user types the keyword and taps the first place found. */
    private static void pickPlace(Activity from, String keyword) throws InterruptedException {
        Activity nearby = follow(from);
        type(nearby, R.id.edit_addr_name, keyword);
        RecyclerView places = nearby.findViewById(R.id.rccycle_view_news);
        idleUntil(() -> false, 1);
        assertEquals(1, places.getAdapter().getItemCount());
        places.getChildAt(0).performClick();
        returnResult(nearby, from);
    }

    private static String chargesRow(int row) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View line = ((ViewGroup) popup.getContentView().findViewById(R.id.ll_details_charges)).getChildAt(row);
        return ((TextView) line.findViewById(R.id.text_charges_price)).getText().toString();
    }

    /** A finger turns the wheel by the distance (negative: up, to later entries). */
    private static void drag(View wheel, float by) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + by, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + by, 0));
    }

    /** Two photos in the phone's Pictures folder, where the picker stand-in finds them. */
    private static void twoPhotos() throws Exception {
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

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
