/*
 * Binds the views of a ViewLogisticsActivity layout into the activity's fields and sends clicks on
 * two views to its onViewClicked handler. The constructor looks up each view by id in the source
 * view, and ButterKnife's Utils throws if a view is missing or has the wrong type. unbind reverses
 * all of this and may run only once, because it nulls the target.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class ViewLogisticsActivity_ViewBinding<T extends ViewLogisticsActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the evaluation button. The typed field on
   * the target is cleared separately.
   */
  private View btnEvaluationView;

  /**
   * The back view has no field on the target, so this is the only reference unbind has for
   * removing its listener.
   */
  private View textGoodsReturnDjView;

  @UiThread
  public ViewLogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.relativeTitleRight = Utils.findRequiredViewAsType(source, R.id.relative_title_right, "field 'relativeTitleRight'", RelativeLayout.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'imageGoods'", ImageView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.textExpressType = Utils.findRequiredViewAsType(source, R.id.text_express_type, "field 'textExpressType'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    // The evaluation button is both a field and a click source, so it is fetched once as a plain
    // View, cast for the field, and kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'btnEvaluation' and method 'onViewClicked'");
    target.btnEvaluation = Utils.castView(view, R.id.btn_evaluation, "field 'btnEvaluation'", Button.class);
    btnEvaluationView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewLogistics = Utils.findRequiredViewAsType(source, R.id.recycle_view_logistics, "field 'recycleViewLogistics'", RecyclerView.class);
    target.recycleAllWatching = Utils.findRequiredViewAsType(source, R.id.recycle_all_watching, "field 'recycleAllWatching'", RecyclerView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // Bound as a plain View with no type check beyond existence.
    target.bothView = Utils.findRequiredView(source, R.id.both_see, "field 'bothView'");
    target.rlTishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rlTishi'", RelativeLayout.class);
    // Reuses the local variable. This view is bound only for its click, so no target field is set.
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    textGoodsReturnDjView = view;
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
    // A null target means unbind already ran, so a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.imageTitle = null;
    target.textRight = null;
    target.relativeTitleRight = null;
    target.imageGoods = null;
    target.textState = null;
    target.textExpressType = null;
    target.textNumber = null;
    target.btnEvaluation = null;
    target.recycleViewLogistics = null;
    target.recycleAllWatching = null;
    target.tvGoodsNum = null;
    target.bothView = null;
    target.rlTishi = null;

    // Removing the listeners stops later clicks from calling into an activity whose fields are now
    // null.
    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
    textGoodsReturnDjView.setOnClickListener(null);
    textGoodsReturnDjView = null;

    // Cleared last, so the check above rejects any later call.
    this.target = null;
  }
}
