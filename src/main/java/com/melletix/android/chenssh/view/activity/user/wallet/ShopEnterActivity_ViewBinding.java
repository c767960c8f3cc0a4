/*
 * Binds ShopEnterActivity's views and clicks. The constructor looks up each required view in
 * source, assigns it to the matching field of target, and gives four clickable views a debouncing
 * listener that forwards to target.onClick. Those four views are kept in fields so unbind can
 * detach their listeners, drop every reference and refuse a second call.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class ShopEnterActivity_ViewBinding<T extends ShopEnterActivity> implements Unbinder {
    /**
     * Set to null by unbind, which also makes a repeated unbind detectable.
     */
    protected T target;

    /**
     * Holds one of the four clickable views so unbind can remove its listener; the other three
     * fields follow the same pattern.
     */
    private View view2131625803;

    private View view2131626251;

    private View view2131626252;

    private View view2131626257;

    @UiThread
    public ShopEnterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.top_title_return, "field 'topTitleReturn' and method 'onClick'");
        target.topTitleReturn = Utils.castView(view, R.id.top_title_return, "field 'topTitleReturn'", LinearLayout.class);
        view2131625803 = view;
        // The debouncing listener drops rapid repeat clicks, and each bound click reaches the same
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept in a
        // separate field.
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.editShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'editShopName'", EditText.class);
        target.editShopAddr = Utils.findRequiredViewAsType(source, R.id.edit_shop_addr, "field 'editShopAddr'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_shop_type, "field 'textShopType' and method 'onClick'");
        target.textShopType = Utils.castView(view, R.id.text_shop_type, "field 'textShopType'", TextView.class);
        view2131626251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_shop_reason, "field 'textShopReason' and method 'onClick'");
        target.textShopReason = Utils.castView(view, R.id.text_shop_reason, "field 'textShopReason'", TextView.class);
        view2131626252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editShopContacts = Utils.findRequiredViewAsType(source, R.id.edit_shop_contacts, "field 'editShopContacts'", EditText.class);
        target.editShopPhone = Utils.findRequiredViewAsType(source, R.id.edit_shop_phone, "field 'editShopPhone'", EditText.class);
        target.editShopQq = Utils.findRequiredViewAsType(source, R.id.edit_shop_qq, "field 'editShopQq'", EditText.class);
        target.photoRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_publish, "field 'photoRecycler'", RecyclerView.class);
        target.editShopRemarks = Utils.findRequiredViewAsType(source, R.id.edit_shop_remarks, "field 'editShopRemarks'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClick'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
        view2131626257 = view;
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topTitleReturn = null;
        target.textTopTitle = null;
        target.textTitle = null;
        target.editShopName = null;
        target.editShopAddr = null;
        target.textShopType = null;
        target.textShopReason = null;
        target.editShopContacts = null;
        target.editShopPhone = null;
        target.editShopQq = null;
        target.photoRecycler = null;
        target.editShopRemarks = null;
        target.btnUpload = null;

        // Removing the listener before dropping the reference stops the view from calling onClick
        // on the released target.
        view2131625803.setOnClickListener(null);
        view2131625803 = null;
        view2131626251.setOnClickListener(null);
        view2131626251 = null;
        view2131626252.setOnClickListener(null);
        view2131626252 = null;
        view2131626257.setOnClickListener(null);
        view2131626257 = null;

        this.target = null;
    }
}
