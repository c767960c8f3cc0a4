/*
 * Wires GoodsDetailsActivity's fields and click handling to the views of the layout passed in as
 * source, and later detaches them. The constructor looks up each view by id, casts it to the
 * field's declared type, assigns it to the target, and attaches a DebouncingOnClickListener to
 * every clickable one. Every listener forwards to the same target.onClick, so that method must
 * tell the views apart by id. Each view that gets a listener is also kept in one of the private
 * view* fields. unbind uses those fields to remove the listeners, clears every target field, and
 * can run only once per binding.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.shop.MyScrollView;

/**
 * Binds an activity of type T, so the same binding also fills the inherited fields of a
 * GoodsDetailsActivity subclass; only the views listed here are touched.
 */
public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
    /**
     * Target whose fields are filled and cleared. It is set to null at the end of unbind, and
     * unbind uses that null as its already-unbound marker.
     */
    protected T target;

    /**
     * Each view* field below holds a view that has a click listener attached, so unbind can remove
     * that listener. Views that are only assigned to target fields, without a listener, get no
     * field here. There is one field per setOnClickListener call in the constructor, and each must
     * be cleared in unbind.
     */
    private View view2131624224;

    private View view2131624309;

    private View view2131624310;

    private View view2131624286;

    private View view2131624290;

    private View view2131624305;

    private View view2131624306;

    private View view2131624307;

    private View view2131624282;

    private View view2131624280;

    private View view2131624293;

    private View view2131625148;

    private View view2131624314;

    private View view2131624313;

    private View view2131624312;

    private View view2131624297;

    private View view2131624302;

    private View view2131624300;

    private View view2131624271;

    /**
     * Must run on the UI thread after the activity's content view exists, because every lookup
     * goes through source. Lookups happen in order, so the first id missing from the layout stops
     * the binding at that point with an exception. Fields assigned before it stay set, and any
     * later fields and listeners are never bound.
     */
    @UiThread
    public GoodsDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one step. The quoted description
        // is used only in the exception message when the id is absent or the view has another
        // type.
        target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", ConvenientBanner.class);
        // For views that need both a field and a listener, the lookup and the cast are split. This
        // lets the same View reference be kept for the listener. The description names both the
        // field and the method, so a failure message points to both uses.
        view = Utils.findRequiredView(source, R.id.image_return, "field 'imageReturn' and method 'onClick'");
        target.imageReturn = Utils.castView(view, R.id.image_return, "field 'imageReturn'", ImageView.class);
        view2131624224 = view;
        // DebouncingOnClickListener uses one flag shared by all its instances. After a click is
        // delivered, further clicks on any bound view are ignored until the main thread next runs
        // the posted reset. A rapid double tap on, for example, image_return and then image_home
        // yields only the first onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_home, "field 'imageHome' and method 'onClick'");
        target.imageHome = Utils.castView(view, R.id.image_home, "field 'imageHome'", ImageView.class);
        view2131624309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onClick'");
        target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
        view2131624310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The plain fields from here on have no listener. They are cleared in unbind but need no
        // view* field.
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        target.textFreight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'textFreight'", TextView.class);
        target.textMarketingNum = Utils.findRequiredViewAsType(source, R.id.text_marketing_num, "field 'textMarketingNum'", TextView.class);
        target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
        target.linearGoodsDetails = Utils.findRequiredViewAsType(source, R.id.linear_goods_details, "field 'linearGoodsDetails'", LinearLayout.class);
        target.textPindanPrompt = Utils.findRequiredViewAsType(source, R.id.text_pindan_prompt, "field 'textPindanPrompt'", TextView.class);
        target.recyclePindan = Utils.findRequiredViewAsType(source, R.id.recycle_pindan, "field 'recyclePindan'", RecyclerView.class);
        // btnOpenGroup and the other clickable fields below follow the same four steps: find,
        // cast, keep in a view* field, attach a listener forwarding to onClick.
        view = Utils.findRequiredView(source, R.id.btn_open_group, "field 'btnOpenGroup' and method 'onClick'");
        target.btnOpenGroup = Utils.castView(view, R.id.btn_open_group, "field 'btnOpenGroup'", Button.class);
        view2131624286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageCity = Utils.findRequiredViewAsType(source, R.id.image_city, "field 'imageCity'", ImageView.class);
        target.textCityName = Utils.findRequiredViewAsType(source, R.id.text_city_name, "field 'textCityName'", TextView.class);
        target.textGoodsNum = Utils.findRequiredViewAsType(source, R.id.text_goods_num, "field 'textGoodsNum'", TextView.class);
        target.textEvauadeNum = Utils.findRequiredViewAsType(source, R.id.text_evauade_num, "field 'textEvauadeNum'", TextView.class);
        // The field name and the id differ here: rlEvauate is bound to relative_goods_evauade. The
        // description string carries the field name, so search by that when tracing errors.
        view = Utils.findRequiredView(source, R.id.relative_goods_evauade, "field 'rlEvauate' and method 'onClick'");
        target.rlEvauate = Utils.castView(view, R.id.relative_goods_evauade, "field 'rlEvauate'", RelativeLayout.class);
        view2131624290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recycleEvauade = Utils.findRequiredViewAsType(source, R.id.recycle_evauade, "field 'recycleEvauade'", RecyclerView.class);
        target.recycleAllWatching = Utils.findRequiredViewAsType(source, R.id.recycle_all_watching, "field 'recycleAllWatching'", RecyclerView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.tvXiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tvXiajia'", TextView.class);
        target.textCustomerService = Utils.findRequiredViewAsType(source, R.id.text_customer_service, "field 'textCustomerService'", TextView.class);
        target.imageCustomerService = Utils.findRequiredViewAsType(source, R.id.image_customer_service, "field 'imageCustomerService'", ImageView.class);
        target.textShoppingCart = Utils.findRequiredViewAsType(source, R.id.text_shopping_cart, "field 'textShoppingCart'", TextView.class);
        target.imageShoppingCart = Utils.findRequiredViewAsType(source, R.id.image_shopping_cart, "field 'imageShoppingCart'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.text_input_cart, "field 'textInputCart' and method 'onClick'");
        target.textInputCart = Utils.castView(view, R.id.text_input_cart, "field 'textInputCart'", TextView.class);
        view2131624305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_now_buy, "field 'textNowBuy' and method 'onClick'");
        target.textNowBuy = Utils.castView(view, R.id.text_now_buy, "field 'textNowBuy'", TextView.class);
        view2131624306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.image_go_top, "field 'imageGoTop' and method 'onClick'");
        target.imageGoTop = Utils.castView(view, R.id.image_go_top, "field 'imageGoTop'", ImageView.class);
        view2131624307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textBannerNum = Utils.findRequiredViewAsType(source, R.id.text_banner_num, "field 'textBannerNum'", TextView.class);
        // scrollview is cast to the custom MyScrollView. The layout must declare that exact class
        // or a subclass, or the cast check fails.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
        // allWatching, include_xiajia, viewGoodsSpec and viewGoodsParameter are bound as plain
        // View, so no cast is done. Any widget type in the layout is accepted for them.
        target.allWatching = Utils.findRequiredView(source, R.id.all_watching, "field 'allWatching'");
        view = Utils.findRequiredView(source, R.id.relative_goods_spec, "field 'relativeGoodsSpec' and method 'onClick'");
        target.relativeGoodsSpec = Utils.castView(view, R.id.relative_goods_spec, "field 'relativeGoodsSpec'", RelativeLayout.class);
        view2131624282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llOpenGroup = Utils.findRequiredViewAsType(source, R.id.ll_open_group, "field 'llOpenGroup'", LinearLayout.class);
        target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
        // rlParameter is bound to relative_goods_parameter1, not to a relative_goods_parameter id;
        // the layout must contain that suffixed id.
        view = Utils.findRequiredView(source, R.id.relative_goods_parameter1, "field 'rlParameter' and method 'onClick'");
        target.rlParameter = Utils.castView(view, R.id.relative_goods_parameter1, "field 'rlParameter'", RelativeLayout.class);
        view2131624280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // include_xiajia is found by the id of an included layout's root. The binding fails if the
        // include tag carries no matching id.
        target.include_xiajia = Utils.findRequiredView(source, R.id.include_xiajia, "field 'include_xiajia'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rlTitleAndShare = Utils.findRequiredViewAsType(source, R.id.rl_titleandshare, "field 'rlTitleAndShare'", RelativeLayout.class);
        target.rlTitle1 = Utils.findRequiredViewAsType(source, R.id.relative_title1, "field 'rlTitle1'", RelativeLayout.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.viewGoodsSpec = Utils.findRequiredView(source, R.id.view_goods_spec, "field 'viewGoodsSpec'");
        target.viewGoodsParameter = Utils.findRequiredView(source, R.id.view_goods_parameter, "field 'viewGoodsParameter'");
        target.textIsSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_is_subsidy, "field 'textIsSubsidy'", TextView.class);
        target.textIsYs = Utils.findRequiredViewAsType(source, R.id.tv_is_ys, "field 'textIsYs'", TextView.class);
        // From here on the views are bound for their click only: the target has no field for them.
        // The only reference to each is its view* field, which unbind needs to remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_all_comment, "method 'onClick'");
        view2131624293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id btn is very generic. If the layout contains several views with it,
        // findRequiredView returns whichever one the view tree lookup finds first.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        view2131625148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_share1, "method 'onClick'");
        view2131624314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_home1, "method 'onClick'");
        view2131624313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_return1, "method 'onClick'");
        view2131624312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // more_techan, rl_shop_cart, rl_kefu and relative_share also route to the shared onClick.
        // Handling any of them means adding a case for its id there.
        view = Utils.findRequiredView(source, R.id.more_techan, "method 'onClick'");
        view2131624297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shop_cart, "method 'onClick'");
        view2131624302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'onClick'");
        view2131624300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_share, "method 'onClick'");
        view2131624271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears what the constructor set, in three stages: target fields, then listeners, then the
     * target. Subclass bindings that override this must call super because of CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        // Callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the destroyed activity's views be collected even while the
        // activity object itself is still referenced.
        target.bannerGoods = null;
        target.imageReturn = null;
        target.imageHome = null;
        target.imageShare = null;
        target.textName = null;
        target.textPrice = null;
        target.textFreight = null;
        target.textMarketingNum = null;
        target.textCity = null;
        target.linearGoodsDetails = null;
        target.textPindanPrompt = null;
        target.recyclePindan = null;
        target.btnOpenGroup = null;
        target.imageCity = null;
        target.textCityName = null;
        target.textGoodsNum = null;
        target.textEvauadeNum = null;
        target.rlEvauate = null;
        target.recycleEvauade = null;
        target.recycleAllWatching = null;
        target.text = null;
        target.tvXiajia = null;
        target.textCustomerService = null;
        target.imageCustomerService = null;
        target.textShoppingCart = null;
        target.imageShoppingCart = null;
        target.textInputCart = null;
        target.textNowBuy = null;
        target.linear = null;
        target.imageGoTop = null;
        target.textBannerNum = null;
        target.scrollview = null;
        target.allWatching = null;
        target.relativeGoodsSpec = null;
        target.llOpenGroup = null;
        target.rlWeb = null;
        target.rlParameter = null;
        target.include_xiajia = null;
        target.rlTitle = null;
        target.rlTitleAndShare = null;
        target.rlTitle1 = null;
        target.tvNoComment = null;
        target.llComment = null;
        target.viewGoodsSpec = null;
        target.viewGoodsParameter = null;
        target.textIsSubsidy = null;
        target.textIsYs = null;

        // Each listener closes over the target, so removing it breaks the view-to-activity
        // reference. Every view* field must be non-null here; a binding that stopped part-way in
        // the constructor would throw at the first missing one.
        view2131624224.setOnClickListener(null);
        view2131624224 = null;
        view2131624309.setOnClickListener(null);
        view2131624309 = null;
        view2131624310.setOnClickListener(null);
        view2131624310 = null;
        view2131624286.setOnClickListener(null);
        view2131624286 = null;
        view2131624290.setOnClickListener(null);
        view2131624290 = null;
        view2131624305.setOnClickListener(null);
        view2131624305 = null;
        view2131624306.setOnClickListener(null);
        view2131624306 = null;
        view2131624307.setOnClickListener(null);
        view2131624307 = null;
        view2131624282.setOnClickListener(null);
        view2131624282 = null;
        view2131624280.setOnClickListener(null);
        view2131624280 = null;
        view2131624293.setOnClickListener(null);
        view2131624293 = null;
        view2131625148.setOnClickListener(null);
        view2131625148 = null;
        view2131624314.setOnClickListener(null);
        view2131624314 = null;
        view2131624313.setOnClickListener(null);
        view2131624313 = null;
        view2131624312.setOnClickListener(null);
        view2131624312 = null;
        view2131624297.setOnClickListener(null);
        view2131624297 = null;
        view2131624302.setOnClickListener(null);
        view2131624302 = null;
        view2131624300.setOnClickListener(null);
        view2131624300 = null;
        view2131624271.setOnClickListener(null);
        view2131624271 = null;

        // Cleared last so the guard above trips on any later unbind call.
        this.target = null;
    }
}
