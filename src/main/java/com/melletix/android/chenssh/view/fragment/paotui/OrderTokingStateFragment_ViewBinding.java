/*
 * Butter Knife binder that fills the status fragment's six view fields from its layout and sets
 * them back to null on unbind.
 */
package com.melletix.android.chenssh.view.fragment.paotui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class OrderTokingStateFragment_ViewBinding<T extends OrderTokingStateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderTokingStateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong class, so
    // layout mistakes show up at bind time.
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    // No class check is done here, so this field receives a plain View.
    target.noOrder = Utils.findRequiredView(source, R.id.no_order, "field 'noOrder'");
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh_order, "field 'btnRefresh'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classicsHeader = null;
    target.classicsfooter = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noOrder = null;
    target.btnRefresh = null;

    // A null target is what the check above treats as already unbound.
    this.target = null;
  }
}
