/*
 * Connects a WaitEvaluateFragment to its inflated view. The constructor looks up each required
 * view by id, casts it, and stores it in the target's fields. It also attaches a debouncing click
 * listener to to_other that forwards to target.onClick. unbind reverses this by nulling those
 * fields and removing the listener; it may run once, and a second call throws
 * IllegalStateException.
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

public class WaitEvaluateFragment_ViewBinding<T extends WaitEvaluateFragment> implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; set to null once bindings are cleared.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener later.
   */
  private View toOtherView;

  @UiThread
  public WaitEvaluateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view has a different type; the quoted text
    // names the field in that error.
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.recycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_source_area_content, "field 'recycleContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noOrder = Utils.findRequiredView(source, R.id.no_order, "field 'noOrder'");
    View view;
    view = Utils.findRequiredView(source, R.id.to_other, "method 'onClick'");
    toOtherView = view;
    // Collapses rapid repeated taps, so onClick runs once per burst.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classicsHeader = null;
    target.classicsfooter = null;
    target.recycleContent = null;
    target.refreshLayout = null;
    target.noOrder = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // class.
    toOtherView.setOnClickListener(null);
    toOtherView = null;

    this.target = null;
  }
}
