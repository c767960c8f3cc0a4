/*
 * Finds the search box and the pull-to-refresh result list in an inflated layout, stores them in
 * the activity, and forwards the return and done clicks to its onClick. The constructor and unbind
 * form a pair: the fields and listeners exist between them, and unbind may run only once.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

/**
 * Binds the search box and the result list of MerchantSearchResultActivity, and the return and done
 * buttons.
 */
public class MerchantSearchResultActivity_ViewBinding<T extends MerchantSearchResultActivity> implements Unbinder {
    /**
     * Null after unbind, and the check in unbind relies on that.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View viewImageMerchantSearchReturn;
    private View viewTextMerchantSearchDone;

    @UiThread
    public MerchantSearchResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field when the id is missing or the view is not
        // of the named type, before later views are bound.
        target.content = Utils.findRequiredViewAsType(source, R.id.edit_merchant_search_content, "field 'content'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_merchant_merchant_result, "field 'listView'", PullToRefreshListView.class);
        view = Utils.findRequiredView(source, R.id.image_merchant_search_return, "method 'onClick'");
        viewImageMerchantSearchReturn = view;
        // Both buttons share the activity's onClick, which receives the clicked view and has to
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_merchant_search_done, "method 'onClick'");
        viewTextMerchantSearchDone = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.content = null;
        target.listView = null;

        // Each listener's anonymous class holds target, so clearing it lets the activity be
        // released along with its views.
        viewImageMerchantSearchReturn.setOnClickListener(null);
        viewImageMerchantSearchReturn = null;
        viewTextMerchantSearchDone.setOnClickListener(null);
        viewTextMerchantSearchDone = null;

        this.target = null;
    }
}
