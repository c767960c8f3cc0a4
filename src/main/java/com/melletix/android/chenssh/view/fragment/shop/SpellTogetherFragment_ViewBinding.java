/*
 * Connects SpellTogetherFragment's view fields and its onClick handler to the inflated layout when
 * ButterKnife.bind runs. The constructor fills each field from the source view and hooks the
 * to_other view to target.onClick. unbind clears those fields, removes the click listener and
 * drops the target, so it can succeed only once.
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

public class SpellTogetherFragment_ViewBinding<T extends SpellTogetherFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View view2131625665;

  @UiThread
  public SpellTogetherFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class.
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.recycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_source_area_content, "field 'recycleContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noOrder = Utils.findRequiredView(source, R.id.no_order, "field 'noOrder'");
    View view = Utils.findRequiredView(source, R.id.to_other, "method 'onClick'");
    view2131625665 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has been re-enabled after the
    // previous one, so a fast double tap calls onClick once instead of twice.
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
    // Throws on a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classicsHeader = null;
    target.classicsfooter = null;
    target.recycleContent = null;
    target.refreshLayout = null;
    target.noOrder = null;

    // Removing the listener cuts the link from the view back to target that runs through the
    // anonymous listener.
    view2131625665.setOnClickListener(null);
    view2131625665 = null;

    this.target = null;
  }
}
