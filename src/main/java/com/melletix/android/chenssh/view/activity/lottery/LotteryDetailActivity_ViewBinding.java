/*
 * Connects LotteryDetailActivity's view fields and click handler to the views of an inflated
 * layout, and undoes both in unbind. The constructor looks up each id, checks its type and stores
 * it in the target's fields. text_addr and top_title_return also get DebouncingOnClickListener
 * instances that forward to target.onClick. Those two views are kept in their own fields so unbind
 * can clear their listeners after nulling the target's fields.
 */
package com.melletix.android.chenssh.view.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LotteryDetailActivity_ViewBinding<T extends LotteryDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    protected T target;

    /**
     * Back-button view, kept only so unbind can remove its listener.
     */
    private View view2131625803;

    /**
     * text_addr view, kept so unbind can remove its listener.
     */
    private View view2131624244;

    @UiThread
    public LotteryDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.txttitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'txttitle'", TextView.class);
        target.linearRed = Utils.findRequiredViewAsType(source, R.id.linear_red_bp, "field 'linearRed'", LinearLayout.class);
        target.textTitleRed = Utils.findRequiredViewAsType(source, R.id.text_title_red, "field 'textTitleRed'", TextView.class);
        target.textNumRed = Utils.findRequiredViewAsType(source, R.id.text_num_red, "field 'textNumRed'", TextView.class);
        target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", Button.class);
        target.textTimeRed = Utils.findRequiredViewAsType(source, R.id.text_time_red, "field 'textTimeRed'", TextView.class);
        target.textStateRed = Utils.findRequiredViewAsType(source, R.id.text_state_red, "field 'textStateRed'", TextView.class);
        target.textDescribeRed = Utils.findRequiredViewAsType(source, R.id.text_describe_red, "field 'textDescribeRed'", TextView.class);
        target.linearVoucher = Utils.findRequiredViewAsType(source, R.id.linear_voucher, "field 'linearVoucher'", LinearLayout.class);
        // text_addr is both a bound field and a click source, so it is found once as a plain View,
        // then cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.text_addr, "field 'textAddr' and method 'onClick'");
        target.textAddr = Utils.castView(view, R.id.text_addr, "field 'textAddr'", TextView.class);
        view2131624244 = view;
        // Debounced, so rapid repeat taps reach target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
        target.imageQr = Utils.findRequiredViewAsType(source, R.id.image_qr, "field 'imageQr'", ImageView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
        target.textDescribe = Utils.findRequiredViewAsType(source, R.id.text_describe, "field 'textDescribe'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'circleImageView'", CircleImageView.class);
        // The activity has no field for top_title_return; it is bound only for its click.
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
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txttitle = null;
        target.linearRed = null;
        target.textTitleRed = null;
        target.textNumRed = null;
        target.btnCopy = null;
        target.textTimeRed = null;
        target.textStateRed = null;
        target.textDescribeRed = null;
        target.linearVoucher = null;
        target.textAddr = null;
        target.textTitle = null;
        target.textNum = null;
        target.imageQr = null;
        target.textTime = null;
        target.textState = null;
        target.textDescribe = null;
        target.circleImageView = null;

        // The listeners capture target, so they are removed before the references are dropped.
        view2131624244.setOnClickListener(null);
        view2131624244 = null;
        view2131625803.setOnClickListener(null);
        view2131625803 = null;

        // Cleared last so the guard above trips on any later call.
        this.target = null;
    }
}
