/*
 * Wires the order-confirmation screen's layout into its activity. The constructor looks up each id
 * in the inflated root, assigns the result to a field on the activity, and hangs a debounced
 * listener on five of those views that forwards the tap to the activity's single onViewClicked.
 * The five clickable views are also kept in private fields. unbind reads these fields after it has
 * already cleared the activity's copies, so it can still detach the listeners. The constructor
 * must finish before unbind runs, and unbind runs at most once; the null target is what marks it
 * as done.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public class ConfirmationReleaseAct_ViewBinding<T extends ConfirmationReleaseAct> implements Unbinder {
  /**
   * Set in the constructor and nulled only at the end of unbind, so null here means the binding is
   * spent.
   */
  protected T target;

  /**
   * Same object as target.textGoodsReturnDj, held here too because unbind clears the activity's
   * field before it detaches this listener; the other four View fields follow the same rule.
   */
  private View viewTextGoodsReturnDj;

  private View viewRlAli;

  private View viewRlCard;

  private View viewRlWx;

  private View viewTvConfirm;

  @UiThread
  public ConfirmationReleaseAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, instead of findRequiredViewAsType, because the
    // untyped view is also needed for the listener and the private field; the description string
    // only appears in the failure message.
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "field 'textGoodsReturnDj' and method 'onViewClicked'");
    target.textGoodsReturnDj = Utils.castView(view, R.id.text_goods_return_dj, "field 'textGoodsReturnDj'", TextView.class);
    viewTextGoodsReturnDj = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable step posted by an earlier click, across all such views, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final constructor parameter rather than this.target, so the listener keeps
        // a reference to the activity until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.ivQidian = Utils.findRequiredViewAsType(source, R.id.iv_qidian, "field 'ivQidian'", ImageView.class);
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", TextView.class);
    target.tvNameStart = Utils.findRequiredViewAsType(source, R.id.tv_name_start, "field 'tvNameStart'", TextView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
    target.tvTitleZhong = Utils.findRequiredViewAsType(source, R.id.tv_title_zhong, "field 'tvTitleZhong'", TextView.class);
    target.tvNameEnd = Utils.findRequiredViewAsType(source, R.id.tv_name_end, "field 'tvNameEnd'", TextView.class);
    target.tvPhoneEnd = Utils.findRequiredViewAsType(source, R.id.tv_phone_end, "field 'tvPhoneEnd'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.imageAlXx = Utils.findRequiredViewAsType(source, R.id.image_al_xx, "field 'imageAlXx'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    viewRlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three checkboxes get no listener here; taps reach onViewClicked only through rl_ali,
    // rl_card and rl_wx, and for a tap on rl_ali the view passed is the same RelativeLayout held
    // in rlAli.
    target.cbAlpay = Utils.findRequiredViewAsType(source, R.id.cb_alpay, "field 'cbAlpay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onViewClicked'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    viewRlCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCard = Utils.findRequiredViewAsType(source, R.id.cb_card, "field 'cbCard'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Typed as RelativeLayout despite the ll prefix; castView throws if the layout puts any other
    // view class under ll_bottom.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvWeightDistance = Utils.findRequiredViewAsType(source, R.id.tv_weight_distance, "field 'tvWeightDistance'", TextView.class);
    target.tvPayStyleCard = Utils.findRequiredViewAsType(source, R.id.tv_pay_style_card, "field 'tvPayStyleCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here, before it can call setOnClickListener on
    // the private view fields, which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any activity code that reads these fields gets null, so it must not
    // run after unbind.
    target.textGoodsReturnDj = null;
    target.textGoodsTitleReturn = null;
    target.ivQidian = null;
    target.tvStartAddr = null;
    target.tvNameStart = null;
    target.tvPhoneStart = null;
    target.tvTitleZhong = null;
    target.tvNameEnd = null;
    target.tvPhoneEnd = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvWeight = null;
    target.imageAlXx = null;
    target.tvBalance = null;
    target.rlAli = null;
    target.cbAlpay = null;
    target.rlCard = null;
    target.cbCard = null;
    target.rlWx = null;
    target.cbWx = null;
    target.tvConfirm = null;
    target.llRemark = null;
    target.tvRemark = null;
    target.llBottom = null;
    target.tvPrice = null;
    target.tvBottom = null;
    target.tvRemainingTime = null;
    target.tvWeightDistance = null;
    target.tvPayStyleCard = null;

    // Detaching matters because each listener still holds the activity through its captured
    // reference even after the fields above are cleared.
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    viewRlAli.setOnClickListener(null);
    viewRlAli = null;
    viewRlCard.setOnClickListener(null);
    viewRlCard = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    // Done last so that the guard trips only after a fully completed unbind.
    this.target = null;
  }
}
