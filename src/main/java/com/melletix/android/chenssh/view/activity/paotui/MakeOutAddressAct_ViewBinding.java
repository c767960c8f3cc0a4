/*
 * Binds the address-entry screen: three TextViews and three EditTexts go into activity fields, and
 * three ids (save, back, choose address) get debounced listeners that call onViewClicked. Two of
 * those clickable ids have no activity field, so the private View fields are their only reference,
 * which unbind uses to detach them.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class MakeOutAddressAct_ViewBinding<T extends MakeOutAddressAct> implements Unbinder {
  protected T target;

  private View viewTextGoodsReturnDj;

  private View viewBtnAddr;

  private View viewBtnSave;

  /**
   * The first absent id or wrong view class throws, leaving the earlier fields set.
   */
  @UiThread
  public MakeOutAddressAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.etMenpai = Utils.findRequiredViewAsType(source, R.id.et_menpai, "field 'etMenpai'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    // Cast to TextView, so a Button under btn_save also passes the check, because Button extends
    // TextView.
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and btn_addr are bound for clicks only; the activity has no field for them, and the
    // handler can tell them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addr, "method 'onViewClicked'");
    viewBtnAddr = view;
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
    // A repeat call throws here, before touching the private view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.tvAddr = null;
    target.etMenpai = null;
    target.etName = null;
    target.etPhone = null;
    target.btnSave = null;

    // Listeners are removed even for views without an activity field, since each holds the
    // activity through the captured constructor parameter.
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    viewBtnAddr.setOnClickListener(null);
    viewBtnAddr = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
