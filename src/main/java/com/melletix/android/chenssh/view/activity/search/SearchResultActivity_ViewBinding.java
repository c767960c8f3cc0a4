/*
 * Binds the result screen's title, hint text and pull-to-refresh list into a SearchResultActivity
 * and routes the top return button to its no-argument onClick, which finishes the activity; unbind
 * nulls those fields, detaches the listener and throws if called twice.
 */
package com.melletix.android.chenssh.view.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the return button's listener, since the activity holds no
     * field for that view.
     */
    private View returnView;

    @UiThread
    public SearchResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        target.resultHint = Utils.findRequiredViewAsType(source, R.id.text_search_result_hint, "field 'resultHint'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'listView'", PullToRefreshListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The bound handler takes no arguments, so the clicked view p0 is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.resultHint = null;
        target.listView = null;

        // Removing the listener drops its captured reference to target, so the button no longer
        // keeps the activity reachable.
        returnView.setOnClickListener(null);
        returnView = null;

        this.target = null;
    }
}
