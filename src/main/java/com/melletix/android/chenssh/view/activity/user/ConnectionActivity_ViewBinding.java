/*
 * Connects ConnectionActivity's annotated fields to views found by id in the source view. It also
 * wires the return button through a debouncing listener to target.onClick(). The constructor fills
 * the fields. unbind nulls them and removes the listener, and it throws if called a second time.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.AutoRadioGroup;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

/**
 * @description 我的关注和粉丝
 */
public class ConnectionActivity_ViewBinding<T extends ConnectionActivity> implements Unbinder {
    /**
     * Null after unbind. That null is what signals a repeated unbind.
     */
    protected T target;

    /**
     * Keeps the return button so unbind can detach its click listener.
     */
    private View view2131625803;

    @UiThread
    public ConnectionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: if a view id is missing from the layout, binding fails at this
        // point and names the field.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_title_return, "field 'radioGroup'", AutoRadioGroup.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_my_connection, "field 'listView'", PullToRefreshListView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.rb_title_1, "field 'button1'", RadioButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.rb_title_2, "field 'button2'", RadioButton.class);
        target.ivTishi = Utils.findRequiredViewAsType(source, R.id.iv_tishi, "field 'ivTishi'", ImageView.class);
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'tvTishi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803 = view;
        // The debouncing listener ignores rapid repeated taps, so finish is triggered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.radioGroup = null;
        target.listView = null;
        target.button1 = null;
        target.button2 = null;
        target.ivTishi = null;
        target.tvTishi = null;
        // The listener is removed before the view reference is dropped, so the button no longer
        // calls into the activity.
        view2131625803.setOnClickListener(null);
        view2131625803 = null;

        this.target = null;
    }
}
