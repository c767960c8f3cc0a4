/*
 * Binds MerchantFragment's views for ButterKnife. The constructor looks up each view by id in the
 * inflated layout, fills the fragment's fields and wraps clicks on the four clickable views so
 * they forward to the fragment's onClick. It also keeps the clickable views so unbind can detach
 * their listeners and clear every field; unbind may run only once.
 */
package com.melletix.android.chenssh.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class MerchantFragment_ViewBinding<T extends MerchantFragment> implements Unbinder {
  protected T target;

  private View chooseView;

  private View refreshLocationView;

  /**
   * Kept only so unbind can remove the listener; the location and sort containers have no field in
   * the fragment.
   */
  private View locationView;

  private View sortView;

  @UiThread
  public MerchantFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong view type, and names the
    // field in the message.
    target.classify = Utils.findRequiredViewAsType(source, R.id.text_merchant_fragment_classify, "field 'classify'", TextView.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.text_merchant_fragment_sort, "field 'sort'", TextView.class);
    target.filterLocation = Utils.findRequiredViewAsType(source, R.id.text_merchant_fragment_location, "field 'filterLocation'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_merchant_fragment, "field 'listView'", PullToRefreshListView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.text_merchant_location, "field 'location'", TextView.class);
    // This view both fills the choose field and gets a click handler, so it is found untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.rl_merchant_fragment_classify, "field 'choose' and method 'onClick'");
    target.choose = Utils.castView(view, R.id.rl_merchant_fragment_classify, "field 'choose'", RelativeLayout.class);
    chooseView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_merchant_location, "field 'refreshLocation' and method 'onClick'");
    target.refreshLocation = Utils.castView(view, R.id.image_merchant_location, "field 'refreshLocation'", ImageView.class);
    refreshLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only bindings: these views have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.rl_merchant_fragment_location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_merchant_fragment_sort, "method 'onClick'");
    sortView = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classify = null;
    target.sort = null;
    target.filterLocation = null;
    target.listView = null;
    target.location = null;
    target.choose = null;
    target.refreshLocation = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    chooseView.setOnClickListener(null);
    chooseView = null;
    refreshLocationView.setOnClickListener(null);
    refreshLocationView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    sortView.setOnClickListener(null);
    sortView = null;

    this.target = null;
  }
}
