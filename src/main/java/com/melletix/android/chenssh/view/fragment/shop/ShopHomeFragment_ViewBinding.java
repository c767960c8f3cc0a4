/*
 * Connects ShopHomeFragment's annotated fields and its click handler to views in an inflated
 * layout, and detaches them again in unbind. The constructor looks up each required id in source,
 * casting to the declared field type where one is given, and routes clicks on the return view to
 * onClick. unbind nulls every field and the listener.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ShopHomeFragment_ViewBinding<T extends ShopHomeFragment> implements Unbinder {
  protected T target;

  private View view2131625668;

  @UiThread
  public ShopHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_food, "field 'frameLayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'title'", TextView.class);
    target.titleView = Utils.findRequiredView(source, R.id.include_title, "field 'titleView'");
    // Kept in a field so that unbind can remove its listener; DebouncingOnClickListener passes
    // clicks on to onClick while filtering rapid repeats.
    view2131625668 = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onClick'");
    view2131625668.setOnClickListener(new DebouncingOnClickListener() {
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
    // The target is nulled at the end, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameLayout = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.title = null;
    target.titleView = null;

    view2131625668.setOnClickListener(null);
    view2131625668 = null;

    this.target = null;
  }
}
