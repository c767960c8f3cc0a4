/*
 * Connects an AuditTaskActivity to its layout. The constructor looks up three required views and
 * stores them in the activity's fields, then gives the submit and return views debouncing
 * listeners that both call the activity's onClick(View). unbind undoes all of this: it nulls the
 * fields, detaches the listeners and drops the target, so a second call fails.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * Binds the title, picture grid and remark of AuditTaskActivity, and its submit and return buttons.
 */
public class AuditTaskActivity_ViewBinding<T extends AuditTaskActivity> implements Unbinder {
    /**
     * The activity being bound, held until unbind sets it to null; that null is how unbind knows
     * the bindings are already cleared.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view2131624238;
    private View view2131625803;

    @UiThread
    public AuditTaskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is not found under source or the view is not
        // of the given class. The quoted string names the field in that error.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_publish, "field 'recyclerView'", RecyclerView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_publish_content, "field 'editContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
        view2131624238 = view;
        // DebouncingOnClickListener ignores a click that arrives before its previous click has
        // been re-enabled on the main thread, so a fast double tap on submit reaches onClick once;
        // AuditTaskActivity's isClick flag covers the much longer span of the upload chain.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // A second unbind throws instead of doing nothing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textTitle = null;
        target.recyclerView = null;
        target.editContent = null;

        // The listener is detached before the reference is dropped; without this the button would
        // keep a listener that still points at the activity.
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131625803.setOnClickListener(null);
        view2131625803 = null;

        this.target = null;
    }
}
