/*
 * Connects PersonalInfoFragment's annotated fields and its more-topics click handler to views in a
 * given layout, and undoes that link. The constructor looks up each view by id and assigns it to
 * the target's fields. unbind clears those fields and the listener, and it can be called only
 * once.
 */
package com.melletix.android.chenssh.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class PersonalInfoFragment_ViewBinding<T extends PersonalInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View view2131625951;

    @UiThread
    public PersonalInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.location = Utils.findRequiredViewAsType(source, R.id.text_personal_info_location, "field 'location'", TextView.class);
        target.single = Utils.findRequiredViewAsType(source, R.id.text_personal_info_single, "field 'single'", TextView.class);
        target.sign = Utils.findRequiredViewAsType(source, R.id.text_personal_info_sign, "field 'sign'", TextView.class);
        target.noTopic = Utils.findRequiredViewAsType(source, R.id.text_personal_info_no_topic, "field 'noTopic'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source,R.id.recycle_personal_info, "field 'recycleView'", RecyclerView.class);
        target.hasTopic = Utils.findRequiredViewAsType(source, R.id.ll_personal_info_topic, "field 'hasTopic'",RelativeLayout.class);
        view2131625951 = Utils.findRequiredView(source, R.id.text_personal_info_more_topic, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks, so one burst of taps opens
        // TopicActivity once.
        view2131625951.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.location = null;
        target.single = null;
        target.sign = null;
        target.noTopic =null;
        target.recycleView = null;
        target.hasTopic = null;
        // Removing the listener before dropping the reference stops the view from calling into the
        // fragment after unbinding.
        view2131625951.setOnClickListener(null);
        view2131625951 = null;
        this.target = null;
    }
}
