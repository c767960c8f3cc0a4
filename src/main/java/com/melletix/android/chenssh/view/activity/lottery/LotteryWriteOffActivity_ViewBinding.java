/*
 * Binds LotteryWriteOffActivity's view fields to an inflated layout and wires the back button to
 * its onClick, with unbind reversing both. btn_ok is bound only as a field; the activity's setView
 * attaches its click listener later.
 */
package com.melletix.android.chenssh.view.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LotteryWriteOffActivity_ViewBinding<T extends LotteryWriteOffActivity> implements Unbinder {
    protected T target;

    /**
     * Back-button view, kept so unbind can detach its listener.
     */
    private View view2131625803;

    @UiThread
    public LotteryWriteOffActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view is of another class; the quoted text
        // names the field in that error.
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'circleImageView'", CircleImageView.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.text_addr, "field 'textAddr'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textDescribe = Utils.findRequiredViewAsType(source, R.id.text_describe, "field 'textDescribe'", TextView.class);
        target.editRmarks = Utils.findRequiredViewAsType(source, R.id.edit_rmarks, "field 'editRmarks'", EditText.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        // Bound only for its click, since the activity has no field for it.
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
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textTopTitle = null;
        target.circleImageView = null;
        target.textAddr = null;
        target.textName = null;
        target.textNum = null;
        target.textTime = null;
        target.textDescribe = null;
        target.editRmarks = null;
        target.btnOk = null;

        // Removes the forwarding listener, which captures the target, before the target reference
        // is dropped.
        view2131625803.setOnClickListener(null);
        view2131625803 = null;

        this.target = null;
    }
}
