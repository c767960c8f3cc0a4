/*
 * Inflates each layout in ITEM_LAYOUTS under the app theme, in an application that Robolectric
 * runs, so a layout whose XML or custom view classes cannot be built fails in a unit test. The
 * single test walks the array in order with one shared parent and one context. It reports the
 * failing layout by its resource entry name. The annotation sets a plain Application, so the
 * test's context is that class rather than any application class the project declares.
 */
package com.melletix.android.chenssh.view.adapter;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melletix.android.chenssh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every adapter's item layout inflates, custom views included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemLayoutsTest {

    /**
     * The item layouts the test inflates; a layout missing from this array is never inflated here,
     * and a repeated entry is simply inflated again.
     */
    private static final int[] ITEM_LAYOUTS = {
            R.layout.bendi_item,
            R.layout.fuli_item,
            R.layout.gv_filter_image,
            R.layout.house_item,
            R.layout.item_message_center,
            R.layout.item_my_topic,
            R.layout.item_my_wallet,
            R.layout.item_news_comment,
            R.layout.item_news_fragment,
            R.layout.item_posts_picture,
            R.layout.item_score_record,
            R.layout.item_search_friend,
            R.layout.item_search_history,
            R.layout.item_search_key_word,
            R.layout.item_search_posts,
            R.layout.item_send_message,
            R.layout.item_topic_name,
            R.layout.item_visitor_record,
            R.layout.item_welfare_event,
            R.layout.layout_address_item,
            R.layout.lottery_item,
            R.layout.market_item,
            R.layout.news_del_comment_item,
            R.layout.news_detail_ad_item,
            R.layout.news_detail_more_item,
            R.layout.recycle_addr_name_item,
            R.layout.recycle_all_watching_item,
            R.layout.recycle_buy_goods_item,
            R.layout.recycle_comment_item,
            R.layout.recycle_coupon_item,
            R.layout.recycle_evaluate_item,
            R.layout.recycle_fill_in_item,
            R.layout.recycle_invalide_item,
            R.layout.recycle_my_evaluation_item,
            R.layout.recycle_order_details_item,
            R.layout.recycle_order_item,
            R.layout.recycle_order_list_item,
            R.layout.recycle_order_record_item,
            R.layout.recycle_order_toking,
            R.layout.recycle_pindan_item,
            R.layout.recycle_select_type_item,
            R.layout.recycle_shop_commodity_item,
            R.layout.recycle_shopping_cart_item,
            R.layout.recycle_source_area_content_item,
            R.layout.recycle_view_logistics_item,
            R.layout.recycler_order_toking_state,
            R.layout.shop_item,
            R.layout.shop_store_item,
            R.layout.sub_index_list_item,
            R.layout.subject_item,
            R.layout.zhaopin_item,
            R.layout.zixun_item,
            R.layout.item_sort_city,
            R.layout.item_find_header,
            R.layout.item_find_recycle,
            R.layout.item_topic_recycle,
            R.layout.item_topic_header,
            R.layout.item_grid_title,
            R.layout.item_near_person,
            R.layout.item_area_name,
            R.layout.item_task_sub,
            R.layout.item_task_mark,
            R.layout.item_task_record,
            R.layout.item_life_show,
            R.layout.item_commodity_type,
            R.layout.item_merchant,
            R.layout.item_merchant_evaluate,
            R.layout.item_merchant_popup,
            R.layout.item_text_recycle,
            R.layout.item_system_notice,
            R.layout.recycle_goods_parameter_item,
            R.layout.recycle_search_home_item,
            R.layout.recycle_subsidy_item,
            R.layout.item_my_topic_name,
            R.layout.item_topic_user,
            R.layout.item_posts_comment,
            R.layout.item_about_me,
            R.layout.item_connection,
            R.layout.item_choose_interest,
            R.layout.item_level
    };

    @Test
    public void everyItemLayoutInflates() {
        // Robolectric's application context, the one the resources and inflater in the loop come
        // from.
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before any inflation, so theme attribute references in the layouts and
        // in views that read the theme resolve against AppTheme rather than the platform default.
        context.setTheme(R.style.AppTheme);
        // The parent only supplies layout params for reading each root's layout_width and
        // layout_height; with attachToRoot false nothing is added to it, so one parent serves
        // every layout.
        FrameLayout parent = new FrameLayout(context);
        // The first failure stops the loop, so layouts after it are not checked in that run.
        for (int layout : ITEM_LAYOUTS) {
            // The message is the entry name, for example "house_item" for R.layout.house_item. An
            // inflation error usually surfaces as a thrown InflateException, which fails the test
            // before assertNotNull is reached.
            assertNotNull(context.getResources().getResourceEntryName(layout),
                    LayoutInflater.from(context).inflate(layout, parent, false));
        }
    }
}
