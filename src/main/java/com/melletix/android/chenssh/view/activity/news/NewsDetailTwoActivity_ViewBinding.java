/*
 * Wires the two-part news detail screen: finds the web container, article header, ad, related
 * news, comment lists and video container in an inflated layout, stores twenty-three of them in
 * the activity, and sends clicks from eleven views to its single onClick. The constructor does
 * this in one pass on the UI thread against a layout holding every id, and unbind clears the
 * fields and listeners and may run only once. Six clicked views are also activity fields, so the
 * activity and this binding reference the same instances, and the other five are click sources
 * only.
 */
package com.melletix.android.chenssh.view.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.CustomListView;

/**
 * Binds the article, ad, related news and comment views of NewsDetailTwoActivity, and its eleven
 * click sources.
 */
public class NewsDetailTwoActivity_ViewBinding<T extends NewsDetailTwoActivity> implements Unbinder {
    /**
     * Set to null as the last step of unbind, so null here makes a second unbind throw.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view2131625803;
    private View view2131626330;
    private View view2131625359;
    private View viewRelativeAd;
    private View viewTextShopEnter;
    private View viewTextNewsDetailComment;
    private View viewTextNewsDetailShare;
    private View viewTextFrom1;
    private View viewTextNewsDetailCommentNumber;
    private View viewRelativeAllComment;
    private View viewImageAd;

    /**
     * Each lookup throws IllegalStateException naming the field or method when its id is missing
     * or, for a field, when the view has another type, and construction then stops with earlier
     * fields and listeners already set.
     */
    @UiThread
    public NewsDetailTwoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        // titleRight is found once as a plain View so one instance serves as the field, the kept
        // view and the listener's source, and the same pattern repeats for imageAd, textFrom1,
        // relativeAd, commentNum and relativeComment.
        view = Utils.findRequiredView(source, R.id.image_top_title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = Utils.castView(view, R.id.image_top_title_right, "field 'titleRight'", ImageView.class);
        view2131626330 = view;
        // All eleven listeners call target.onClick, so it must branch on the clicked view's id,
        // and the debouncing base class ignores repeated clicks fired in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Typed as View.class, so this lookup only checks that the id exists and no narrower cast
        // can fail.
        target.view = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view'", View.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_news_detail, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.image_ad, "field 'imageAd' and method 'onClick'");
        target.imageAd = Utils.castView(view, R.id.image_ad, "field 'imageAd'", ImageView.class);
        viewImageAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        // textFrom1 is clickable, while textFrom2, bound just below, is a field only.
        view = Utils.findRequiredView(source, R.id.text_from1, "field 'textFrom1' and method 'onClick'");
        target.textFrom1 = Utils.castView(view, R.id.text_from1, "field 'textFrom1'", TextView.class);
        viewTextFrom1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textFrom2 = Utils.findRequiredViewAsType(source, R.id.text_from2, "field 'textFrom2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_ad, "field 'relativeAd' and method 'onClick'");
        target.relativeAd = Utils.castView(view, R.id.relative_ad, "field 'relativeAd'", RelativeLayout.class);
        viewRelativeAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.listVIewNews = Utils.findRequiredViewAsType(source, R.id.listview_news, "field 'listVIewNews'", CustomListView.class);
        target.listViewComment = Utils.findRequiredViewAsType(source, R.id.listview_comment, "field 'listViewComment'", CustomListView.class);
        target.listViewTop = Utils.findRequiredViewAsType(source, R.id.listview_top_ad, "field 'listViewTop'", CustomListView.class);
        target.listViewBotton = Utils.findRequiredViewAsType(source, R.id.listview_botton_ad, "field 'listViewBotton'", CustomListView.class);
        // Bound with the same id, field name and click handling as in NewsDetailActivity's
        // binding.
        view = Utils.findRequiredView(source, R.id.text_news_detail_comment_number, "field 'commentNum' and method 'onClick'");
        target.commentNum = Utils.castView(view, R.id.text_news_detail_comment_number, "field 'commentNum'", TextView.class);
        viewTextNewsDetailCommentNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageNewsLoad1 = Utils.findRequiredViewAsType(source, R.id.image_news_load1, "field 'imageNewsLoad1'", ImageView.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative_com, "field 'relative'", RelativeLayout.class);
        // The field is cast to LinearLayout, so the layout must declare this view as a
        // LinearLayout or a subclass, or construction throws here.
        view = Utils.findRequiredView(source, R.id.relative_all_comment, "field 'relativeComment' and method 'onClick'");
        target.relativeComment = Utils.castView(view, R.id.relative_all_comment, "field 'relativeComment'", LinearLayout.class);
        viewRelativeAllComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.relativeNews = Utils.findRequiredViewAsType(source, R.id.relative_news, "field 'relativeNews'", RelativeLayout.class);
        target.textAdTitle = Utils.findRequiredViewAsType(source, R.id.text_ad_title, "field 'textAdTitle'", TextView.class);
        target.video_fullView = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'video_fullView'", FrameLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // From here on the return, see-now, shop-enter, comment and share views are click sources
        // only, and their kept view fields are unbind's sole references to them.
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_ad_see_now, "method 'onClick'");
        view2131625359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_shop_enter, "method 'onClick'");
        viewTextShopEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_news_detail_comment, "method 'onClick'");
        viewTextNewsDetailComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_news_detail_share, "method 'onClick'");
        viewTextNewsDetailShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The check comes before anything is touched, so a repeated unbind fails without changing
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling all twenty-three fields keeps the activity from holding views of a layout that
        // is going away, and activity code that runs after unbind sees null here.
        target.flWebview = null;
        target.title = null;
        target.titleRight = null;
        target.view = null;
        target.scrollView = null;
        target.imageAd = null;
        target.textTitle = null;
        target.textTime = null;
        target.textFrom1 = null;
        target.textFrom2 = null;
        target.relativeAd = null;
        target.listVIewNews = null;
        target.listViewComment = null;
        target.listViewTop = null;
        target.listViewBotton = null;
        target.commentNum = null;
        target.imageNewsLoad1 = null;
        target.relative = null;
        target.relativeComment = null;
        target.relativeNews = null;
        target.textAdTitle = null;
        target.video_fullView = null;
        target.text = null;

        // Each listener captures target, so removing all eleven drops the views' references back
        // to the activity; the removal order differs from the setup order and no step depends on
        // another.
        view2131625803.setOnClickListener(null);
        view2131625803 = null;
        view2131626330.setOnClickListener(null);
        view2131626330 = null;
        view2131625359.setOnClickListener(null);
        view2131625359 = null;
        viewRelativeAd.setOnClickListener(null);
        viewRelativeAd = null;
        viewTextShopEnter.setOnClickListener(null);
        viewTextShopEnter = null;
        viewTextNewsDetailComment.setOnClickListener(null);
        viewTextNewsDetailComment = null;
        viewTextNewsDetailShare.setOnClickListener(null);
        viewTextNewsDetailShare = null;
        viewTextFrom1.setOnClickListener(null);
        viewTextFrom1 = null;
        viewTextNewsDetailCommentNumber.setOnClickListener(null);
        viewTextNewsDetailCommentNumber = null;
        viewRelativeAllComment.setOnClickListener(null);
        viewRelativeAllComment = null;
        viewImageAd.setOnClickListener(null);
        viewImageAd = null;

        // Done last, so the null check above passes only once.
        this.target = null;
    }
}
