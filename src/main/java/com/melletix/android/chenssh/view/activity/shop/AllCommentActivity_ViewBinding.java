/*
 * Connects an AllCommentActivity to its layout: seven views, including four TextViews, an
 * ImageView and a NoScrollViewPager, are stored in activity fields, and five ids
 * (text_goods_return_dj and the four ll_ rows) get debounced listeners that pass the tapped view
 * to onViewClicked. None of the five clickable ids is bound to an activity field, so this
 * binding's private view fields are their only references. Construction binds everything or
 * throws, and unbind reverses it once.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import com.melletix.android.chenssh.view.widget.shop.NoScrollViewPager;

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class AllCommentActivity_ViewBinding<T extends AllCommentActivity> implements Unbinder {
  protected T target;

  private View viewTextGoodsReturnDj;

  /**
   * The four ll_ views and viewTextGoodsReturnDj are needed by unbind alone, since no activity
   * field is bound for them.
   */
  private View viewLlAll;

  private View viewLlPerfect;

  private View viewLlGood;

  private View viewLlBad;

  @UiThread
  public AllCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvPerfect = Utils.findRequiredViewAsType(source, R.id.tv_perfect, "field 'tvPerfect'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    target.ivTabline = Utils.findRequiredViewAsType(source, R.id.iv_tabline, "field 'ivTabline'", ImageView.class);
    // The view under viewpager_comment must be a NoScrollViewPager or the lookup throws
    // IllegalStateException, which leaves myViewPager and all five listeners unset.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_comment, "field 'myViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    viewLlAll = view;
    // All five listeners call the same onViewClicked, so p0 is what distinguishes ll_all,
    // ll_perfect, ll_good, ll_bad and the return view; the shared debounce flag also blocks a tap
    // on one row until the re-enable posted by a tap on another has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_perfect, "method 'onViewClicked'");
    viewLlPerfect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'onViewClicked'");
    viewLlGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bad, "method 'onViewClicked'");
    viewLlBad = view;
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
    // A second call throws here rather than calling setOnClickListener on the view fields that the
    // first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.tvAll = null;
    target.tvPerfect = null;
    target.tvGood = null;
    target.tvBad = null;
    target.ivTabline = null;
    target.myViewPager = null;

    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    // Detaching each listener removes the captured target reference, so a view that outlives the
    // activity does not keep it reachable.
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlPerfect.setOnClickListener(null);
    viewLlPerfect = null;
    viewLlGood.setOnClickListener(null);
    viewLlGood = null;
    viewLlBad.setOnClickListener(null);
    viewLlBad = null;

    this.target = null;
  }
}
