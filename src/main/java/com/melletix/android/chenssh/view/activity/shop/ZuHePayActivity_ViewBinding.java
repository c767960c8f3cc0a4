/*
 * Binds a ZuHePayActivity to its layout: six views, four TextViews and two RelativeLayouts, go
 * into activity fields, and text_goods_return_dj, btn_ok and rl_more_group get debounced listeners
 * that send the tapped view to onViewClicked. None of the three clickable ids is bound to an
 * activity field, so the private view fields are unbind's only handles for detaching them. The
 * constructor binds all or throws, and unbind runs once.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class ZuHePayActivity_ViewBinding<T extends ZuHePayActivity> implements Unbinder {
  protected T target;

  private View viewTextGoodsReturnDj;

  private View viewBtnOk;

  private View viewRlMoreGroup;

  @UiThread
  public ZuHePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.tvPriceCard = Utils.findRequiredViewAsType(source, R.id.tv_price_card, "field 'tvPriceCard'", TextView.class);
    target.tvPriceAli = Utils.findRequiredViewAsType(source, R.id.tv_price_ali, "field 'tvPriceAli'", TextView.class);
    target.tvPriceWx = Utils.findRequiredViewAsType(source, R.id.tv_price_wx, "field 'tvPriceWx'", TextView.class);
    // rl_wx and rl_ali are bound as fields only and get no listener here, whereas rl_more_group is
    // listened to but not stored in the activity.
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_group, "method 'onViewClicked'");
    viewRlMoreGroup = view;
    // The listener captures target; the shared debounce flag drops a tap that comes before the
    // posted re-enable runs.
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
    // A second unbind throws here rather than failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.tvPriceCard = null;
    target.tvPriceAli = null;
    target.tvPriceWx = null;
    target.rlWx = null;
    target.rlAli = null;

    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    // Detaching keeps these views from holding the activity through the listener.
    viewRlMoreGroup.setOnClickListener(null);
    viewRlMoreGroup = null;

    this.target = null;
  }
}
