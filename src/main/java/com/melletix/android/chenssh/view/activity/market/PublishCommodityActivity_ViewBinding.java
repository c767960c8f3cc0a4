/*
 * Looks up the publish form's views in an inflated layout, stores them in the activity's fields
 * and sends clicks from four views to its one onClick method. The constructor does this in one
 * pass on the UI thread, and unbind reverses it and may run only once. The activity and this
 * binding share the target's view fields, which hold views only between those two calls.
 */
package com.melletix.android.chenssh.view.activity.market;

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
 * Binds the form of PublishCommodityActivity, and its four click sources.
 */
public class PublishCommodityActivity_ViewBinding<T extends PublishCommodityActivity> implements Unbinder {
    /**
     * Cleared by unbind, so null means the binding has been released.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view2131625195;
    private View view2131624238;
    private View viewTextCommodityType;
    private View view2131625803;

    @UiThread
    public PublishCommodityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view has another type, so a layout missing an id stops construction with earlier
        // fields already set.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_publish, "field 'recyclerView'", RecyclerView.class);
        target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_publish_title, "field 'editTitle'", EditText.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_publish_content, "field 'editContent'", EditText.class);
        // The location view is both a field and a click source, so it is found once as a View and
        // cast for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.text_publish_location, "field 'location' and method 'onClick'");
        target.location = Utils.castView(view, R.id.text_publish_location, "field 'location'", TextView.class);
        view2131625195 = view;
        // All four listeners call the same target.onClick, so the activity tells them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_commodity_type, "field 'textType' and method 'onClick'");
        target.textType = Utils.castView(view, R.id.text_commodity_type, "field 'textType'", TextView.class);
        viewTextCommodityType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTitle'", TextView.class);
        // No activity field holds the release button, so the kept view is the only reference
        // unbind has to it.
        view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
        view2131624238 = view;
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
        // this.target is nulled last, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.editTitle = null;
        target.editContent = null;
        target.location = null;
        target.textType = null;
        target.editPrice = null;
        target.editName = null;
        target.editPhone = null;
        target.textTitle = null;

        // Each listener captures target, so removing it drops the view's path back to the
        // activity.
        view2131625195.setOnClickListener(null);
        view2131625195 = null;
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        viewTextCommodityType.setOnClickListener(null);
        viewTextCommodityType = null;
        view2131625803.setOnClickListener(null);
        view2131625803 = null;

        this.target = null;
    }
}
