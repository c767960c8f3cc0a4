/*
 * Binds a ShopCommentActivity to its layout: a RecyclerView, a Button, two TextViews, an ImageView
 * and a RelativeLayout go into activity fields, and btn_ok and text_goods_return_dj get debounced
 * listeners that pass the tapped view to onViewClicked. btn_ok is both a field and a click source;
 * the return view is held only by this binding. unbind may follow once.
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

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class ShopCommentActivity_ViewBinding<T extends ShopCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnOk, which unbind nulls before it detaches this view's listener.
   */
  private View viewBtnOk;

  private View viewTextGoodsReturnDj;

  @UiThread
  public ShopCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleComment = Utils.findRequiredViewAsType(source, R.id.recycle_comment, "field 'recycleComment'", RecyclerView.class);
    // A missing btn_ok, or one that is not a Button, throws IllegalStateException here, after
    // recycleComment has already been assigned.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // Debounced through ButterKnife's shared flag, so a double tap on btn_ok calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.relativeTitleRight = Utils.findRequiredViewAsType(source, R.id.relative_title_right, "field 'relativeTitleRight'", RelativeLayout.class);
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
    T target = this.target;
    // Throws on a second call instead of dereferencing the view fields the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleComment = null;
    target.btnOk = null;
    target.textGoodsTitleReturn = null;
    target.textRight = null;
    target.imageTitle = null;
    target.relativeTitleRight = null;

    // Removing the listeners drops their captured target reference.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;

    this.target = null;
  }
}
