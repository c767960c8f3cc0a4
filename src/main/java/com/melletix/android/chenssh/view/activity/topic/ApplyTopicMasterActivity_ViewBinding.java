/*
 * Connects ApplyTopicMasterActivity to its layout. The constructor looks up nine views by id and
 * stores them in the activity's fields. It also gives five of them a click listener that forwards
 * to the activity's onClick. Those five clickable views are kept in this object's own fields so
 * that unbind can detach their listeners. unbind reverses the constructor and may be called only
 * once.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class ApplyTopicMasterActivity_ViewBinding<T extends ApplyTopicMasterActivity> implements Unbinder {
    /**
     * Held until unbind sets it to null. That null is also how unbind detects a second call.
     */
    protected T target;

    /**
     * Each of these five fields holds one clickable view so unbind can remove its listener. The
     * top_title_return view is held only here, with no field in the activity.
     */
    private View view2131625803;
    private View view2131625023;
    private View view2131625025;
    private View view2131625027;
    private View view2131625028;

    @UiThread
    public ApplyTopicMasterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from source or the view has a different type. A layout mismatch therefore fails here, at
        // construction, rather than later as a null.
        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        target.topicHint = Utils.findRequiredViewAsType(source, R.id.text_apply_topic_hint, "field 'topicHint'", TextView.class);
        target.imgUploadIcon = Utils.findRequiredViewAsType(source, R.id.image_apply_topic_upload_icon, "field 'imgUploadIcon'", ImageView.class);
        // A view that is both a field and a click target is found once, cast, and then given a
        // listener. The local view variable is reused for each such view.
        View view = Utils.findRequiredView(source, R.id.text_apply_topic_upload_icon, "field 'uploadIcon' and method 'onClick'");
        target.uploadIcon = Utils.castView(view, R.id.text_apply_topic_upload_icon, "field 'uploadIcon'", TextView.class);
        view2131625023 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled in the same frame, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgBindMobile = Utils.findRequiredViewAsType(source, R.id.image_apply_topic_bind_mobile, "field 'imgBindMobile'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.text_apply_topic_bind_mobile, "field 'bindMobile' and method 'onClick'");
        target.bindMobile = Utils.castView(view, R.id.text_apply_topic_bind_mobile, "field 'bindMobile'", TextView.class);
        view2131625025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgUpgrade = Utils.findRequiredViewAsType(source, R.id.image_apply_topic_upgrade, "field 'imgUpgrade'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.text_apply_topic_upgrade, "field 'upgrade' and method 'onClick'");
        target.upgrade = Utils.castView(view, R.id.text_apply_topic_upgrade, "field 'upgrade'", TextView.class);
        view2131625027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_topic, "field 'apply' and method 'onClick'");
        target.apply = Utils.castView(view, R.id.btn_apply_topic, "field 'apply'", Button.class);
        view2131625028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The return button gets a listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these fields are nulled, any use of these views from the activity throws a
        // NullPointerException.
        target.title = null;
        target.topicHint = null;
        target.imgUploadIcon = null;
        target.uploadIcon = null;
        target.imgBindMobile = null;
        target.bindMobile = null;
        target.imgUpgrade = null;
        target.upgrade = null;
        target.apply = null;

        // Removing the listeners means the views no longer reference this object or the activity.
        view2131625023.setOnClickListener(null);
        view2131625023 = null;
        view2131625025.setOnClickListener(null);
        view2131625025 = null;
        view2131625027.setOnClickListener(null);
        view2131625027 = null;
        view2131625028.setOnClickListener(null);
        view2131625028 = null;
        view2131625803.setOnClickListener(null);
        view2131625803 = null;

        // Marks the bindings as cleared, so a further unbind call throws.
        this.target = null;
    }
}
