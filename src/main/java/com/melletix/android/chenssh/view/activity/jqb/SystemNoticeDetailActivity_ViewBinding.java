/*
 * Connects a SystemNoticeDetailActivity to its layout. The constructor fills five view fields, one
 * of them a RichEditor for the body, and makes the return view call the activity's onClick() with
 * no arguments. unbind nulls those fields, detaches the listener and clears the target, and a
 * second call throws.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.RichEditor;

/**
 * Binds the title, date and rich-text body of SystemNoticeDetailActivity, and its return button.
 */
public class SystemNoticeDetailActivity_ViewBinding<T extends SystemNoticeDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view2131625803;

    @UiThread
    public SystemNoticeDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view is of another class, naming the
        // field in the message.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
        target.mDateline = Utils.findRequiredViewAsType(source, R.id.dateline, "field 'mDateline'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'mScrollView'", ScrollView.class);
        // mContent is bound to the project's RichEditor widget, so the layout view with this id
        // must be of that class.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RichEditor.class);
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other bindings here, the no-argument onClick() gets no view; this
                // activity has a single click source.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topTitle = null;
        target.mDateline = null;
        target.mTitle = null;
        target.mScrollView = null;
        target.mContent = null;

        // The listener is removed before the reference is dropped, so the return view no longer
        // points at the activity.
        view2131625803.setOnClickListener(null);
        view2131625803 = null;

        this.target = null;
    }
}
