/*
 * Connects PostsDetailActivity to its layout. The constructor finds 23 views that become fields of
 * the activity and sets a click listener on 12 views. Seven of those twelve are also fields, and
 * five are click targets only. Every listener forwards the clicked view to the activity's onClick,
 * which has to tell them apart by id. The twelve clickable views are kept in this object's fields
 * so that unbind, after nulling the activity's fields, can detach their listeners. unbind may be
 * called once.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.ListViewForScrollView;
import com.melletix.android.chenssh.view.widget.MyRecycleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostsDetailActivity_ViewBinding<T extends PostsDetailActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind uses a null value here to reject a second
     * call.
     */
    protected T target;

    /**
     * There is one field per clickable view, twelve in all, kept only so unbind can clear each
     * listener. Five of them are the sole reference this binding keeps to views the activity has
     * no field for.
     */
    private View view2131626043;
    private View view2131626046;
    private View view2131625356;
    private View view2131626049;
    private View view2131626057;
    private View view2131626330;
    private View view2131625803;
    private View view2131626040;
    private View view2131625681;
    private View view2131626044;
    private View view2131625359;
    private View view2131626047;

    @UiThread
    public PostsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is absent or the view
        // has a different type. The whole binding therefore fails at construction when the layout
        // and the activity disagree.
        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_posts_detail, "field 'webView'", WebView.class);
        // Lookup and cast are split because this one view serves both the zan field and a
        // listener. The description names both uses so the error message covers either.
        View view = Utils.findRequiredView(source, R.id.image_posts_detail_zan, "field 'zan' and method 'onClick'");
        // castView throws if the view at this id is not a TextView, so the declared type of zan
        // must match the layout.
        target.zan = Utils.castView(view, R.id.image_posts_detail_zan, "field 'zan'", TextView.class);
        view2131626043 = view;
        // Like every listener below, this debounces repeated taps within a frame and then hands
        // the view to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The type check compares against the app's own ListViewForScrollView class, so the layout
        // must use that widget and not a plain ListView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_posts_detail, "field 'listView'", ListViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.text_posts_detail_topic_name, "field 'topicName' and method 'onClick'");
        target.topicName = Utils.castView(view, R.id.text_posts_detail_topic_name, "field 'topicName'", TextView.class);
        view2131626046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_posts_detail_icon, "field 'icon' and method 'onClick'");
        // The icon must be a CircleImageView from the hdodenhof library. A plain ImageView at this
        // id fails the cast.
        target.icon = Utils.castView(view, R.id.image_posts_detail_icon, "field 'icon'", CircleImageView.class);
        view2131626049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nickName = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_name, "field 'nickName'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.image_posts_detail_sex, "field 'sex'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_time, "field 'time'", TextView.class);
        target.blBrowse = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_browse, "field 'blBrowse'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_posts_detail_location, "field 'location' and method 'onClick'");
        target.location = Utils.castView(view, R.id.text_posts_detail_location, "field 'location'", TextView.class);
        view2131626057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The picture list must be the app's MyRecycleView. The cast rejects any other
        // RecyclerView.
        target.pictureListView = Utils.findRequiredViewAsType(source, R.id.lv_posts_detail_picture, "field 'pictureListView'", MyRecycleView.class);
        target.noComment = Utils.findRequiredViewAsType(source, R.id.text_no_comment, "field 'noComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_top_title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = Utils.castView(view, R.id.image_top_title_right, "field 'titleRight'", ImageView.class);
        view2131626330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noDataHint = Utils.findRequiredViewAsType(source, R.id.text_no_data_hint, "field 'noDataHint'", TextView.class);
        // noData and loading are RelativeLayout containers, not single widgets, and both are bound
        // as plain fields with no listener.
        target.noData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'noData'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_posts_detail, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.image_posts_detail_ad, "field 'ad' and method 'onClick'");
        target.ad = Utils.castView(view, R.id.image_posts_detail_ad, "field 'ad'", ImageView.class);
        view2131626040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topicTitle = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_title, "field 'topicTitle'", TextView.class);
        target.relativeAd = Utils.findRequiredViewAsType(source, R.id.relative_ad, "field 'relativeAd'", RelativeLayout.class);
        // titleAd is both a field and a click target. Its listener shares onClick with the ad
        // image above.
        view = Utils.findRequiredView(source, R.id.text_ad_title, "field 'titleAd' and method 'onClick'");
        target.titleAd = Utils.castView(view, R.id.text_ad_title, "field 'titleAd'", TextView.class);
        view2131625356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
        // From here on, the five views are bound by id only for clicks. They have no activity
        // field, and this object's fields are the only reference kept to them.
        view = Utils.findRequiredView(source, R.id.image_ad_see_now, "method 'onClick'");
        view2131625359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The shared top-bar return button, bound the same way as in the other activities'
        // bindings.
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on the comment box are routed to onClick like a button.
        view = Utils.findRequiredView(source, R.id.edit_posts_detail_comment, "method 'onClick'");
        view2131625681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_posts_detail_share, "method 'onClick'");
        view2131626044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_posts_detail_more, "method 'onClick'");
        view2131626047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these 23 fields are nulled, any use of them from the activity throws a
        // NullPointerException.
        target.title = null;
        target.webView = null;
        target.zan = null;
        target.listView = null;
        target.topicName = null;
        target.icon = null;
        target.nickName = null;
        target.sex = null;
        target.time = null;
        target.blBrowse = null;
        target.content = null;
        target.location = null;
        target.pictureListView = null;
        target.noComment = null;
        target.titleRight = null;
        target.noDataHint = null;
        target.noData = null;
        target.scrollView = null;
        target.ad = null;
        target.topicTitle = null;
        target.relativeAd = null;
        target.titleAd = null;
        target.loading = null;

        // Each of the twelve listeners is removed and its field nulled. The order need not match
        // the constructor's, but every clickable field must be listed, or that view keeps a
        // reference to the activity.
        view2131626043.setOnClickListener(null);
        view2131626043 = null;
        view2131626046.setOnClickListener(null);
        view2131626046 = null;
        view2131626049.setOnClickListener(null);
        view2131626049 = null;
        view2131626057.setOnClickListener(null);
        view2131626057 = null;
        view2131626330.setOnClickListener(null);
        view2131626330 = null;
        view2131626040.setOnClickListener(null);
        view2131626040 = null;
        view2131625356.setOnClickListener(null);
        view2131625356 = null;
        view2131625359.setOnClickListener(null);
        view2131625359 = null;
        view2131625803.setOnClickListener(null);
        view2131625803 = null;
        view2131625681.setOnClickListener(null);
        view2131625681 = null;
        view2131626044.setOnClickListener(null);
        view2131626044 = null;
        view2131626047.setOnClickListener(null);
        view2131626047 = null;

        // Clearing target makes a repeated unbind throw at the check above.
        this.target = null;
    }
}
