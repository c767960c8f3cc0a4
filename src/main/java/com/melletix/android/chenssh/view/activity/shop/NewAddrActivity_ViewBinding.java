/*
 * Binds a NewAddrActivity to its layout: eleven views go into activity fields and three ids
 * (rl_addr, text_goods_return_dj, btn_add) get debounced listeners forwarding the tapped view to
 * onViewClicked. rl_addr and text_goods_return_dj are both activity fields and click sources,
 * while btn_add exists only in this binding's viewBtnAdd. unbind nulls the eleven fields, then
 * detaches the three listeners through the private copies, and runs once.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
public class NewAddrActivity_ViewBinding<T extends NewAddrActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies survive unbind's nulling of target.rlAddr and target.textGoodsReturnDj, which
   * happens before the listeners are detached.
   */
  private View viewRlAddr;

  private View viewBtnAdd;

  private View viewTextGoodsReturnDj;

  @UiThread
  public NewAddrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.relativeTitleRight = Utils.findRequiredViewAsType(source, R.id.relative_title_right, "field 'relativeTitleRight'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // castView checks that rl_addr is a RelativeLayout before it is stored; a wrong class throws
    // IllegalStateException and stops the remaining bindings.
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onViewClicked'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    viewRlAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "field 'textGoodsReturnDj' and method 'onViewClicked'");
    target.textGoodsReturnDj = Utils.castView(view, R.id.text_goods_return_dj, "field 'textGoodsReturnDj'", TextView.class);
    viewTextGoodsReturnDj = view;
    // This listener, like the others, captures target; ButterKnife's shared debounce flag makes a
    // second tap in the same frame on any of the three views a no-op.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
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
    // A second unbind throws here; without the guard it would fail on the nulled viewRlAddr.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageTitle = null;
    target.textGoodsTitleReturn = null;
    target.textRight = null;
    target.relativeTitleRight = null;
    target.etName = null;
    target.etPhone = null;
    target.rlAddr = null;
    target.tvAddr = null;
    target.etAddr = null;
    target.textGoodsReturnDj = null;
    target.checkbox = null;

    // Detaching breaks each listener's hold on the activity in case a view outlives it.
    viewRlAddr.setOnClickListener(null);
    viewRlAddr = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;

    this.target = null;
  }
}
