/*
 * Connects SourceAreaFragment's annotated view fields to the views of its inflated layout when
 * ButterKnife.bind runs in onCreateView. The constructor looks up each id in the source view and
 * stores it in the matching field. unbind later sets those fields and the stored target to null.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SourceAreaFragment_ViewBinding<T extends SourceAreaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SourceAreaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // class. A layout that drops one of these ids therefore fails at bind time, not later with a
    // null field.
    target.recycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_source_area_content, "field 'recycleContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    // noRecord is used only as a plain View, so its lookup needs no type check.
    target.noRecord = Utils.findRequiredView(source, R.id.no_record, "field 'noRecord'");
    target.tishi = Utils.findRequiredViewAsType(source, R.id.text_tishi_shop, "field 'tishi'", TextView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the old views be released while the fragment itself lives on.
    target.recycleContent = null;
    target.refreshLayout = null;
    target.noRecord = null;
    target.tishi = null;
    target.classicsHeader = null;
    target.classicsfooter = null;

    this.target = null;
  }
}
