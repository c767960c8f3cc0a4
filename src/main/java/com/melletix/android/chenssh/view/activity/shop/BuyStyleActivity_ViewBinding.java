/*
 * Binds a BuyStyleActivity to its layout: eleven views, three of them CheckBoxes and three
 * RelativeLayouts, go into activity fields, while btn_ok and text_goods_return_dj only get
 * debounced listeners that forward the tapped view to onViewClicked. The binding keeps those two
 * clickable views in private fields, as no activity field is bound for them, and unbind uses them
 * to detach the listeners after clearing the eleven fields.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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
public class BuyStyleActivity_ViewBinding<T extends BuyStyleActivity> implements Unbinder {
  protected T target;

  private View viewBtnOk;

  private View viewTextGoodsReturnDj;

  @UiThread
  public BuyStyleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The CheckBoxes are only bound, not listened to, so nothing here reacts to their state; only
    // btn_ok and the return view feed onViewClicked.
    target.cbCard = Utils.findRequiredViewAsType(source, R.id.cb_card, "field 'cbCard'", CheckBox.class);
    target.cbAlpay = Utils.findRequiredViewAsType(source, R.id.cb_alpay, "field 'cbAlpay'", CheckBox.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.tvPayStyleCard = Utils.findRequiredViewAsType(source, R.id.tv_pay_style_card, "field 'tvPayStyleCard'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    // The listener holds target until unbind replaces it with null; ButterKnife's shared debounce
    // flag drops a second click that lands before the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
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
    // Null target marks a finished unbind, so a repeat call throws IllegalStateException instead
    // of dereferencing the nulled viewBtnOk.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.cbCard = null;
    target.cbAlpay = null;
    target.cbWx = null;
    target.tvPayStyleCard = null;
    target.tvBalance = null;
    target.rlCard = null;
    target.rlAli = null;
    target.rlWx = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;

    // Cleared last so that the guard above trips on any further call.
    this.target = null;
  }
}
