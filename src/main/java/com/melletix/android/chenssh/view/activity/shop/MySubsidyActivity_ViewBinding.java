/*
 * Binds MySubsidyActivity's fields to views found in a layout and routes the back view's clicks to
 * onClick. unbind clears those fields and the listener, and it may run only once.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MySubsidyActivity_ViewBinding<T extends MySubsidyActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Held so unbind can detach the listener it set on the back view.
   */
  private View view2131625668;

  @UiThread
  public MySubsidyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'tvTitle'", TextView.class);
    target.rvSubsidy = Utils.findRequiredViewAsType(source, R.id.rv_subsidy, "field 'rvSubsidy'", RecyclerView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    target.tvCumulative = Utils.findRequiredViewAsType(source, R.id.tv_cumulative, "field 'tvCumulative'", TextView.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    // noData is looked up without a type check because the field is declared as a plain View.
    target.noData = Utils.findRequiredView(source, R.id.no_record, "field 'noData'");
    target.tvTiShi = Utils.findRequiredViewAsType(source, R.id.text_tishi_shop, "field 'tvTiShi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onClick'");
    view2131625668 = view;
    // Debouncing drops further clicks until the main thread re-enables the listener, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rvSubsidy = null;
    target.tvYesterday = null;
    target.tvCumulative = null;
    target.classicsfooter = null;
    target.refreshLayout = null;
    target.noData = null;
    target.tvTiShi = null;

    // Removing the listener drops its reference to target.
    view2131625668.setOnClickListener(null);
    view2131625668 = null;

    this.target = null;
  }
}
