/*
 * Connects FindActivity's three view fields to the layout views with matching ids and clears them
 * again on unbind. Utils.findRequiredViewAsType throws an exception naming the field when a view
 * is missing or has another type. unbind may run once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.melletix.android.chenssh.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class FindActivity_ViewBinding<T extends FindActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FindActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_find_fragment, "field 'recycleView'", RecyclerView.class);
        target.topReturn = Utils.findRequiredViewAsType(source, R.id.top_title_return, "field 'topReturn'", LinearLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views.
        target.recycleView = null;
        target.topReturn = null;
        target.topTitle = null;

        this.target = null;
    }
}
