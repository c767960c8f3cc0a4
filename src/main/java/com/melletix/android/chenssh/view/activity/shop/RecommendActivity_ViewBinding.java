/*
 * Connects a RecommendActivity to its tab row, view pager, indicator image, scroll view and
 * return-button views by id. A click on text_goods_return_dj is routed to the activity's
 * no-argument onViewClicked. The constructor fills the fields and attaches that listener. unbind
 * nulls the fields, detaches the listener and clears target, so it may be called only once.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
  protected T target;

  /**
   * The text_goods_return_dj view, held only so unbind can remove its click listener.
   */
  private View view2131625668;

  @UiThread
  public RecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.llRecommendTitle = Utils.findRequiredViewAsType(source, R.id.ll_recommend_title, "field 'llRecommendTitle'", LinearLayout.class);
    target.viewpagerRecommend = Utils.findRequiredViewAsType(source, R.id.viewpager_recommend, "field 'viewpagerRecommend'", ViewPager.class);
    target.ivPositon = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPositon'", ImageView.class);
    target.hsvTextview = Utils.findRequiredViewAsType(source, R.id.hsv_textview, "field 'hsvTextview'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    view2131625668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.llRecommendTitle = null;
    target.viewpagerRecommend = null;
    target.ivPositon = null;
    target.hsvTextview = null;

    // The listener captures target, so it is detached before the view reference is dropped.
    view2131625668.setOnClickListener(null);
    view2131625668 = null;

    this.target = null;
  }
}
