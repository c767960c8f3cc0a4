/*
 * Wires the news detail screen: finds its title bar, WebView and comment bar views in an inflated
 * layout, stores five of them in the activity, and sends clicks from six views to the activity's
 * single onClick. The constructor sets the fields and listeners in one pass on the UI thread, and
 * unbind clears both and may run only once. Between those calls the activity reads the shared view
 * fields, and after unbind they are null.
 */
package com.melletix.android.chenssh.view.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * Binds the title bar, the news WebView and the comment bar of NewsDetailActivity, and its six
 * click sources.
 */
public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
    /**
     * Cleared at the end of unbind, so null here marks a released binding.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view2131625803;
    private View viewTextNewsDetailMore;
    private View viewTextNewsDetailComment;
    private View viewTextNewsDetailCommentNumber;
    private View viewTextNewsDetailShare;
    private View view2131626330;

    @UiThread
    public NewsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if its id is missing or the
        // view has another type, leaving earlier fields set.
        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_news_detail, "field 'webView'", WebView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.text_news_detail_from, "field 'groupName'", TextView.class);
        // The activity both reads and clicks the comment count view, so it is found once and cast
        // for the field, and the same instance is kept and given a listener.
        view = Utils.findRequiredView(source, R.id.text_news_detail_comment_number, "field 'commentNum' and method 'onClick'");
        target.commentNum = Utils.castView(view, R.id.text_news_detail_comment_number, "field 'commentNum'", TextView.class);
        viewTextNewsDetailCommentNumber = view;
        // Six listeners forward to one onClick, which must branch on the clicked view's id, and
        // the debouncing base class ignores repeated clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_top_title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = Utils.castView(view, R.id.image_top_title_right, "field 'titleRight'", ImageView.class);
        view2131626330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The return, more, comment and share views are only click sources, so the kept view
        // fields are the sole references unbind has to them.
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_news_detail_more, "method 'onClick'");
        viewTextNewsDetailMore = view;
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
        // Repeat calls throw here because this.target is nulled as the last step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.webView = null;
        target.groupName = null;
        target.commentNum = null;
        target.titleRight = null;

        // Each listener captures target, and without removing it the views would keep the activity
        // reachable.
        view2131625803.setOnClickListener(null);
        view2131625803 = null;
        viewTextNewsDetailMore.setOnClickListener(null);
        viewTextNewsDetailMore = null;
        viewTextNewsDetailComment.setOnClickListener(null);
        viewTextNewsDetailComment = null;
        viewTextNewsDetailCommentNumber.setOnClickListener(null);
        viewTextNewsDetailCommentNumber = null;
        viewTextNewsDetailShare.setOnClickListener(null);
        viewTextNewsDetailShare = null;
        view2131626330.setOnClickListener(null);
        view2131626330 = null;

        this.target = null;
    }
}
