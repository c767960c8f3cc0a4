/*
 * Binds a ConfirmReceiptActivity to its layout: nineteen views go into activity fields, among them
 * a RecyclerView, an untyped view under all_watching and several LinearLayout and RelativeLayout
 * containers, while three ids bound to no activity field (text_goods_return_dj, btn_return,
 * btn_evaluation) get debounced listeners forwarding to onViewClicked. The Button btn is bound but
 * gets no listener here. unbind nulls the nineteen fields, detaches the three listeners through
 * this binding's private view fields, then drops target, and may be called once.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
public class ConfirmReceiptActivity_ViewBinding<T extends ConfirmReceiptActivity> implements Unbinder {
  protected T target;

  /**
   * These three private fields are the only references to the clickable views; without them unbind
   * could not detach the listeners.
   */
  private View viewTextGoodsReturnDj;

  private View viewBtnReturn;

  private View viewBtnEvaluation;

  /**
   * With twenty-two required ids, any one missing from the layout makes findRequiredView throw
   * IllegalStateException quoting that id's description, and the fields after it stay unassigned.
   */
  @UiThread
  public ConfirmReceiptActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.textPrompt = Utils.findRequiredViewAsType(source, R.id.text_prompt, "field 'textPrompt'", TextView.class);
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textAddr = Utils.findRequiredViewAsType(source, R.id.text_addr, "field 'textAddr'", TextView.class);
    target.textDetialAddr = Utils.findRequiredViewAsType(source, R.id.text_detial_addr, "field 'textDetialAddr'", TextView.class);
    target.textOrderPrice = Utils.findRequiredViewAsType(source, R.id.text_order_price, "field 'textOrderPrice'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number, "field 'textOrderNumber'", TextView.class);
    target.textTishi = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'textTishi'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // No view class is checked for all_watching, unlike the typed lookups around it, so any view
    // under that id is accepted.
    target.allWatching = Utils.findRequiredView(source, R.id.all_watching, "field 'allWatching'");
    target.recycleAllWatching = Utils.findRequiredViewAsType(source, R.id.recycle_all_watching, "field 'recycleAllWatching'", RecyclerView.class);
    target.refreshText = Utils.findRequiredViewAsType(source, R.id.refresh_text, "field 'refreshText'", TextView.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    target.linearNoNetwork = Utils.findRequiredViewAsType(source, R.id.linear_no_network, "field 'linearNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
    viewBtnReturn = view;
    // Each of the three listeners calls onViewClicked with the tapped view, so p0 is what
    // separates the return view, btn_return and btn_evaluation; the shared debounce flag drops a
    // second tap until a runnable posted to the view re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "method 'onViewClicked'");
    viewBtnEvaluation = view;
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
    // A repeat unbind finds null and throws before touching any field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.textPrompt = null;
    target.textGoodsTitleReturn = null;
    target.btn = null;
    target.textName = null;
    target.textPhone = null;
    target.textAddr = null;
    target.textDetialAddr = null;
    target.textOrderPrice = null;
    target.textOrderNumber = null;
    target.textTishi = null;
    target.textTime = null;
    target.allWatching = null;
    target.recycleAllWatching = null;
    target.refreshText = null;
    target.llReload = null;
    target.loading = null;
    target.linearNoData = null;
    target.linearNoNetwork = null;

    // Clearing the listeners removes their captured target, so the activity is not kept reachable
    // through these views.
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    viewBtnReturn.setOnClickListener(null);
    viewBtnReturn = null;
    viewBtnEvaluation.setOnClickListener(null);
    viewBtnEvaluation = null;

    this.target = null;
  }
}
