/*
 * Connects NearPeopleActivity's four view fields to the layout by id and wires the top return view
 * to the activity's onClick. Utils.findRequiredViewAsType and findRequiredView throw an exception
 * naming the field or method when a view is missing. The return view is kept so that unbind can
 * detach its listener. unbind clears every field once, and a second call throws
 * IllegalStateException.
 */
package com.melletix.android.chenssh.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class NearPeopleActivity_ViewBinding<T extends NearPeopleActivity> implements Unbinder {
    protected T target;

    private View topTitleReturnView;

    @UiThread
    public NearPeopleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_near_people, "field 'listView'", PullToRefreshListView.class);
        target.noDataHint = Utils.findRequiredViewAsType(source, R.id.text_no_data_hint, "field 'noDataHint'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'noData'", RelativeLayout.class);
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
        target.noDataHint = null;
        target.noData = null;

        // Removing the listener stops the view from calling back into the activity after unbind.
        topTitleReturnView.setOnClickListener(null);
        topTitleReturnView = null;

        this.target = null;
    }
}
