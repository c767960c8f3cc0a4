/*
 * Connects a BuyActivity to its inflated layout. The constructor looks up twenty-one required
 * views by id, stores them in the target's fields, and attaches debounced click listeners to three
 * more views that all forward to target.onViewClicked. The binding keeps those three clickable
 * views itself, because the target has no fields for them. unbind reverses all of this: it nulls
 * the fields, detaches the listeners and drops the target. It must therefore run at most once,
 * after the constructor and once the views are no longer used.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * The type parameter lets one binding fill the fields of any BuyActivity subclass.
 */
public class BuyActivity_ViewBinding<T extends BuyActivity> implements Unbinder {
  /**
   * This is non-null from construction until unbind, which uses null as the sign that bindings are
   * already cleared.
   */
  protected T target;

  /**
   * This field and the two below are kept only so that unbind can remove the listener set on each
   * view.
   */
  private View view2131624240;

  private View view2131625668;

  private View view2131624250;

  @UiThread
  public BuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.relativeTitleRight = Utils.findRequiredViewAsType(source, R.id.relative_title_right, "field 'relativeTitleRight'", RelativeLayout.class);
    target.imageLoadingPopup = Utils.findRequiredViewAsType(source, R.id.image_loading_popup, "field 'imageLoadingPopup'", ImageView.class);
    target.textLoadingHint = Utils.findRequiredViewAsType(source, R.id.text_loading_hint, "field 'textLoadingHint'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.textPrompt = Utils.findRequiredViewAsType(source, R.id.text_prompt, "field 'textPrompt'", TextView.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.refreshText = Utils.findRequiredViewAsType(source, R.id.refresh_text, "field 'refreshText'", TextView.class);
    target.linearNoNetwork = Utils.findRequiredViewAsType(source, R.id.linear_no_network, "field 'linearNoNetwork'", LinearLayout.class);
    target.textTishi = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'textTishi'", TextView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textAddr = Utils.findRequiredViewAsType(source, R.id.text_addr, "field 'textAddr'", TextView.class);
    target.textDetialAddr = Utils.findRequiredViewAsType(source, R.id.text_detial_addr, "field 'textDetialAddr'", TextView.class);
    target.recycleOrder = Utils.findRequiredViewAsType(source, R.id.recycle_order, "field 'recycleOrder'", RecyclerView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_addr, "method 'onViewClicked'");
    view2131624240 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked only once. The clicked view is passed through
    // because all three views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    view2131625668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_customer_service, "method 'onViewClicked'");
    view2131624250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading into a local and checking for null makes a second unbind throw instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree.
    target.textGoodsTitleReturn = null;
    target.imageTitle = null;
    target.textRight = null;
    target.relativeTitleRight = null;
    target.imageLoadingPopup = null;
    target.textLoadingHint = null;
    target.llLoading = null;
    target.textPrompt = null;
    target.llReload = null;
    target.btn = null;
    target.refreshText = null;
    target.linearNoNetwork = null;
    target.textTishi = null;
    target.linearNoData = null;
    target.loading = null;
    target.textName = null;
    target.textPhone = null;
    target.textAddr = null;
    target.textDetialAddr = null;
    target.recycleOrder = null;
    target.textPrice = null;

    // Each listener is removed before its reference is dropped, because the listeners capture
    // target.
    view2131624240.setOnClickListener(null);
    view2131624240 = null;
    view2131625668.setOnClickListener(null);
    view2131625668 = null;
    view2131624250.setOnClickListener(null);
    view2131624250 = null;

    // This is cleared last, so the check at the top rejects any repeated call.
    this.target = null;
  }
}
