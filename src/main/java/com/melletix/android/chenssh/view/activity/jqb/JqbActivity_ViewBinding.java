/*
 * Connects a JqbActivity to its layout. The constructor assigns five view fields and gives three
 * views debouncing listeners that all call the activity's onClick(View), which tells them apart by
 * view id. The title-right view is both a field and a click source. unbind nulls the fields,
 * detaches the listeners and clears the target, and a second unbind throws.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.CustomListView;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

/**
 * Binds the score, rank and task list of JqbActivity, and its three click sources.
 */
public class JqbActivity_ViewBinding<T extends JqbActivity> implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view2131625803;
    private View view2131626062;
    private View viewTextJqbStrategy;

    @UiThread
    public JqbActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        // titleRight is both a field and a click source, so one lookup serves both:
        // findRequiredView fetches the view, castView checks its type for the field, and the same
        // view gets the listener.
        view = Utils.findRequiredView(source, R.id.text_top_title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = Utils.castView(view, R.id.text_top_title_right, "field 'titleRight'", TextView.class);
        view2131626062 = view;
        // The debouncing listener drops a repeat tap that comes before it has re-enabled itself,
        // so one fast double tap starts TaskRecordActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Missing or wrongly typed views throw here, naming the field in the message.
        target.todayScore = Utils.findRequiredViewAsType(source, R.id.text_jqb_today_score, "field 'todayScore'", TextView.class);
        target.listViewRank = Utils.findRequiredViewAsType(source, R.id.lv_jqb_rank, "field 'listViewRank'", CustomListView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_jqb_task, "field 'listView'", PullToRefreshListView.class);
        // The return and strategy views are click sources only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_jqb_strategy, "method 'onClick'");
        viewTextJqbStrategy = view;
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
        // Guards against a second unbind, which would otherwise hit the null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the activity no longer refers to its views after unbinding.
        target.title = null;
        target.titleRight = null;
        target.todayScore = null;
        target.listViewRank = null;
        target.listView = null;

        // Each listener is detached before its reference is dropped, so the views keep no path
        // back to the activity.
        view2131625803.setOnClickListener(null);
        view2131625803 = null;
        view2131626062.setOnClickListener(null);
        view2131626062 = null;
        viewTextJqbStrategy.setOnClickListener(null);
        viewTextJqbStrategy = null;

        this.target = null;
    }
}
