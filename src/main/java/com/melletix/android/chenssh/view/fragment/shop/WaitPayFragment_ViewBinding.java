/*
 * Binds a WaitPayFragment to its view. The constructor finds each required view by id, casts it,
 * and assigns it to the fragment's fields. It also hooks a debounced click on to_other that calls
 * target.onClick. unbind nulls those fields and detaches the listener, and a second call throws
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

public class WaitPayFragment_ViewBinding<T extends WaitPayFragment> implements Unbinder {
  /**
   * The bound fragment, kept for unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Stored so unbind can remove its click listener.
   */
  private View toOtherView;

  @UiThread
  public WaitPayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with an exception when the id is missing or the view is of another type; the quoted
    // text appears in the error.
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.recycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_source_area_content, "field 'recycleContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noOrder = Utils.findRequiredView(source, R.id.no_order, "field 'noOrder'");
    View view;
    view = Utils.findRequiredView(source, R.id.to_other, "method 'onClick'");
    toOtherView = view;
    // Ignores taps that arrive in quick succession, so onClick is not run several times per burst.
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

    // Clearing the listener releases the view's hold on the fragment through the anonymous
    // listener.
    toOtherView.setOnClickListener(null);
    toOtherView = null;

    this.target = null;
  }
}
