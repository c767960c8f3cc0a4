/*
 * Connects AllFragment's fields to views of its inflated layout and routes taps on to_other to
 * AllFragment.onClick. unbind undoes both.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AllFragment_ViewBinding<T extends AllFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View toOtherView;

  @UiThread
  public AllFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.recycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_source_area_content, "field 'recycleContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noOrder = Utils.findRequiredView(source, R.id.no_order, "field 'noOrder'");
    View view;
    view = Utils.findRequiredView(source, R.id.to_other, "method 'onClick'");
    toOtherView = view;
    // The debouncing listener filters rapid repeated taps, so one quick burst posts a single
    // event.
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
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classicsHeader = null;
    target.classicsfooter = null;
    target.recycleContent = null;
    target.refreshLayout = null;
    target.noOrder = null;

    // Removing the listener stops the view from calling into a fragment whose bindings are gone.
    toOtherView.setOnClickListener(null);
    toOtherView = null;

    this.target = null;
  }
}
