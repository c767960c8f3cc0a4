/*
 * Fills the three view fields of ArticleDetailActivity from the source view. It routes clicks on
 * the share and back views to the activity's onClick through debouncing listeners. unbind undoes
 * all of this exactly once.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.RichEditor;

/**
 * Binds the title, article body and share button of ArticleDetailActivity, and its two click
 * sources.
 */
public class ArticleDetailActivity_ViewBinding<T extends ArticleDetailActivity> implements Unbinder {
    /**
     * Cleared in unbind; a null target is how a second unbind is detected.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view2131624475;
    private View view2131625803;

    @UiThread
    public ArticleDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.ad_content, "field 'mContent'", RichEditor.class);
        // The share view is looked up once and serves both as the btnShare field and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        view2131624475 = view;
        // The debouncing listener ignores a click that follows another before its reset runs, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803 = view;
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
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topTitle = null;
        target.mContent = null;
        target.btnShare = null;

        // Removing the listeners stops the views from holding the activity through the click
        // closures.
        view2131624475.setOnClickListener(null);
        view2131624475 = null;
        view2131625803.setOnClickListener(null);
        view2131625803 = null;

        this.target = null;
    }
}
