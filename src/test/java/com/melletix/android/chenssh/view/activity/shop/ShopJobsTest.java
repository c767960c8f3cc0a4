package com.melletix.android.chenssh.view.activity.shop;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.receiver.MessageReceiver;
import com.melletix.android.chenssh.view.activity.base.MainActivity;

import de.greenrobot.event.EventBus;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** The shop jobs: shell and home, specialties by origin, goods detail, cart, buying, settlement, addresses, paying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ShopJobsTest {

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

    /** MainActivity's Shop button (it reacts to the touch). */
    private ShopMainActivity openShop() throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        main.findViewById(R.id.rb_main_3).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        return (ShopMainActivity) follow(main);
    }

    @Test
    public void shopShellSwitchesTabs() throws Exception {
        ShopMainActivity shop = openShop();
        ViewPager pager = (ViewPager) shop.findViewById(R.id.myViewPager);
        assertEquals(0, pager.getCurrentItem());
        Steps.tap(shop, R.id.shoppingCartLayout);
        assertEquals(2, pager.getCurrentItem());
        EventBus.getDefault().post(new DataSynEvent(4, "setFragmentView"));
        idleUntil(() -> false, 1);
        assertEquals(4, pager.getCurrentItem());
    }

    /** The notification of a push opened, as JPush hands it to the app's receiver; the screen it starts, opened. */
    private static Activity openPush(String extras) throws InterruptedException {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        new MessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        return Steps.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static GoodsDetailsActivity goods(String id) throws InterruptedException {
        GoodsDetailsActivity details = (GoodsDetailsActivity) openPush("{\"type\":\"20\",\"type_id\":\"" + id + "\"}");
        idleUntil(() -> !((TextView) details.findViewById(R.id.text_name)).getText().toString().isEmpty(), 20);
        return details;
    }

    /** The shown view whose text is the given one, or null. */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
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

    /** Taps the text where it is shown, or the row that holds it. */
    private static void tapText(View root, String text) throws InterruptedException {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idleUntil(() -> false, 1);
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Chooses the specs and the count in the open spec dialog, and confirms. */
    private static void choose(int count, String... specs) throws InterruptedException {
        View dialog = dialog();
        idleUntil(() -> false, 1);
        for (String spec : specs) {
            tapText(dialog, spec);
        }
        for (int i = 1; i < count; i++) {
            dialog.findViewById(R.id.image_plus_num).performClick();
        }
        dialog.findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> false, 2);
    }

    @Test
    public void specialtiesByOriginOpenTheGoods() throws Exception {
        ShopMainActivity shop = openShop();
        Steps.tap(shop, R.id.provenanceLayout);
        View pages = shop.findViewById(R.id.viewpager_source_area);
        idleUntil(() -> find(pages, "万州红橘") != null, 20);
        assertNotNull(find(pages, "万州烤鱼调料"));

        tapText(shop.findViewById(R.id.recycle_source_area_title), "奉节");
        idleUntil(() -> find(pages, "奉节腊肉") != null, 20);
        tapText(pages, "奉节脐橙");
        GoodsDetailsActivity details = (GoodsDetailsActivity) follow(shop);
        idleUntil(() -> "奉节脐橙".equals(((TextView) details.findViewById(R.id.text_name)).getText().toString()), 20);
        assertEquals("￥45.00", ((TextView) details.findViewById(R.id.text_price)).getText().toString());
    }

    @Test
    public void goodsDetailShowsGroupsCommentsAndParameters() throws Exception {
        GoodsDetailsActivity details = goods("201");
        assertEquals("万州烤鱼调料", ((TextView) details.findViewById(R.id.text_name)).getText().toString());
        assertEquals("2人正在拼单，可直接参与", ((TextView) details.findViewById(R.id.text_pindan_prompt)).getText().toString());
        assertNotNull(find(details.findViewById(R.id.recycle_pindan), "山城人"));
        assertEquals("共2条", ((TextView) details.findViewById(R.id.text_evauade_num)).getText().toString());
        assertNotNull(find(details.findViewById(R.id.recycle_evauade), "稍微有点咸"));

        Steps.tap(details, R.id.relative_goods_parameter1);
        assertNotNull(find(dialog(), "重庆万州"));
        Steps.tap(details, R.id.btn_all_comment);
        Intent comments = shadowOf(details).getNextStartedActivity();
        assertEquals(AllCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("201", comments.getStringExtra("goodsId"));
    }

    @Test
    public void addToCartKeepsTheLineInTheCartTab() throws Exception {
        GoodsDetailsActivity details = goods("201");
        Steps.tap(details, R.id.text_input_cart);
        dialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择商品规格", toast());

        choose(2, "麻辣", "500g");
        idleUntil(() -> "商品已放入购物车".equals(toast()), 20);
        assertEquals("商品已放入购物车", toast());
        GoodsDetailsActivity other = goods("202");
        Steps.tap(other, R.id.text_input_cart);
        choose(1);
        idleUntil(() -> "商品已放入购物车".equals(toast()) && ShadowToast.shownToastCount() == 2, 20);

        Steps.tap(other, R.id.rl_shop_cart);
        ShopMainActivity shop = (ShopMainActivity) follow(other);
        View cart = shop.findViewById(R.id.recycle_shopping_cart);
        idleUntil(() -> find(cart, "万州红橘") != null, 20);
        assertNotNull(find(cart, "万州烤鱼调料"));
        assertEquals(2, ((ViewPager) shop.findViewById(R.id.myViewPager)).getCurrentItem());
    }

    @Test
    public void openAndJoinGroupsPlaceGroupOrders() throws Exception {
        GoodsDetailsActivity details = goods("201");
        Steps.tap(details, R.id.btn_open_group);
        choose(1, "香辣", "500g");
        Intent opened = Steps.nextIntent(details);
        assertEquals(BuyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("is_group", 0));
        assertTrue(opened.getStringExtra("code").startsWith("PT"));

        GoodsDetailsActivity again = goods("201");
        row(again.findViewById(R.id.recycle_pindan), "山城人").findViewById(R.id.btn).performClick();
        choose(1, "麻辣", "250g");
        Intent joined = Steps.nextIntent(again);
        assertEquals(1, joined.getIntExtra("is_join", 0));
        assertEquals("PT2012", joined.getStringExtra("code"));
        BuyActivity buy = (BuyActivity) Steps.open(joined);
        idleUntil(() -> find(buy.findViewById(R.id.recycle_order), "万州烤鱼调料") != null, 20);
        assertEquals("收货人：江边人", ((TextView) buy.findViewById(R.id.text_name)).getText().toString());
    }
}
