/*
 * Connects WelfareEventActivity's title and list fields to the layout by id and wires the top
 * return view to the activity's onClick. Missing views make the find calls throw an exception with
 * the field or method name. unbind clears the fields and detaches the return view's listener. It
 * may run only once, since a second call throws IllegalStateException.
 */
package com.melletix.android.chenssh.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class WelfareEventActivity_ViewBinding<T extends WelfareEventActivity> implements Unbinder {
    protected T target;

    private View topTitleReturnView;

    @UiThread
    public WelfareEventActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_welfare_event, "field 'listView'", PullToRefreshListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        topTitleReturnView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, then calls
        // the activity's onClick, which finishes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        target.listView = null;

        // Detaching the listener means the view no longer calls into the activity after unbind.
        topTitleReturnView.setOnClickListener(null);
        topTitleReturnView = null;

        this.target = null;
    }
}
