/*
 * Robolectric tests that drive the merchant list, detail, review, search and settle-in screens and
 * the house and flea-market publish forms against an ApiServer started fresh for each test. Each
 * test moves between screens with the Steps helpers (open, follow, tap, type, idleUntil, toast)
 * and waits on visible state rather than fixed delays where it can. The private helpers read list
 * adapters, work the popups, lay out the photo grids and fill the shared house form. Results are
 * checked twice: on screen, and in what MerchantRoutes.published recorded for an API path.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import static com.melletix.android.chenssh.Steps.bridge;
import static com.melletix.android.chenssh.Steps.find;
import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.logIn;
import static com.melletix.android.chenssh.Steps.open;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.text;
import static com.melletix.android.chenssh.Steps.toast;
import static com.melletix.android.chenssh.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.melletix.android.chenssh.view.activity.house.HouseRentalActivity;
import com.melletix.android.chenssh.view.activity.house.SaleSecondhouseActivity;
import com.melletix.android.chenssh.view.fragment.MerchantFragment;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import cc.dagger.photopicker.PhotoPickerActivity;

import example.service.api.ApiServer;
import example.service.api.MerchantRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The merchant jobs (list, detail, reviews, writing one, search, settle-in) and the food comment. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    /**
     * Backend for the current test; set in startBackend and stopped in stopBackend, so no test
     * shares one with another.
     */
    private ApiServer server;

    @Before
    public void startBackend() throws Exception {
        // Called before the server starts, so each test's app state is set up by Steps.newProcess
        // before ApiServer.start gives it a backend.
        Steps.newProcess();
        server = ApiServer.start();
    }

    @After
    public void stopBackend() {
        // JUnit runs @After whether the test passed or threw, so every server started in
        // startBackend is stopped.
        server.stop();
    }

    /** The shop names that the list shows, in order. */
    private static List<String> rows(Activity screen, int listId) {
        // The PullToRefreshListView wraps the real ListView. Adapter items that are not Merchant
        // objects are skipped, so the result counts only shop rows, which is why the tests can
        // compare sizes such as 3 or 1 directly.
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
                // The click passes a null view and uses the adapter position as both position and
                // id. follow then returns the screen the click started; if no row carries the shop
                // name, the AssertionError names the shop.
                list.performItemClick(null, i, i);
                return follow(screen);
            }
        }
        throw new AssertionError("no row " + shop);
    }

    /** The texts of the form row that holds the picker, as the user reads them. */
    private static String pickerRow(Activity form, int id) {
        // Every child of the picker's parent is cast to TextView, so a row holding any other view
        // would throw ClassCastException. Each text is followed by '|': a label and a placeholder
        // give, for example, "商家分类|请选择|".
        ViewGroup row = (ViewGroup) form.findViewById(id).getParent();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            texts.append(((TextView) row.getChildAt(i)).getText()).append('|');
        }
        return texts.toString();
    }

    /** Taps the row of the list in the popup that is showing. */
    private static void choose(int listId, int row) throws InterruptedException {
        // Only the most recently shown popup is read, so this must be called straight after the
        // tap that shows it. Chained calls such as left list then right list each reach the popup
        // that is current at that moment.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(listId);
        list.performItemClick(null, row, row);
        // Gives the click's work time to run before the caller reads the list or taps again.
        idle(2);
    }

    /** Two photos in the phone's Pictures folder, where the picker stand-ins find them. */
    private static void twoPhotos() throws Exception {
        // mkdirs creates the Pictures folder if it is absent so the file writes succeed. Each file
        // is a 40 by 30 ARGB PNG, and try-with-resources closes every stream before the app reads
        // the folder.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (String name : new String[]{"shop1.png", "shop2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
    /**
     * Opens the detail screen for the shop id and returns only once the name view is non-empty,
     * which shows the shop's data has arrived.
     */
    private static Activity detail(String id) throws InterruptedException {
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("id", id));
        idleUntil(() -> !text(detail, R.id.text_merchant_detail_name).isEmpty(), 20);
        return detail;
    }

    /** The reviews that the screen's list shows, by their text. */
    private static List<MerchantEvaluate.Evaluate> reviews(Activity screen) {
        // Same adapter walk as rows, but keeps the review objects themselves so tests can check
        // pictures, marks and content.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lv_merchant_evaluate)).getRefreshableView();
        List<MerchantEvaluate.Evaluate> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof MerchantEvaluate.Evaluate) {
                shown.add((MerchantEvaluate.Evaluate) list.getAdapter().getItem(i));
            }
        }
        return shown;
    }

    /** Taps the add-photo cell of the form's picture grid; the picker stand-in hands back the two photos. */
    private static void addPhotos(Activity form) throws InterruptedException {
        RecyclerView grid = form.findViewById(R.id.recycle_publish);
        // A RecyclerView creates its child views only when laid out, so the grid is measured at
        // 1080 wide with at most 2000 high and laid out before getChildAt is used. The last child
        // is the add cell; with two photos returned, the item count goes from 1 to 3, which is
        // what the wait checks.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        idleUntil(() -> grid.getAdapter().getItemCount() == 3, 10);
    }

    /** The house form (rental, second-hand or storefront), logged in, filled up to its release button. */
    private static void fillHouseForm(Activity form, String title) throws InterruptedException {
        // The form's scroll view becomes visible once it has loaded, so typing before that point
        // would reach an unready form.
        idleUntil(() -> form.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE, 20);
        type(form, R.id.edit_publish_title, title);
        type(form, R.id.edit_publish_content, "南北通透，家电齐全，拎包入住。");
        // The area picker is three screens deep. On each level the test waits for two rows, taps
        // the first, and follows to the next screen.
        tap(form, R.id.edit_area);
        Activity top = follow(form);
        idleUntil(() -> ((ListView) top.findViewById(R.id.listView)).getCount() == 2, 20);
        ((ListView) top.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Activity district = follow(top);
        idleUntil(() -> ((ListView) district.findViewById(R.id.listView)).getCount() == 2, 20);
        ((ListView) district.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Activity street = follow(district);
        idleUntil(() -> ((ListView) street.findViewById(R.id.listView)).getCount() == 2, 20);
        ((ListView) street.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // After the third pick all three picker screens are finishing and the form shows the
        // chosen street, so the form is back in front.
        assertTrue(top.isFinishing() && district.isFinishing() && street.isFinishing());
        assertEquals("高笋塘街道", text(form, R.id.edit_area));
        type(form, R.id.edit_area_name, "江南名苑");
        type(form, R.id.edit_addr, "江南大道18号");
        type(form, R.id.edit_price, "1200");
        type(form, R.id.edit_user_name, "江边人");
        type(form, R.id.edit_phone, "13800000001");
        // Tapping the intermediary button and the location field sets the user type and address
        // that the house tests later read from the published record.
        tap(form, R.id.btn_intermediary);
        tap(form, R.id.text_publish_location);
        addPhotos(form);
    }

    /** Releases the form and returns what the stand-in kept at the path. */
    private static JsonObject release(Activity form, String path) throws InterruptedException {
        // Waits up to 30 for the form to finish, then checks the success toast. Exactly one record
        // must sit at the path, made by logged-in user 101, and its pic field must split on commas
        // into 2 entries, one for each photo from addPhotos.
        tap(form, R.id.btn_release);
        idleUntil(form::isFinishing, 30);
        assertEquals("发布成功", toast());
        JsonArray kept = MerchantRoutes.published(path);
        assertEquals(1, kept.size());
        JsonObject item = kept.get(0).getAsJsonObject();
        assertEquals("101", item.get("user_id").getAsString());
        assertEquals(2, item.get("pic").getAsString().split(",").length);
        return item;
    }

    /** Logged in on MainActivity, with two photos on the phone for the forms. */
    private static MainActivity loggedInWithPhotos() throws Exception {
        // The photos are written before the app starts, so they already exist when any form's
        // picker reads the folder.
        twoPhotos();
        MainActivity main = Steps.launch();
        logIn(main, "13800000001", "river101");
        return main;
    }

    private static void assertStarted(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, so this
        // checks the first start not yet taken by an earlier call.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** The floor plan's row in the form's choice dialog. */
    private static void chooseFloorPlan(Activity form, int row) throws InterruptedException {
        // The floor-plan field opens a dialog rather than a popup, so its list is found through
        // the latest dialog.
        tap(form, R.id.edit_huxing);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, row, row);
    }

    /**
     * The merchant list in a plain activity, as nothing in the app hosts it, once its rows and its
     * categories have come (a category popup opened before them stays empty).
     */
    private static Activity merchantList() throws Exception {
        // The fragment is added to android.R.id.content of a bare Activity. commitNow runs the
        // transaction at once, so the fragment's views exist before the wait begins.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MerchantFragment fragment = new MerchantFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // classifyPopupWindow is private, so reflection reads it. The wait needs both the 3 rows
        // and a non-null popup; the lambda cannot throw checked exceptions, so
        // IllegalAccessException is wrapped in an AssertionError.
        Field categories = MerchantFragment.class.getDeclaredField("classifyPopupWindow");
        categories.setAccessible(true);
        idleUntil(() -> {
            try {
                return rows(host, R.id.lv_merchant_fragment).size() == 3 && categories.get(fragment) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 20);
        return host;
    }

    @Test
    public void merchantListFiltersByCategorySortAndDistanceAndOpensTheDetail() throws Exception {
        // The app is launched first, though this test works in the bare host from merchantList and
        // does not use the returned activity.
        Steps.launch();
        Activity host = merchantList();
        assertEquals(List.of("江边火锅", "北山小吃", "江边星光KTV"), rows(host, R.id.lv_merchant_fragment));
        assertTrue(text(host, R.id.text_merchant_location).contains("北山大道"));

        // Left row 1 picks a category group and right row 2 picks the snack category inside it,
        // which narrows the 3 rows to 1 and sets the category label.
        tap(host, R.id.rl_merchant_fragment_classify);
        choose(R.id.lv_merchant_popup_left, 1);
        choose(R.id.lv_merchant_popup_right, 2);
        idleUntil(() -> rows(host, R.id.lv_merchant_fragment).size() == 1, 20);
        assertEquals("小吃", text(host, R.id.text_merchant_fragment_classify));
        assertEquals(List.of("北山小吃"), rows(host, R.id.lv_merchant_fragment));

        // Right row 0 widens the category again. Sort row 3 then orders by lowest spend per
        // person, leaving two rows with the cheaper shop first.
        tap(host, R.id.rl_merchant_fragment_classify);
        choose(R.id.lv_merchant_popup_left, 1);
        choose(R.id.lv_merchant_popup_right, 0);
        tap(host, R.id.rl_merchant_fragment_sort);
        choose(R.id.lv_merchant_popup, 3);
        idleUntil(() -> rows(host, R.id.lv_merchant_fragment).size() == 2, 20);
        assertEquals("人均最低", text(host, R.id.text_merchant_fragment_sort));
        assertEquals(List.of("北山小吃", "江边火锅"), rows(host, R.id.lv_merchant_fragment));

        // The location popup's row 1 limits by distance, leaving only the hot-pot shop.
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

        // The phone row starts an ACTION_DIAL intent with a tel: URI holding the shop's number,
        // checked here straight from the started-activity queue.
        tap(detail, R.id.ll_merchant_detail_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02358000202", dial.getDataString());

        tap(detail, R.id.ll_merchant_detail_location);
        Activity map = follow(detail);
        assertEquals("北山小吃", text(map, R.id.text_map_name));
        assertEquals("万州区北山大道66号", text(map, R.id.text_map_addr));
        // The map screen gets latitude as a String extra, so it is parsed before the comparison,
        // with 0.0001 tolerance.
        assertEquals(30.825, Double.parseDouble(map.getIntent().getStringExtra("latitude")), 0.0001);

        ListView near = detail.findViewById(R.id.lv_merchant_detail_near_merchant);
        // The nearby list fills after its own request, so its adapter may still be null when the
        // detail name has loaded.
        idleUntil(() -> near.getAdapter() != null, 20);
        assertEquals(2, near.getAdapter().getCount());
        assertEquals("江边火锅", ((com.melletix.android.chenssh.model.Merchant) near.getAdapter().getItem(0)).getShop_name());
        near.performItemClick(null, 0, 0);
        Activity other = follow(detail);
        // Opening a nearby shop finishes the current detail screen, so the new detail replaces it
        // instead of stacking on top.
        assertTrue(detail.isFinishing());
        idleUntil(() -> text(other, R.id.text_merchant_detail_name).equals("江边火锅"), 20);
        assertEquals("江边火锅", text(other, R.id.text_merchant_detail_name));
    }

    @Test
    public void merchantReviewsShowAllWithPicturesAndLowScoreTabs() throws Exception {
        Steps.launch();
        // Shop 201 has two reviews: one with two pictures and one low score, which gives the tab
        // counts 2, 1 and 1.
        Activity detail = detail("201");
        tap(detail, R.id.text_merchant_detail_more_comment);
        Activity reviews = follow(detail);
        idleUntil(() -> reviews(reviews).size() == 2, 20);
        assertEquals("全部(2)", text(reviews, R.id.rb_merchant_evaluate_1));
        assertEquals("有图(1)", text(reviews, R.id.rb_merchant_evaluate_2));
        assertEquals("低分(1)", text(reviews, R.id.rb_merchant_evaluate_3));
        assertEquals("4.5分", text(reviews, R.id.text_merchant_evaluate_score));

        tap(reviews, R.id.rb_merchant_evaluate_2);
        // Each tab reloads the list; the wait for size 1 shows the picture tab's data has replaced
        // the full list.
        idleUntil(() -> reviews(reviews).size() == 1, 20);
        assertEquals(2, reviews(reviews).get(0).getPictures().size());
        tap(reviews, R.id.rb_merchant_evaluate_3);
        // The low-score tab also holds one review, so the wait is on the first review having no
        // pictures rather than on the count.
        idleUntil(() -> reviews(reviews).get(0).getPictures().isEmpty(), 20);
        assertEquals("周末排队太久，等了一个小时。", reviews(reviews).get(0).getContent());
        tap(reviews, R.id.rb_merchant_evaluate_1);
        // No wait here: the all tab must show both reviews right after the tap.
        assertEquals(2, reviews(reviews).size());
    }

    @Test
    public void writingAReviewWithTwoPhotosShowsItFirst() throws Exception {
        loggedInWithPhotos();
        Activity detail = detail("201");
        tap(detail, R.id.rl_merchant_detail_comment);
        Activity write = follow(detail);
        assertEquals("江边火锅", text(write, R.id.text_top_title));

        // Publishing with no text is refused with a toast before any photo or rating is set.
        tap(write, R.id.text_top_title_right);
        assertEquals("请输入评价内容", toast());

        tap(write, R.id.ll_merchant_publish_picture);
        Activity picker = follow(write);
        // The picker screen's result is handed back to the write screen, which is how the two
        // photos in Pictures reach the review.
        Steps.returnResult(picker, write);
        ((RatingBar) write.findViewById(R.id.rating_merchant_publish_star)).setRating(4);
        type(write, R.id.edit_merchant_publish_content, "鸳鸯锅很实惠，毛肚脆嫩，服务员也很热情周到。");
        tap(write, R.id.text_top_title_right);
        idleUntil(write::isFinishing, 30);
        assertEquals("发表评价成功", toast());

        tap(detail, R.id.text_merchant_detail_more_comment);
        Activity reviews = follow(detail);
        // The new review comes first in the list, with the mark kept as the string "4" and both
        // pictures attached, and the total count goes from 2 to 3.
        idleUntil(() -> reviews(reviews).size() == 3, 20);
        MerchantEvaluate.Evaluate mine = reviews(reviews).get(0);
        assertEquals("江边人", mine.getUser_account());
        assertEquals("4", mine.getMark());
        assertEquals(2, mine.getPictures().size());
        assertEquals("全部(3)", text(reviews, R.id.rb_merchant_evaluate_1));
    }

    @Test
    public void nineReviewPhotosFillTheGridUntilFewerArePicked() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        ArrayList<String> nine = new ArrayList<>();
        // Nine photos are written and their absolute paths kept, so the same paths can be handed
        // back later in a picker result.
        for (int i = 0; i < 9; i++) {
            File photo = new File(folder, "dish" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            nine.add(photo.getAbsolutePath());
        }
        Activity write = open(new Intent(RuntimeEnvironment.getApplication(), MerchantPublishEvaluateActivity.class)
                .putExtra("id", "201").putExtra("title", "江边火锅"));
        tap(write, R.id.ll_merchant_publish_picture);
        Steps.returnResult(follow(write), write);
        RecyclerView grid = write.findViewById(R.id.recycle_merchant_publish);
        // With nine photos the grid holds 9 items and no add cell; the count stays 9 after the
        // preview opened from child 8 is closed.
        assertEquals(9, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(8).findViewById(R.id.image_item_posts_picture).performClick();
        Activity preview = follow(write);
        preview.finish();
        Steps.returnResult(preview, write);
        assertEquals(9, grid.getAdapter().getItemCount());

        // The picker hands back two of the nine: the add cell comes back and opens the picker.
        shadowOf(write).receiveResult(new Intent(write, PhotoPickerActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(nine.subList(0, 2))));
        // After two paths come back the grid holds 3 items: two photos and the add cell at index
        // 2, whose tap must start PhotoPickerActivity. It is laid out again first so the new
        // children exist.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(2).findViewById(R.id.image_item_posts_picture).performClick();
        assertEquals(PhotoPickerActivity.class.getName(), Steps.nextIntent(write).getComponent().getClassName());
    }

    @Test
    public void merchantSearchListsMatchesOpensOneAndShowsNothingForNoMatch() throws Exception {
        Steps.launch();
        Activity search = open(MerchantSearchActivity.class);
        // The query matches two of the three shops; both appear in the result screen in list
        // order.
        type(search, R.id.edit_merchant_search_content, "江边");
        tap(search, R.id.text_merchant_search_done);
        Activity result = follow(search);
        idleUntil(() -> rows(result, R.id.lv_merchant_merchant_result).size() == 2, 20);
        assertEquals(List.of("江边火锅", "江边星光KTV"), rows(result, R.id.lv_merchant_merchant_result));

        Activity detail = tapRow(result, R.id.lv_merchant_merchant_result, "江边星光KTV");
        idleUntil(() -> text(detail, R.id.text_merchant_detail_name).equals("江边星光KTV"), 20);
        assertEquals("江边星光KTV", text(detail, R.id.text_merchant_detail_name));

        // The new query runs on the result screen. With no match there is no list change to wait
        // for, so a fixed idle of 3 is used before checking for no rows.
        type(result, R.id.edit_merchant_search_content, "茶楼");
        tap(result, R.id.text_merchant_search_done);
        idle(3);
        assertTrue(rows(result, R.id.lv_merchant_merchant_result).isEmpty());
    }

    @Test
    public void foodCommentFromTheH5PageIsKeptForThatShop() throws Exception {
        MainActivity main = Steps.launch();
        logIn(main, "13800000001", "river101");
        // Action "1" on the bridge opens the review form for the shop id and name in the JSON, so
        // the form title comes from that name.
        bridge(main).openNative("1", "{\"id\":\"202\",\"name\":\"北山小吃\"}");
        Activity write = follow(main);
        assertEquals("北山小吃", text(write, R.id.text_top_title));
        ((RatingBar) write.findViewById(R.id.rating_merchant_publish_star)).setRating(5);
        type(write, R.id.edit_merchant_publish_content, "炸酱面和格格都很地道，早上来吃最合适了。");
        tap(write, R.id.text_top_title_right);
        idleUntil(write::isFinishing, 30);
        assertEquals("发表评价成功", toast());

        Activity reviews = open(new Intent(main, MerchantEvaluateActivity.class).putExtra("id", "202"));
        // Shop 202 goes from one review to two, with the new one first.
        idleUntil(() -> reviews(reviews).size() == 2, 20);
        assertEquals("炸酱面和格格都很地道，早上来吃最合适了。", reviews(reviews).get(0).getContent());
    }

    @Test
    public void settleInApplicationFromTheH5PageIsKeptAndShowsTheSuccessPage() throws Exception {
        twoPhotos();
        MainActivity main = Steps.launch();
        // Action "20" opens the settle-in form; this test does not log in first.
        bridge(main).openNative("20", "{}");
        Activity apply = follow(main);
        assertEquals("商家分类|请选择|", pickerRow(apply, R.id.text_shop_type));
        assertEquals("入驻理由|请选择|", pickerRow(apply, R.id.text_shop_reason));
        // Checks run in a fixed order: shop name, then category, then reason, each with its own
        // toast, so each missing field is reported only after the ones before it are filled.
        tap(apply, R.id.btn_upload);
        assertEquals("请填写商家名称", toast());

        type(apply, R.id.edit_shop_name, "万州烤鱼坊");
        type(apply, R.id.edit_shop_addr, "万州区滨江路12号");
        tap(apply, R.id.btn_upload);
        assertEquals("请选择商家分类", toast());
        tap(apply, R.id.text_shop_type);
        // Category row 1 is stored as parent_id "2" and reason row 0 as its text, as the checks on
        // the record below show.
        choose(R.id.lv_select_popup, 1);
        tap(apply, R.id.btn_upload);
        assertEquals("请选择入驻理由", toast());
        tap(apply, R.id.text_shop_reason);
        choose(R.id.lv_select_popup, 0);
        assertEquals("商家分类|休闲娱乐|", pickerRow(apply, R.id.text_shop_type));
        assertEquals("入驻理由|开新店|", pickerRow(apply, R.id.text_shop_reason));
        type(apply, R.id.edit_shop_contacts, "江边人");
        type(apply, R.id.edit_shop_phone, "13800000001");
        type(apply, R.id.edit_shop_qq, "wx-kaoyu");
        addPhotos(apply);
        tap(apply, R.id.btn_upload);
        // A successful upload opens a page whose url extra holds the success path, and one record
        // is kept at the enter path with both images comma-separated.
        Activity success = follow(apply);
        assertTrue(success.getIntent().getStringExtra("url").contains("shopenter/success"));
        JsonObject kept = MerchantRoutes.published("1/shopenter/enter").get(0).getAsJsonObject();
        assertEquals("2", kept.get("parent_id").getAsString());
        assertEquals("开新店", kept.get("reason").getAsString());
        assertEquals("wx-kaoyu", kept.get("weixinqq").getAsString());
        assertEquals(2, kept.get("imgs").getAsString().split(",").length);
    }

    @Test
    public void houseForRentIsPublishedAsARental() throws Exception {
        MainActivity main = loggedInWithPhotos();
        // House id 5 first starts the rental list screen, which assertStarted checks and takes;
        // openReleseGoods("2") then opens the form that follow returns.
        bridge(main).openNative("5", "{\"id\":\"5\"}");
        assertStarted(main, HouseRentalActivity.class);
        bridge(main).openReleseGoods("2");
        Activity form = follow(main);
        assertEquals("房屋出租", text(form, R.id.text_top_title));
        idleUntil(() -> form.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE, 20);
        // An empty form is refused with the title toast before anything is filled.
        tap(form, R.id.btn_release);
        assertEquals("请输入标题", toast());

        fillHouseForm(form, "江南新区两室一厅出租");
        // Floor plan row 1 shows two rooms and one hall and is sent as house_type "2", while the
        // release type matches the "2" given to openReleseGoods.
        chooseFloorPlan(form, 1);
        assertEquals("两室一厅", text(form, R.id.edit_huxing));
        JsonObject kept = release(form, "1/shop/housepub");
        assertEquals("2", kept.get("type").getAsString());
        assertEquals("2", kept.get("house_type").getAsString());
        assertEquals("500101001", kept.get("area_id").getAsString());
        // user_type "2" comes from tapping the intermediary button, and the address from the
        // location tap in fillHouseForm.
        assertEquals("2", kept.get("user_type").getAsString());
        assertTrue(kept.get("address").getAsString().contains("北山大道"));
    }

    @Test
    public void secondHandHouseIsPublishedWithItsOwnType() throws Exception {
        MainActivity main = loggedInWithPhotos();
        // House id 6 starts the second-hand screen; release type "3" then gives the record type
        // "3" at the same path as rentals.
        bridge(main).openNative("5", "{\"id\":\"6\"}");
        assertStarted(main, SaleSecondhouseActivity.class);
        bridge(main).openReleseGoods("3");
        Activity form = follow(main);
        assertEquals("二手房出售", text(form, R.id.text_top_title));
        fillHouseForm(form, "江南名苑三楼出售");
        chooseFloorPlan(form, 0);
        assertEquals("3", release(form, "1/shop/housepub").get("type").getAsString());
    }

    @Test
    public void storefrontIsPublishedAsTypeFour() throws Exception {
        MainActivity main = loggedInWithPhotos();
        // House id 7 opens the storefront form directly, so follow is used with no assertStarted.
        bridge(main).openNative("5", "{\"id\":\"7\"}");
        Activity form = follow(main);
        assertEquals("门面发布", text(form, R.id.text_top_title));
        fillHouseForm(form, "滨江路临街门面出租");
        // Only the storefront form has a floor-area field; its text is stored as square.
        type(form, R.id.edit_measure_area, "85");
        JsonObject kept = release(form, "1/shop/housepub");
        assertEquals("4", kept.get("type").getAsString());
        assertEquals("85", kept.get("square").getAsString());
    }

    @Test
    public void fleaMarketItemIsPublishedInTheChosenCategory() throws Exception {
        MainActivity main = loggedInWithPhotos();
        // With a group_id the first screen opened already shows a category as chosen; the form
        // from openReleseGoods("1") still starts empty and refuses a release with no title.
        bridge(main).openNative("5", "{\"id\":\"4\",\"group_id\":\"1\"}");
        Activity grouped = follow(main);
        assertEquals("已选择分类", text(grouped, R.id.text_commodity_type));
        bridge(main).openReleseGoods("1");
        Activity form = follow(main);
        tap(form, R.id.btn_release);
        assertEquals("请输入标题", toast());

        type(form, R.id.edit_publish_title, "九成新平板电脑");
        type(form, R.id.edit_publish_content, "用了半年，屏幕无划痕，送保护套。");
        tap(form, R.id.text_commodity_type);
        Activity kinds = follow(form);
        ListView list = ((PullToRefreshListView) kinds.findViewById(R.id.pull_commodity_type)).getRefreshableView();
        idleUntil(() -> list.getAdapter().getCount() >= 2, 20);
        // The category list returns its choice through returnResult; the form shows the category's
        // name and the record keeps fl_id "2".
        list.performItemClick(null, 2, 2);
        Steps.returnResult(kinds, form);
        assertEquals("数码", text(form, R.id.text_commodity_type));
        type(form, R.id.edit_price, "900");
        type(form, R.id.edit_user_name, "江边人");
        type(form, R.id.edit_phone, "13800000001");
        tap(form, R.id.text_publish_location);
        addPhotos(form);
        JsonObject kept = release(form, "1/shop/fleapub");
        assertEquals("2", kept.get("fl_id").getAsString());
        assertEquals("900", kept.get("price").getAsString());
    }

    @Test
    public void anUnknownShopAndAReviewWithoutStarsAreRefused() throws Exception {
        logIn(Steps.launch(), "13800000001", "river101");
        // Shop id 999 gives a not-found toast, and the name view stays empty because no data
        // arrives.
        Activity missing = open(new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("id", "999"));
        idleUntil(() -> "店铺不存在".equals(toast()), 20);
        assertEquals("店铺不存在", toast());
        assertEquals("", text(missing, R.id.text_merchant_detail_name));

        Activity write = open(new Intent(RuntimeEnvironment.getApplication(), MerchantPublishEvaluateActivity.class)
                .putExtra("id", "202").putExtra("title", "北山小吃"));
        // The text is long enough that the missing rating is the only reason for refusal.
        type(write, R.id.edit_merchant_publish_content, "没有打分的评价也写够了十五个字吧。");
        tap(write, R.id.text_top_title_right);
        idleUntil(() -> "请为商家打分".equals(toast()), 20);
        assertEquals("请为商家打分", toast());
        // The refused form stays open and no popup is showing, and shop 202 still lists its single
        // existing review.
        assertFalse(write.isFinishing());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Activity reviews = open(new Intent(RuntimeEnvironment.getApplication(), MerchantEvaluateActivity.class).putExtra("id", "202"));
        idleUntil(() -> !reviews(reviews).isEmpty(), 20);
        assertEquals(1, reviews(reviews).size());
    }
}
