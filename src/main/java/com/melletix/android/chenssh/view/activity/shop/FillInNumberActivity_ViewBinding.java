/*
 * Binds a FillInNumberActivity to its layout: six views, two of them EditTexts and one an
 * ImageView, are stored in activity fields, and text_goods_return_dj and btn_shenqing get
 * debounced listeners that hand the tapped view to onViewClicked. The two clickable views are
 * bound to no activity field and are held in this binding's private fields so unbind can detach
 * them, once.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class FillInNumberActivity_ViewBinding<T extends FillInNumberActivity> implements Unbinder {
  protected T target;

  private View viewTextGoodsReturnDj;

  private View viewBtnShenqing;

  /**
   * Each lookup throws IllegalStateException when its id is absent or its view is of another
   * class, so all eight ids must be in the layout.
   */
  @UiThread
  public FillInNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvGoodsFlavor = Utils.findRequiredViewAsType(source, R.id.tv_goods_flavor, "field 'tvGoodsFlavor'", TextView.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'imageGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shenqing, "method 'onViewClicked'");
    viewBtnShenqing = view;
    // p0 is the only thing telling onViewClicked whether btn_shenqing or the return view fired;
    // the listener keeps target reachable until unbind removes it.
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
    // Null target means unbind already ran, so this throws instead of running a second pass.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.textGoodsTitleReturn = null;
    target.etName = null;
    target.etNumber = null;
    target.tvGoodsFlavor = null;
    target.imageGoods = null;

    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    viewBtnShenqing.setOnClickListener(null);
    viewBtnShenqing = null;

    this.target = null;
  }
}
