/*
 * Binds the order-list screen, which has a pager, a tab indicator image and five tab labels. Nine
 * views are assigned to activity fields. Six other ids, the back control and five tab rows, are
 * bound only for clicks, and each forwards to onViewClicked through a debounced listener. Those
 * six views live only in this object's private fields, so unbind needs them to detach the
 * listeners before it marks itself spent by nulling target.
 */
package com.melletix.android.chenssh.view.activity.paotui;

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

import com.melletix.android.chenssh.view.widget.shop.NoScrollViewPager;

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class OrderTakingActivity_ViewBinding<T extends OrderTakingActivity> implements Unbinder {
  /**
   * Null only after unbind; the guard in unbind relies on this.
   */
  protected T target;

  private View viewTextGoodsReturnDj;

  /**
   * These five row fields are the only reference to the ll_ tab rows, which have no field on the
   * activity; unbind needs them to remove the listeners.
   */
  private View viewLlNoToking;

  private View viewLlWaitReceive;

  private View viewLlSendding;

  private View viewLlOver;

  private View viewLlCancel;

  @UiThread
  public OrderTakingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    // Field name and id differ: myViewPager is bound to order_viewpager and must be a
    // NoScrollViewPager or castView throws.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'myViewPager'", NoScrollViewPager.class);
    target.ivTabline = Utils.findRequiredViewAsType(source, R.id.iv_tabline, "field 'ivTabline'", ImageView.class);
    // The tv_ labels are filled as fields but get no listener; taps on a tab arrive through the
    // matching ll_ row below.
    target.tvNoToking = Utils.findRequiredViewAsType(source, R.id.tv_no_toking, "field 'tvNoToking'", TextView.class);
    target.tvWaitReceive = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive, "field 'tvWaitReceive'", TextView.class);
    target.tvSendding = Utils.findRequiredViewAsType(source, R.id.tv_sendding, "field 'tvSendding'", TextView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlNewOrder = Utils.findRequiredViewAsType(source, R.id.rl_new_order, "field 'rlNewOrder'", RelativeLayout.class);
    // None of the six clickable ids gets an activity field. The single onViewClicked receives the
    // pressed view, for example the ll_over row for a tap on that tab, and must tell them apart by
    // its id.
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final constructor parameter, so the listener holds the activity until
        // unbind clears it; a quick second tap before the main thread re-enables debouncing is
        // dropped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_toking, "method 'onViewClicked'");
    viewLlNoToking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_receive, "method 'onViewClicked'");
    viewLlWaitReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sendding, "method 'onViewClicked'");
    viewLlSendding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_over, "method 'onViewClicked'");
    viewLlOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onViewClicked'");
    viewLlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than calling setOnClickListener on the already-nulled row
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.myViewPager = null;
    target.ivTabline = null;
    target.tvNoToking = null;
    target.tvWaitReceive = null;
    target.tvSendding = null;
    target.tvOver = null;
    target.tvCancel = null;
    target.rlNewOrder = null;

    // All six listeners are detached because each one holds the activity even after its fields are
    // nulled.
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    viewLlNoToking.setOnClickListener(null);
    viewLlNoToking = null;
    viewLlWaitReceive.setOnClickListener(null);
    viewLlWaitReceive = null;
    viewLlSendding.setOnClickListener(null);
    viewLlSendding = null;
    viewLlOver.setOnClickListener(null);
    viewLlOver = null;
    viewLlCancel.setOnClickListener(null);
    viewLlCancel = null;

    // Set last so the guard trips only after a complete unbind.
    this.target = null;
  }
}
