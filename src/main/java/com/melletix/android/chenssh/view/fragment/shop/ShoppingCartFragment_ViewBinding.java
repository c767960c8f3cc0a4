/*
 * Wires ShoppingCartFragment to its cart layout: eleven views go into fragment fields and six
 * views send taps to the single onViewClicked method. Four of those views are both stored and
 * clickable, so each is fetched once with findRequiredView and then cast, while the clear and
 * go-shopping buttons are only clickable. The six clickable views are also kept in private fields
 * of this object, because unbind needs them to detach listeners after the fragment fields are
 * nulled.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields keeps a clickable view only so unbind can remove its listener.
   */
  private View viewBtnClear;

  private View viewTvSettlement;

  private View viewCheckbox;

  private View viewButGoShopping;

  private View viewTextRight;

  private View viewTextGoodsReturnDj;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click; the description names both, and it appears
    // in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    // castView throws if the view is not a CheckBox; findRequiredView above has already thrown if
    // it is absent.
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    // A tap on the checkbox reaches onViewClicked like the five other click views, and the handler
    // can tell them apart only by the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleShoppingCart = Utils.findRequiredViewAsType(source, R.id.recycle_shopping_cart, "field 'recycleShoppingCart'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    viewTvSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cartNull is kept as a plain View, so no type check is made for cart_null.
    target.cartNull = Utils.findRequiredView(source, R.id.cart_null, "field 'cartNull'");
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ptrShoppingCart = Utils.findRequiredViewAsType(source, R.id.ptr_shopping_cart, "field 'ptrShoppingCart'", PtrClassicFrameLayout.class);
    target.llClearCart = Utils.findRequiredViewAsType(source, R.id.ll_clear_cart, "field 'llClearCart'", LinearLayout.class);
    // The fragment field is goodsReturn while the id is text_goods_return_dj; the private holder
    // follows the id.
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "field 'goodsReturn' and method 'onViewClicked'");
    target.goodsReturn = Utils.castView(view, R.id.text_goods_return_dj, "field 'goodsReturn'", TextView.class);
    viewTextGoodsReturnDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.relativeTitleRight = Utils.findRequiredViewAsType(source, R.id.relative_title_right, "field 'relativeTitleRight'", RelativeLayout.class);
    // btn_clear and but_go_shopping are only clickable, and the fragment holds no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_go_shopping, "method 'onViewClicked'");
    viewButGoShopping = view;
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
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkbox = null;
    target.recycleShoppingCart = null;
    target.tvAllPrice = null;
    target.tvSettlement = null;
    target.cartNull = null;
    target.textRight = null;
    target.ptrShoppingCart = null;
    target.llClearCart = null;
    target.goodsReturn = null;
    target.textGoodsTitleReturn = null;
    target.relativeTitleRight = null;

    // Nulling the listeners breaks the link from each view to an anonymous class holding target,
    // so the views no longer call onViewClicked on an unbound fragment.
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewTvSettlement.setOnClickListener(null);
    viewTvSettlement = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewButGoShopping.setOnClickListener(null);
    viewButGoShopping = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;

    this.target = null;
  }
}
