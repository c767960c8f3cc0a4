/*
 * Attaches a RunnerDetailsAct to its layout: thirteen views, twelve TextViews and one
 * RelativeLayout, are resolved into activity fields, and two ids, btn_qiangdan and
 * text_goods_return_dj, forward taps to the activity's onViewClicked. btn_qiangdan is both a field
 * and a click source, while text_goods_return_dj is held only by this binding. The constructor
 * must run before anything reads those fields, and unbind at most once afterwards.
 */
package com.melletix.android.chenssh.view.activity.paotui;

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
public class RunnerDetailsAct_ViewBinding<T extends RunnerDetailsAct> implements Unbinder {
  protected T target;

  private View viewTextGoodsReturnDj;

  /**
   * Kept separately from target.btnQiangDan because unbind nulls that field before it detaches the
   * listener.
   */
  private View viewBtnQiangdan;

  /**
   * Any missing id or wrong view class makes the ButterKnife Utils lookup throw
   * IllegalStateException, so the layout must hold all fourteen ids bound here.
   */
  @UiThread
  public RunnerDetailsAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_qiangdan, "field 'btnQiangDan' and method 'onViewClicked'");
    target.btnQiangDan = Utils.castView(view, R.id.btn_qiangdan, "field 'btnQiangDan'", TextView.class);
    viewBtnQiangdan = view;
    // Debounced: a click is dropped while ButterKnife's shared flag is off, until a runnable
    // posted to the view re-enables it, so a quick double tap on the button reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", TextView.class);
    target.tvStartAddrDetailed = Utils.findRequiredViewAsType(source, R.id.tv_start_addr_detailed, "field 'tvStartAddrDetailed'", TextView.class);
    target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.tv_end_addr, "field 'tvEndAddr'", TextView.class);
    target.tvEndAddrDetailed = Utils.findRequiredViewAsType(source, R.id.tv_end_addr_detailed, "field 'tvEndAddrDetailed'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvQuJianTime = Utils.findRequiredViewAsType(source, R.id.tv_qujian_time, "field 'tvQuJianTime'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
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
    // Null target means this binding was already unbound; throwing here stops a second pass from
    // calling setOnClickListener on the nulled view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLayout = null;
    target.textGoodsTitleReturn = null;
    target.btnQiangDan = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvStartAddr = null;
    target.tvStartAddrDetailed = null;
    target.tvEndAddr = null;
    target.tvEndAddrDetailed = null;
    target.tvRemark = null;
    target.tvQuJianTime = null;
    target.tvBeizhu = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the activity alive.
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    viewBtnQiangdan.setOnClickListener(null);
    viewBtnQiangdan = null;

    this.target = null;
  }
}
