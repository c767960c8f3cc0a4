package com.melletix.android.chenssh.view.activity.merchant;

import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.logIn;
import static com.melletix.android.chenssh.Steps.open;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.model.MerchantEvaluate;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.melletix.android.chenssh.view.fragment.MerchantFragment;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import example.service.api.ApiServer;
import example.service.api.MerchantRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The merchant jobs (list, detail, reviews, writing one, search, settle-in) and the food comment. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    private ApiServer server;

    @Before
    public void startBackend() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The shop names that the list shows, in order. */
    private static List<String> rows(Activity screen, int listId) {
        ListView list = ((PullToRefreshListView) screen.findViewById(listId)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.melletix.android.chenssh.model.Merchant) {
                names.add(((com.melletix.android.chenssh.model.Merchant) item).getShop_name());
            }
        }
        return names;
    }

    /** Taps the list row that shows the shop and returns the screen it opens. */
    private static Activity tapRow(Activity screen, int listId, String shop) throws InterruptedException {
        ListView list = ((PullToRefreshListView) screen.findViewById(listId)).getRefreshableView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.melletix.android.chenssh.model.Merchant
                    && ((com.melletix.android.chenssh.model.Merchant) item).getShop_name().equals(shop)) {
                list.performItemClick(null, i, i);
                return follow(screen);
            }
        }
        throw new AssertionError("no row " + shop);
    }

    /** Taps the row of the list in the popup that is showing. */
    private static void choose(int listId, int row) throws InterruptedException {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(listId);
        list.performItemClick(null, row, row);
        idleUntil(() -> false, 2);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Two photos in the phone's Pictures folder, where the picker stand-ins find them. */
    static void twoPhotos() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (String name : new String[]{"shop1.png", "shop2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** The JavaScript bridge that MainActivity's home page registered, as the H5 page calls it. */
    static HomeJavaScriptInterface bridge(MainActivity main) {
        WebView page = find(main.getWindow().getDecorView(), WebView.class);
        return (HomeJavaScriptInterface) shadowOf(page).getJavascriptInterface("android");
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

    private static Activity detail(String id) throws InterruptedException {
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("id", id));
        idleUntil(() -> !text(detail, R.id.text_merchant_detail_name).isEmpty(), 20);
        return detail;
    }

    /** The reviews that the screen's list shows, by their text. */
    private static List<MerchantEvaluate.Evaluate> reviews(Activity screen) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lv_merchant_evaluate)).getRefreshableView();
        List<MerchantEvaluate.Evaluate> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof MerchantEvaluate.Evaluate) {
                shown.add((MerchantEvaluate.Evaluate) list.getAdapter().getItem(i));
            }
        }
        return shown;
    }

    /** The merchant list in a plain activity, as nothing in the app hosts it. */
    private static Activity merchantList() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new MerchantFragment()).commitNow();
        idleUntil(() -> rows(host, R.id.lv_merchant_fragment).size() == 3, 20);
        return host;
    }

    @Test
    public void merchantListFiltersByCategorySortAndDistanceAndOpensTheDetail() throws Exception {
        Steps.launch();
        Activity host = merchantList();
        assertEquals(List.of("江边火锅", "北山小吃", "江边星光KTV"), rows(host, R.id.lv_merchant_fragment));
        assertTrue(text(host, R.id.text_merchant_location).contains("北山大道"));

        tap(host, R.id.rl_merchant_fragment_classify);
        choose(R.id.lv_merchant_popup_left, 1);
        choose(R.id.lv_merchant_popup_right, 2);
        idleUntil(() -> rows(host, R.id.lv_merchant_fragment).size() == 1, 20);
        assertEquals("小吃", text(host, R.id.text_merchant_fragment_classify));
        assertEquals(List.of("北山小吃"), rows(host, R.id.lv_merchant_fragment));

        tap(host, R.id.rl_merchant_fragment_classify);
        choose(R.id.lv_merchant_popup_left, 1);
        choose(R.id.lv_merchant_popup_right, 0);
        tap(host, R.id.rl_merchant_fragment_sort);
        choose(R.id.lv_merchant_popup, 3);
        idleUntil(() -> rows(host, R.id.lv_merchant_fragment).size() == 2, 20);
        assertEquals("人均最低", text(host, R.id.text_merchant_fragment_sort));
        assertEquals(List.of("北山小吃", "江边火锅"), rows(host, R.id.lv_merchant_fragment));

        tap(host, R.id.rl_merchant_fragment_location);
        choose(R.id.lv_merchant_popup, 1);
        idleUntil(() -> rows(host, R.id.lv_merchant_fragment).size() == 1, 20);
        assertEquals(List.of("江边火锅"), rows(host, R.id.lv_merchant_fragment));

        Activity detail = tapRow(host, R.id.lv_merchant_fragment, "江边火锅");
        idleUntil(() -> text(detail, R.id.text_merchant_detail_name).equals("江边火锅"), 20);
        assertEquals("江边火锅", text(detail, R.id.text_merchant_detail_name));
    }
    @Test
    public void merchantDetailDialsShowsTheMapAndOpensANearbyShop() throws Exception {
        Steps.launch();
        Activity detail = tapRow(merchantList(), R.id.lv_merchant_fragment, "北山小吃");
        idleUntil(() -> text(detail, R.id.text_merchant_detail_name).equals("北山小吃"), 20);
        assertEquals("万州区北山大道66号", text(detail, R.id.text_merchant_detail_location));
        assertEquals("营业时间 : 07:00-20:00", text(detail, R.id.text_merchant_detail_time));
        assertEquals("查看全部1条评价", text(detail, R.id.text_merchant_detail_more_comment));
        assertEquals(4.0f, ((RatingBar) detail.findViewById(R.id.image_item_merchant_star)).getRating(), 0.01);

        tap(detail, R.id.ll_merchant_detail_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02358000202", dial.getDataString());

        tap(detail, R.id.ll_merchant_detail_location);
        Activity map = follow(detail);
        assertEquals("北山小吃", text(map, R.id.text_map_name));
        assertEquals("万州区北山大道66号", text(map, R.id.text_map_addr));
        assertEquals(30.825, Double.parseDouble(map.getIntent().getStringExtra("latitude")), 0.0001);

        ListView near = detail.findViewById(R.id.lv_merchant_detail_near_merchant);
        assertEquals(2, near.getAdapter().getCount());
        assertEquals("江边火锅", ((com.melletix.android.chenssh.model.Merchant) near.getAdapter().getItem(0)).getShop_name());
        near.performItemClick(null, 0, 0);
        Activity other = follow(detail);
        assertTrue(detail.isFinishing());
        idleUntil(() -> text(other, R.id.text_merchant_detail_name).equals("江边火锅"), 20);
        assertEquals("江边火锅", text(other, R.id.text_merchant_detail_name));
    }

    @Test
    public void merchantReviewsShowAllWithPicturesAndLowScoreTabs() throws Exception {
        Steps.launch();
        Activity detail = detail("201");
        tap(detail, R.id.text_merchant_detail_more_comment);
        Activity reviews = follow(detail);
        idleUntil(() -> reviews(reviews).size() == 2, 20);
        assertEquals("全部(2)", text(reviews, R.id.rb_merchant_evaluate_1));
        assertEquals("有图(1)", text(reviews, R.id.rb_merchant_evaluate_2));
        assertEquals("低分(1)", text(reviews, R.id.rb_merchant_evaluate_3));
        assertEquals("4.5分", text(reviews, R.id.text_merchant_evaluate_score));

        tap(reviews, R.id.rb_merchant_evaluate_2);
        idleUntil(() -> reviews(reviews).size() == 1, 20);
        assertEquals(2, reviews(reviews).get(0).getPictures().size());
        tap(reviews, R.id.rb_merchant_evaluate_3);
        idleUntil(() -> reviews(reviews).get(0).getPictures().isEmpty(), 20);
        assertEquals("周末排队太久，等了一个小时。", reviews(reviews).get(0).getContent());
        tap(reviews, R.id.rb_merchant_evaluate_1);
        assertEquals(2, reviews(reviews).size());
    }

    @Test
    public void writingAReviewWithTwoPhotosShowsItFirst() throws Exception {
        twoPhotos();
        logIn(Steps.launch(), "13800000001", "river101");
        Activity detail = detail("201");
        tap(detail, R.id.rl_merchant_detail_comment);
        Activity write = follow(detail);
        assertEquals("江边火锅", text(write, R.id.text_top_title));

        tap(write, R.id.text_top_title_right);
        assertEquals("请输入评价内容", toast());

        tap(write, R.id.ll_merchant_publish_picture);
        Activity picker = follow(write);
        Steps.returnResult(picker, write);
        ((RatingBar) write.findViewById(R.id.rating_merchant_publish_star)).setRating(4);
        type(write, R.id.edit_merchant_publish_content, "鸳鸯锅很实惠，毛肚脆嫩，服务员也很热情周到。");
        tap(write, R.id.text_top_title_right);
        idleUntil(write::isFinishing, 30);
        assertEquals("发表评价成功", toast());

        tap(detail, R.id.text_merchant_detail_more_comment);
        Activity reviews = follow(detail);
        idleUntil(() -> reviews(reviews).size() == 3, 20);
        MerchantEvaluate.Evaluate mine = reviews(reviews).get(0);
        assertEquals("江边人", mine.getUser_account());
        assertEquals("4", mine.getMark());
        assertEquals(2, mine.getPictures().size());
        assertEquals("全部(3)", text(reviews, R.id.rb_merchant_evaluate_1));
    }

    @Test
    public void merchantSearchListsMatchesOpensOneAndShowsNothingForNoMatch() throws Exception {
        Steps.launch();
        Activity search = open(MerchantSearchActivity.class);
        type(search, R.id.edit_merchant_search_content, "江边");
        tap(search, R.id.text_merchant_search_done);
        Activity result = follow(search);
        idleUntil(() -> rows(result, R.id.lv_merchant_merchant_result).size() == 2, 20);
        assertEquals(List.of("江边火锅", "江边星光KTV"), rows(result, R.id.lv_merchant_merchant_result));

        Activity detail = tapRow(result, R.id.lv_merchant_merchant_result, "江边星光KTV");
        idleUntil(() -> text(detail, R.id.text_merchant_detail_name).equals("江边星光KTV"), 20);
        assertEquals("江边星光KTV", text(detail, R.id.text_merchant_detail_name));

        type(result, R.id.edit_merchant_search_content, "茶楼");
        tap(result, R.id.text_merchant_search_done);
        idleUntil(() -> false, 3);
        assertTrue(rows(result, R.id.lv_merchant_merchant_result).isEmpty());
    }

    @Test
    public void foodCommentFromTheH5PageIsKeptForThatShop() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, "13800000001", "river101");
        bridge(main).openNative("1", "{\"id\":\"202\",\"name\":\"北山小吃\"}");
        Activity write = follow(main);
        assertEquals("北山小吃", text(write, R.id.text_top_title));
        ((RatingBar) write.findViewById(R.id.rating_merchant_publish_star)).setRating(5);
        type(write, R.id.edit_merchant_publish_content, "炸酱面和格格都很地道，早上来吃最合适了。");
        tap(write, R.id.text_top_title_right);
        idleUntil(write::isFinishing, 30);
        assertEquals("发表评价成功", toast());

        Activity reviews = open(new Intent(main, MerchantEvaluateActivity.class).putExtra("id", "202"));
        idleUntil(() -> reviews(reviews).size() == 2, 20);
        assertEquals("炸酱面和格格都很地道，早上来吃最合适了。", reviews(reviews).get(0).getContent());
    }
}
