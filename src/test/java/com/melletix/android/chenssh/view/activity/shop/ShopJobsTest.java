/*
 * Robolectric tests that drive the shop screens end to end against a local ApiServer. Each test
 * starts a fresh process and server, launches MainActivity and logs in. Shop screens are then
 * reached by touching the Shop button, by handing a push intent straight to MessageReceiver, or by
 * calling an H5 page's JavaScript bridge. Private helpers walk view trees to find text, climb to
 * clickable parents or list rows, drive the spec dialog, and pause and resume a screen so popups
 * driven by the clipboard appear. Loads are awaited with idleUntil on a visible result, and
 * outcomes are read from text views, toasts, dialogs and the intents each screen starts.
 */
package com.melletix.android.chenssh.view.activity.shop;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.receiver.MessageReceiver;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.melletix.android.chenssh.view.activity.interactive.ShopJavaScriptInterface;
import com.melletix.android.chenssh.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.melletix.android.chenssh.view.activity.base.MainActivity;

import example.service.api.ApiServer;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** The shop jobs: shell and home, specialties by origin, goods detail, cart, buying, settlement, addresses, paying. */
@RunWith(RobolectricTestRunner.class)
// A tall phone: the spec dialog takes 3/5 of the screen, and each of its spec rows must be laid out to be tapped.
@Config(qualifiers = "w360dp-h1400dp")
public class ShopJobsTest {

    /**
     * Started fresh before every test and stopped after it, so backend state such as carts, groups
     * and addresses never carries over between tests.
     */
    private ApiServer server;
    /**
     * The logged-in main screen. Shop screens opened by touch are followed from it, and comeBack
     * uses it to raise clipboard popups.
     */
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        // A new process comes first, so that launch and log-in below run in a clean app state
        // rather than one left by an earlier test.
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
        // Only ACTION_DOWN is dispatched, with no ACTION_UP, at point (1, 1) inside the button.
        // The event's start and event times are both the same current uptime.
        main.findViewById(R.id.rb_main_3).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The cast requires the screen that follow hands back to be the shop shell; any other
        // screen fails the test here.
        return (ShopMainActivity) follow(main);
    }

    @Test
    public void shopShellSwitchesTabs() throws Exception {
        ShopMainActivity shop = openShop();
        // The pager's current item is the shell's selected tab. Going by the asserts below, index
        // 0 is home and index 2 is the cart.
        ViewPager pager = (ViewPager) shop.findViewById(R.id.myViewPager);
        assertEquals(0, pager.getCurrentItem());
        Steps.tap(shop, R.id.shoppingCartLayout);
        Steps.tap(shop, R.id.provenanceLayout);
        Steps.tap(shop, R.id.homeLayout);
        // Only the last tap counts for the assert: after cart, origin, home and cart again, the
        // pager must stand at 2.
        Steps.tap(shop, R.id.shoppingCartLayout);
        assertEquals(2, pager.getCurrentItem());

        // A push of type 19 opens the shell at index 4.
        ShopMainActivity pushed = (ShopMainActivity) openPush("{\"type\":\"19\"}");
        assertEquals(4, ((ViewPager) pushed.findViewById(R.id.myViewPager)).getCurrentItem());
        // The pager of the shell opened first must also read 4, so the push has to reach that
        // already open shell as well.
        assertEquals(4, pager.getCurrentItem());
    }

    /** The notification of a push opened, as JPush hands it to the app's receiver; the screen it starts, opened. */
    static Activity openPush(String extras) throws InterruptedException {
        // The intent carries the JSON extras under JPush's extra key, in the same shape the
        // receiver gets when a notification is tapped.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        // The receiver is called directly with the application context, so no broadcast is sent.
        // Any activity it starts is recorded by the application's shadow.
        new MessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        // Opens the activity the receiver started last; if the receiver started none, the intent
        // passed on is null.
        return Steps.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static GoodsDetailsActivity goods(String id) throws InterruptedException {
        // Type 20 with a type_id opens the detail page of that goods id; the id is pasted into the
        // JSON without escaping.
        GoodsDetailsActivity details = (GoodsDetailsActivity) openPush("{\"type\":\"20\",\"type_id\":\"" + id + "\"}");
        // The name view is empty until the goods load arrives, so a non-empty name marks the page
        // as filled. 20 bounds the wait.
        idleUntil(() -> !((TextView) details.findViewById(R.id.text_name)).getText().toString().isEmpty(), 20);
        return details;
    }

    /** The first view under the root (itself included) that matches, or null. */
    private static View find(View root, Predicate<View> match) {
        // Depth-first, pre-order: the root is tested before its children, and children in index
        // order, so the first match in layout order wins.
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view whose text is the given one, or null. */
    private static View find(View root, String text) {
        // isShown is checked last, so hidden views with the same text are passed over. An example
        // is a text on a pager page that is not showing.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown());
    }

    /** Whether the text view shows its text whole, on one line. */
    static boolean onOneLine(TextView view) {
        // Needs both a single laid-out line and a view width at least the painted width of the
        // whole text, in pixels. A text ellipsized onto one line fails the second check.
        return view.getLineCount() == 1 && view.getWidth() >= view.getPaint().measureText(view.getText().toString());
    }

    /** The row of a list that shows the text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        // A missing text fails with a message naming it, instead of a null pointer further on.
        assertNotNull("no " + text, view);
        // Climbs until the direct child of a RecyclerView, which is the row item. The text must
        // sit inside some RecyclerView, or the climb runs past the view tree.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the text where it is shown, or the row that holds it. */
    private static void tapText(View root, String text) throws InterruptedException {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        // Climbs to the nearest view, itself included, that has a click listener. This lets a tap
        // on a label reach its clickable row. Some ancestor must have a listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // One idle step lets whatever the click posted, such as a dialog or a page change, take
        // effect before the next check.
        idle(1);
    }

    private static View dialog() throws InterruptedException {
        // Idles first so a dialog just requested by a tap is created and shown before it is
        // fetched.
        idle(1);
        // The latest dialog Robolectric saw. The helper fails unless that dialog is still showing,
        // and returns its decor view so its content can be searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Chooses the specs and the count in the open spec dialog, and confirms. */
    private static void choose(int count, String... specs) throws InterruptedException {
        View dialog = dialog();
        // A second idle lets the dialog's spec rows be laid out, since tapText only finds views
        // that are shown.
        idle(1);
        for (String spec : specs) {
            // Specs are tapped in the given order. With no specs, the dialog's current choice is
            // kept as it stands.
            tapText(dialog, spec);
        }
        // The loop assumes the count starts at one: count 1 presses plus no times, count 2 presses
        // it once, count 3 twice.
        for (int i = 1; i < count; i++) {
            dialog.findViewById(R.id.image_plus_num).performClick();
        }
        // Confirming is what makes the detail page act, adding to the cart or opening settlement
        // according to the button that opened the dialog.
        dialog.findViewById(R.id.btn_ok).performClick();
        idle(2);
    }

    @Test
    public void specialtiesByOriginOpenTheGoods() throws Exception {
        ShopMainActivity shop = openShop();
        Steps.tap(shop, R.id.provenanceLayout);
        View pages = shop.findViewById(R.id.viewpager_source_area);
        // The origin pages fill by loading, so the first origin's goods are awaited before
        // asserting on another of its goods.
        idleUntil(() -> find(pages, "万州红橘") != null, 20);
        assertNotNull(find(pages, "万州烤鱼调料"));

        // Picks the origin tab by its label in the title list, and then waits for that origin's
        // goods to replace the list.
        tapText(shop.findViewById(R.id.recycle_source_area_title), "奉节");
        idleUntil(() -> find(pages, "奉节腊肉") != null, 20);
        tapText(pages, "奉节脐橙");
        // The tap on a goods row starts its detail page from the shop screen, and the page is then
        // followed.
        GoodsDetailsActivity details = (GoodsDetailsActivity) follow(shop);
        idleUntil(() -> "奉节脐橙".equals(((TextView) details.findViewById(R.id.text_name)).getText().toString()), 20);
        assertEquals("￥45.00", ((TextView) details.findViewById(R.id.text_price)).getText().toString());
    }

    @Test
    public void goodsDetailShowsGroupsCommentsAndParameters() throws Exception {
        // Goods 201 is the seeded goods with open groups, comments and specs that most tests below
        // use.
        GoodsDetailsActivity details = goods("201");
        assertEquals("万州烤鱼调料", ((TextView) details.findViewById(R.id.text_name)).getText().toString());
        assertEquals("2人正在拼单，可直接参与", ((TextView) details.findViewById(R.id.text_pindan_prompt)).getText().toString());
        assertNotNull(find(details.findViewById(R.id.recycle_pindan), "山城人"));
        assertEquals("去参团", text(row(details.findViewById(R.id.recycle_pindan), "山城人"), R.id.btn));
        // The countdown is split over several text views that share tv_hour's parent, so their
        // texts are joined in child order to read the time left.
        ViewGroup time = (ViewGroup) row(details.findViewById(R.id.recycle_pindan), "山城人").findViewById(R.id.tv_hour).getParent();
        StringBuilder left = new StringBuilder();
        for (int i = 0; i < time.getChildCount(); i++) {
            left.append(((TextView) time.getChildAt(i)).getText());
        }
        // the seeded group has two hours left: 02:00:00 until the countdown first ticks
        assertTrue(left.toString(), left.toString().matches("02:00:00|01:59:[0-5]\\d"));
        assertEquals("共2条", ((TextView) details.findViewById(R.id.text_evauade_num)).getText().toString());
        assertNotNull(find(details.findViewById(R.id.recycle_evauade), "稍微有点咸"));
        // A positive height means the watching list was laid out with content, not left collapsed.
        assertTrue(details.findViewById(R.id.recycle_all_watching).getHeight() > 0);

        Steps.tap(details, R.id.relative_goods_parameter1);
        // The parameter dialog must show the goods' origin text.
        assertNotNull(find(dialog(), "重庆万州"));
        Steps.tap(details, R.id.btn_all_comment);
        // The all-comments screen is not opened here; only its intent is checked, for the target
        // class and the goods id extra.
        Intent comments = shadowOf(details).getNextStartedActivity();
        assertEquals(AllCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("201", comments.getStringExtra("goodsId"));
        Steps.tap(details, R.id.rl_kefu);
        Activity chat = follow(details);
        // The chat screen must show, somewhere in its tree, a text containing the marker that the
        // backend seeds for this service chat.
        assertNotNull(find(chat.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("release31")));
    }

    @Test
    public void addToCartKeepsTheLineInTheCartTab() throws Exception {
        GoodsDetailsActivity details = goods("201");
        Steps.tap(details, R.id.text_input_cart);
        // Confirming with no spec chosen must be refused with the prompt to choose specs, and the
        // dialog stays available for choose below.
        dialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择商品规格", toast());

        // Two of the spicy 500g spice: one plus press from the starting count of one.
        choose(2, "麻辣", "500g");
        idleUntil(() -> "商品已放入购物车".equals(toast()), 20);
        assertEquals("商品已放入购物车", toast());
        GoodsDetailsActivity other = goods("202");
        Steps.tap(other, R.id.text_input_cart);
        // Goods 202 is chosen with no spec taps, so its dialog's current choice is confirmed as it
        // stands.
        choose(1);
        // Both adds show the same text, so the count of shown toasts is checked as well, which
        // tells the second add from the first.
        idleUntil(() -> "商品已放入购物车".equals(toast()) && ShadowToast.shownToastCount() == 2, 20);

        Steps.tap(other, R.id.rl_shop_cart);
        ShopMainActivity shop = (ShopMainActivity) follow(other);
        View cart = shop.findViewById(R.id.recycle_shopping_cart);
        idleUntil(() -> find(cart, "万州红橘") != null, 20);
        assertNotNull(find(cart, "万州烤鱼调料"));
        // The cart button on the detail page opens the shell directly on the cart tab, index 2.
        assertEquals(2, ((ViewPager) shop.findViewById(R.id.myViewPager)).getCurrentItem());
    }

    @Test
    public void openAndJoinGroupsPlaceGroupOrders() throws Exception {
        GoodsDetailsActivity details = goods("201");
        Steps.tap(details, R.id.btn_open_group);
        choose(1, "香辣", "500g");
        // The next intent the detail page started is read without opening it, to check the
        // settlement request.
        Intent opened = Steps.nextIntent(details);
        assertEquals(BuyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("is_group", 0));
        // Group codes carry the PT prefix. The code is copied because the popup shown on resume
        // reads the clipboard.
        assertTrue(opened.getStringExtra("code").startsWith("PT"));
        copy(opened.getStringExtra("code"));
        // Resuming the main screen with a group code on the clipboard raises a popup that
        // describes that group.
        comeBack(main);
        View group = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("万州烤鱼调料", text(group, R.id.text_goods_name));
        // The group just opened has three places and its opener holds one, so two are still
        // lacking.
        assertEquals("3人团/差2人", text(group, R.id.text_groups_num));

        GoodsDetailsActivity again = goods("201");
        // Pressing the join button on the open group's row starts the join with its spec choice.
        row(again.findViewById(R.id.recycle_pindan), "山城人").findViewById(R.id.btn).performClick();
        choose(1, "麻辣", "250g");
        Intent joined = Steps.nextIntent(again);
        assertEquals(1, joined.getIntExtra("is_join", 0));
        // PT2012 is the seeded group on that row, and the settlement intent must carry its code
        // for the join.
        assertEquals("PT2012", joined.getStringExtra("code"));
        BuyActivity buy = (BuyActivity) Steps.open(joined);
        idleUntil(() -> find(buy.findViewById(R.id.recycle_order), "万州烤鱼调料") != null, 20);
        assertEquals("收货人：江边人", ((TextView) buy.findViewById(R.id.text_name)).getText().toString());

        // 桥头客 copies the code: the popup's 去参团 opens the group page, whose call (openNative 21) opens the goods page,
        // which lists the group; the join is kept, and the group lacks one member less on the popup and the goods page.
        MainActivity peer = Steps.logInPeer(server);
        copy(opened.getStringExtra("code"));
        comeBack(peer);
        // The popup's text_customer_service view is the button that opens the group page.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_customer_service).performClick();
        Activity tuan = follow(peer);
        // Calls the group page's bridge as the H5 page would, asking for goods 201 within the
        // group whose code was copied.
        Steps.bridge(tuan).openNative("21", "{\"id\":\"201\",\"code\":\"" + opened.getStringExtra("code") + "\"}");
        GoodsDetailsActivity page = (GoodsDetailsActivity) follow(tuan);
        idleUntil(() -> !text(page, R.id.text_name).isEmpty(), 20);
        // The goods page lists the new group by its opener's name and still shows two lacking.
        assertEquals("还差2人", text(row(page.findViewById(R.id.recycle_pindan), "江边人"), R.id.text_need_num));
        choose(1, "麻辣", "250g");
        // The join's settlement must carry the same group code, so the join is made on the group
        // opened above.
        assertEquals(opened.getStringExtra("code"), Steps.nextIntent(page).getStringExtra("code"));
        copy(opened.getStringExtra("code"));
        comeBack(peer);
        // After the peer's join the popup counts one member fewer lacking: two have become one.
        assertEquals("3人团/差1人", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_groups_num));
        // A fresh detail page of goods 201 must agree with the popup that one is lacking.
        assertEquals("还差1人", text(row(goods("201").findViewById(R.id.recycle_pindan), "江边人"), R.id.text_need_num));
    }

    private static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
    }

    private static String text(View root, int id) {
        // Fails with a cast or null error if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches the screen's whole decor view, which includes content outside its main layout.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Adds the goods to the cart from its detail page, with the specs chosen. */
    private static void addToCart(String id, String... specs) throws InterruptedException {
        GoodsDetailsActivity details = goods(id);
        Steps.tap(details, R.id.text_input_cart);
        choose(1, specs);
        idleUntil(() -> "商品已放入购物车".equals(toast()), 20);
        // Clearing the toasts makes later toast() calls and toast counts start from this point.
        ShadowToast.reset();
    }

    /** "Buy now" on the goods' detail page, to the settlement of the new order. */
    private static BuyActivity buyNow(String id, int count, String... specs) throws InterruptedException {
        GoodsDetailsActivity details = goods(id);
        Steps.tap(details, R.id.text_now_buy);
        choose(count, specs);
        // Buy now opens settlement from the detail page. A non-empty price marks the order as
        // loaded.
        BuyActivity buy = (BuyActivity) follow(details);
        idleUntil(() -> !text(buy, R.id.text_price).isEmpty(), 20);
        return buy;
    }

    private static BuyStyleActivity cashier(BuyActivity buy) throws InterruptedException {
        // On settlement the text_customer_service view is the submit button; it places the order
        // and opens the cashier.
        Steps.tap(buy, R.id.text_customer_service);
        BuyStyleActivity cashier = (BuyStyleActivity) follow(buy);
        // The cashier has loaded once its balance line starts with the available-balance prefix.
        idleUntil(() -> text(cashier, R.id.tv_balance).startsWith("可用余额"), 20);
        return cashier;
    }

    /** The screen is left for another and comes back to the front. */
    private static void comeBack(Activity screen) throws InterruptedException {
        // Fresh Instrumentation objects only forward these lifecycle calls. Pausing before
        // resuming runs the screen's resume steps again, as when another screen closes over it.
        new Instrumentation().callActivityOnPause(screen);
        new Instrumentation().callActivityOnResume(screen);
        // Three idle steps let the work posted on resume, such as a clipboard popup or a reload,
        // finish before any check.
        idle(3);
    }

    @Test
    public void cartChangesDeletesAndSettlesItsLines() throws Exception {
        addToCart("201", "麻辣", "500g");
        // Goods 202 is added with its current spec choice.
        addToCart("202");
        ShopMainActivity shop = openShop();
        Steps.tap(shop, R.id.shoppingCartLayout);
        View cart = shop.findViewById(R.id.recycle_shopping_cart);
        idleUntil(() -> find(cart, "万州红橘") != null, 20);
        Steps.tap(shop, R.id.tv_settlement);
        // Settling before any line is checked must be refused with the prompt to pick goods.
        assertEquals("请选择需要购买的商品", toast());

        View oranges = row(cart, "万州红橘");
        assertNull(find(cart, "完成"));
        // The edit icon must carry a drawable. Before the edit mode is opened, no done label is
        // shown anywhere in the cart.
        assertNotNull(((ImageView) oranges.findViewById(R.id.image_bianji)).getDrawable());
        oranges.findViewById(R.id.image_bianji).performClick();
        assertNotNull(find(oranges, "完成"));
        oranges.findViewById(R.id.image_add).performClick();
        // In edit mode the plus raises the count from one to two, and tv_ok saves it. The row then
        // shows x2 once the cart reloads.
        oranges.findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> find(cart, "x2") != null, 20);
        assertEquals("x2", text(row(cart, "万州红橘"), R.id.tv_goods_num));

        View spice = row(cart, "万州烤鱼调料");
        spice.findViewById(R.id.image_bianji).performClick();
        // The spec text in the row opens the spec dialog for this line, and three idle steps let
        // it load.
        spice.findViewById(R.id.tv_type).performClick();
        idle(3);
        // Only the flavour changes; the 500g size chosen when the line was added stays in the
        // saved spec text.
        choose(1, "香辣");
        spice.findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> find(cart, "口味:香辣,规格:500g") != null, 20);
        assertEquals("口味:香辣,规格:500g", text(row(cart, "万州烤鱼调料"), R.id.tv_goods_info));

        // The top-right control switches the cart into a mode for deleting lines.
        Steps.tap(shop, R.id.text_right);
        row(cart, "万州红橘").findViewById(R.id.checkbox).performClick();
        Steps.tap(shop, R.id.btn_clear);
        // The confirm dialog must be accepted before the delete request is sent.
        dialog().findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> find(cart, "万州红橘") == null, 20);
        assertEquals("删除成功", toast());

        row(cart, "万州烤鱼调料").findViewById(R.id.checkbox).performClick();
        Steps.tap(shop, R.id.tv_settlement);
        BuyActivity buy = (BuyActivity) follow(shop);
        // With the deleted line gone, only the spice line is checked and settled, and its total
        // must read 31.00.
        idleUntil(() -> "￥31.00".equals(text(buy, R.id.text_price)), 20);
        assertNotNull(find(buy.findViewById(R.id.recycle_order), "口味:香辣,规格:500g"));
    }

    @Test
    public void settlementWithCouponAndMessageGoesToTheCashier() throws Exception {
        // Two of goods 203, with its current spec choice.
        BuyActivity buy = buyNow("203", 2);
        View order = buy.findViewById(R.id.recycle_order);
        assertNotNull(find(order, "奉节脐橙"));
        assertEquals("收货人：江边人", text(buy, R.id.text_name));
        assertEquals("重庆市,重庆市,万州区", text(buy, R.id.text_addr));
        // Before any coupon or delivery choice, the order's price reads 85.00.
        assertEquals("￥85.00", text(buy, R.id.text_price));
        // The quantity label must fit whole on one line.
        assertTrue(onOneLine((TextView) find(order, "数量：2件")));
        assertEquals("提交订单", text(buy, R.id.text_customer_service));

        order.findViewById(R.id.relative_goods_parameter).performClick();
        tapText(dialog(), "满60减10");
        // The 10-off coupon takes the price from 85.00 to 80.00.
        assertEquals("￥80.00", text(buy, R.id.text_price));
        order.findViewById(R.id.relative_distribution_mode).performClick();
        // Picking the 12.00 delivery is reflected at the cashier: 80.00 plus 12.00 gives 92.00.
        tapText(dialog(), "顺丰 ￥12.00");
        ((EditText) order.findViewById(R.id.edit_message)).setText("周末送到");
        BuyStyleActivity cashier = cashier(buy);
        assertEquals("92.00", cashier.getIntent().getStringExtra("price"));

        // Type 11 with the new order id opens that order's detail screen, which must show the same
        // sums.
        Activity detail = openPush("{\"type\":\"11\",\"type_id\":\"" + cashier.getIntent().getStringExtra("orderId") + "\"}");
        idleUntil(() -> "￥92.00".equals(text(detail, R.id.text_price)), 20);
        assertEquals("运费：￥12.00", text(detail, R.id.text_freight));
        assertTrue(onOneLine((TextView) find(detail.findViewById(R.id.recycle_order_details), "x2")));
        assertEquals("优惠券：￥-10", text(detail, R.id.text_coupon));
    }

    @Test
    public void addressesAddedAndEditedFromTheH5ListBecomeTheDefault() throws Exception {
        BuyActivity buy = buyNow("202", 1);
        // One of goods 202 settles at 35.00; the coupon row is hidden and the 10.00 express
        // delivery is listed.
        assertEquals("￥35.00", text(buy, R.id.text_price));
        assertEquals(View.GONE, buy.findViewById(R.id.relative_goods_parameter).getVisibility());
        assertNotNull(find(buy.findViewById(R.id.recycle_order), "快递 ￥10.00"));
        Steps.tap(buy, R.id.rl_addr);
        Activity page = follow(buy);
        WebView web = (WebView) find(page.getWindow().getDecorView(), v -> v instanceof WebView);
        // The address list is an H5 page, and its bridge is registered under the name android; the
        // bridge is called directly in place of the page's script.
        HomeJavaScriptInterface bridge = (HomeJavaScriptInterface) shadowOf(web).getJavascriptInterface("android");
        // Call 24 without an id opens the new-address form.
        bridge.openNative("24", "{\"index\":2}");
        NewAddrActivity add = (NewAddrActivity) follow(page);
        Steps.tap(add, R.id.btn_add);
        // Saving the empty form must be refused, starting with the prompt for the contact name.
        assertEquals("请输入收货联系人姓名", toast());

        Steps.type(add, R.id.et_name, "江边人");
        Steps.type(add, R.id.et_phone, "13800000001");
        Steps.tap(add, R.id.rl_addr);
        // Province, city and district are tapped in order, and each tap fetches the dialog again.
        tapText(dialog(), "四川省");
        tapText(dialog(), "成都市");
        tapText(dialog(), "武侯区");
        Steps.type(add, R.id.et_addr, "锦里1号");
        Steps.tap(add, R.id.btn_add);
        // The form closes itself when the save succeeds, so isFinishing marks the save as done.
        idleUntil(add::isFinishing, 20);
        assertEquals("新增地址成功", toast());
        comeBack(buy);
        // After the new address is saved, the resumed settlement shows it.
        assertEquals("四川省,成都市,武侯区", text(buy, R.id.text_addr));

        // Call 24 with an id opens the form filled with that address, here the seeded one.
        bridge.openNative("24", "{\"id\":\"1\",\"index\":1}");
        NewAddrActivity edit = (NewAddrActivity) follow(page);
        idleUntil(() -> "滨江路8号".equals(text(edit, R.id.et_addr)), 20);
        assertEquals("重庆市,重庆市,万州区", text(edit, R.id.tv_addr));
        Steps.type(edit, R.id.et_addr, "滨江路10号");
        Steps.tap(edit, R.id.checkbox);
        Steps.tap(edit, R.id.btn_add);
        idleUntil(edit::isFinishing, 20);
        assertEquals("编辑成功", toast());
        comeBack(buy);
        // The checkbox is tapped before saving, and the resumed settlement must then show the
        // edited street.
        assertEquals("滨江路10号", text(buy, R.id.text_detial_addr));
    }

    @Test
    public void cashierLeavesTheGroupOrderUnpaidUntilWeChatAnswersPaid() throws Exception {
        BuyActivity buy;
        GoodsDetailsActivity details = goods("201");
        Steps.tap(details, R.id.btn_open_group);
        // Opens a group with two of the spicy 250g spice.
        choose(2, "麻辣", "250g");
        buy = (BuyActivity) follow(details);
        idleUntil(() -> !text(buy, R.id.text_price).isEmpty(), 20);
        BuyStyleActivity cashier = cashier(buy);
        // The cashier shows a balance of 120.00.
        assertEquals("可用余额120.00元", text(cashier, R.id.tv_balance));

        Steps.tap(cashier, R.id.btn_ok);
        // Paying by balance is refused here with a toast, and the cashier stays open for another
        // choice.
        idleUntil(() -> "余额支付暂不可用，请选择其他支付方式".equals(toast()), 20);
        assertEquals("余额支付暂不可用，请选择其他支付方式", toast());
        Steps.tap(cashier, R.id.rl_ali);
        Steps.tap(cashier, R.id.btn_ok);
        // The Alipay attempt ends in the cancelled toast.
        idleUntil(() -> "支付已取消".equals(toast()), 20);
        assertEquals("支付已取消", toast());
        Steps.tap(cashier, R.id.rl_wx);
        Steps.tap(cashier, R.id.btn_ok);
        idle(3);
        // After the WeChat request the cashier must stay open, since the order stays unpaid until
        // WeChat answers.
        assertFalse(cashier.isFinishing());

        PayResp paid = new PayResp();
        // In the WeChat SDK an errCode of 0 means the payment succeeded.
        paid.errCode = 0;
        // The answer is delivered through the app's pay entry activity, as the WeChat SDK would
        // call it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        Intent group = Steps.nextIntent(cashier);
        // Once paid, the cashier opens the group's page. Its url must hold the head path with the
        // order's group code.
        assertTrue(group.getStringExtra("url").contains("Tuanhead-id-" + cashier.getIntent().getStringExtra("code")));
    }

    @Test
    public void combinedPaymentPaysTheRestByAlipayOrWeChat() throws Exception {
        // Three of goods 203 are settled and taken to the cashier.
        BuyStyleActivity cashier = cashier(buyNow("203", 3));
        Steps.tap(cashier, R.id.rl_card);
        Steps.tap(cashier, R.id.btn_ok);
        ZuHePayActivity combined = (ZuHePayActivity) follow(cashier);
        // The card part is the 120.00 balance and the rest is 10.00, so together they pay 130.00.
        assertEquals("￥120.00", text(combined, R.id.tv_price_card));
        assertEquals("￥10.00", text(combined, R.id.tv_price_ali));

        Steps.tap(combined, R.id.btn_ok);
        // The remainder tried by Alipay ends in the cancelled toast, and the combined screen stays
        // on.
        idleUntil(() -> "支付已取消".equals(toast()), 20);
        assertEquals("支付已取消", toast());
        Steps.tap(combined, R.id.rl_more_group);
        // The more-methods dialog switches the remainder to WeChat, which shows the WeChat row.
        dialog().findViewById(R.id.text_pay_wechat).performClick();
        assertEquals(View.VISIBLE, combined.findViewById(R.id.rl_wx).getVisibility());
        Steps.tap(combined, R.id.btn_ok);
        idle(3);
        // As with the group order, the WeChat request alone must not close the screen.
        assertFalse(combined.isFinishing());
    }

    @Test
    public void shopHomeShowsTheMallPageAndKeepsWhatItsBridgeHandsBack() throws Exception {
        ShopMainActivity shop = openShop();
        WebView web = (WebView) find(shop.getWindow().getDecorView(), v -> v instanceof WebView);
        // The home tab loads the mall index page with the user's token in its query.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://mall.example/shop/index?token="));
        ShopJavaScriptInterface bridge = (ShopJavaScriptInterface) shadowOf(web).getJavascriptInterface("android");
        // The bridge is handed the page's HTML, which the shell keeps for later openings.
        bridge.getSource("<body><h1>江边特产</h1></body>");
        bridge.openNative("21", "{\"id\":\"202\",\"code\":\"\"}");
        // Call 21 with an empty code starts the goods detail for id 202, with no group.
        assertEquals("202", shadowOf(shop).getNextStartedActivity().getStringExtra("id"));

        ShopMainActivity again = openShop();
        WebView cached = (WebView) find(again.getWindow().getDecorView(), v -> v instanceof WebView);
        // The second shell shows the kept HTML, loaded with a base URL, and it still contains the
        // heading handed back.
        assertTrue(shadowOf(cached).getLastLoadDataWithBaseURL().data.contains("江边特产"));
    }

    @Test
    public void goodsSoldOutOrUnknownCannotBeBought() throws Exception {
        GoodsDetailsActivity soldOut = goods("204");
        Steps.tap(soldOut, R.id.text_input_cart);
        // Goods 204 is off the shelf, so adding it to the cart is refused at once, with no spec
        // dialog.
        assertEquals("商品已下架", toast());
        GoodsDetailsActivity spice = goods("201");
        Steps.tap(spice, R.id.text_now_buy);
        choose(1, "香辣", "250g");
        // The spicy 250g spec of goods 201 is sold out, so buying it is refused after the spec
        // choice.
        assertEquals("此规格的商品已售完", toast());

        GoodsDetailsActivity unknown = (GoodsDetailsActivity) openPush("{\"type\":\"20\",\"type_id\":\"299\"}");
        // Id 299 is unknown, so the detail page shows its off-shelf block in place of the goods.
        idleUntil(() -> unknown.findViewById(R.id.include_xiajia).getVisibility() == View.VISIBLE, 20);
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.include_xiajia).getVisibility());
    }

    /** The H5 group page's call to join the goods' group (openNative 21), the goods' specs chosen: its page. */
    private GoodsDetailsActivity join(String goodsId, String code) throws Exception {
        ShopMainActivity shop = openShop();
        WebView web = (WebView) find(shop.getWindow().getDecorView(), v -> v instanceof WebView);
        ((ShopJavaScriptInterface) shadowOf(web).getJavascriptInterface("android"))
                .openNative("21", "{\"id\":\"" + goodsId + "\",\"code\":\"" + code + "\"}");
        GoodsDetailsActivity details = (GoodsDetailsActivity) follow(shop);
        idleUntil(() -> !text(details, R.id.text_name).isEmpty(), 20);
        // Goods 201 needs a flavour and a size. For other goods the spec dialog is confirmed as it
        // stands.
        choose(1, "201".equals(goodsId) ? new String[]{"麻辣", "250g"} : new String[0]);
        return details;
    }

    @Test
    public void joiningAGroupThatIsNotOpenIsRefused() throws Exception {
        // PT2011 (goods 201) lacks one member: a join takes the place, and the group is then full.
        Intent joined = Steps.nextIntent(join("201", "PT2011"));
        assertEquals(1, joined.getIntExtra("is_join", 0));
        // A group opened by an order that is then cancelled takes no one.
        GoodsDetailsActivity opening = goods("201");
        Steps.tap(opening, R.id.btn_open_group);
        choose(1, "香辣", "500g");
        Intent opened = Steps.nextIntent(opening);
        // The order that opened the group is cancelled through the backend API, and its group then
        // takes no one.
        ShopOrderJobsTest.post("2/order/cancelorder", "id=" + opened.getStringExtra("orderId") + "&content=[]");
        // Each pair is a goods id and a group code: an unknown code, PT2011 now full, PT9005,
        // PT2012 asked for under the wrong goods, and the cancelled group.
        for (String[] refused : new String[][]{{"201", "PT9999"}, {"201", "PT2011"}, {"201", "PT9005"}, {"203", "PT2012"},
                {"201", opened.getStringExtra("code")}}) {
            // Toasts are cleared per pair, so each refusal is read from its own join.
            ShadowToast.reset();
            GoodsDetailsActivity details = join(refused[0], refused[1]);
            idleUntil(() -> "拼团不存在或已结束".equals(toast()), 20);
            assertEquals(refused[1], "拼团不存在或已结束", toast());
            // A refused join leaves the goods page open.
            assertFalse(details.isFinishing());
        }
        // The join cancelled, PT2011 takes a member again.
        ShopOrderJobsTest.post("2/order/cancelorder", "id=" + joined.getStringExtra("orderId") + "&content=[]");
        // With its only join cancelled, PT2011 has a free place again and accepts the next join.
        assertEquals(1, Steps.nextIntent(join("201", "PT2011")).getIntExtra("is_join", 0));
    }
}
