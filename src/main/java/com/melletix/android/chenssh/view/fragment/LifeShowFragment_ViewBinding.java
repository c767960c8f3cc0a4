/*
 * Connects the fragment's four @BindView fields to views in an inflated layout, and later clears
 * them. The constructor looks up each id in source as a required view of the given type. unbind
 * sets the same fields and the stored target to null.
 */
package com.melletix.android.chenssh.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.melletix.android.chenssh.R;

public class LifeShowFragment_ViewBinding<T extends LifeShowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LifeShowFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_life_show, "field 'recycleView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_life_show, "field 'frameLayout'", PtrClassicFrameLayout.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'nothing'", RelativeLayout.class);
    target.nothingHint = Utils.findRequiredViewAsType(source, R.id.text_no_hint, "field 'nothingHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.frameLayout = null;
    target.nothing = null;
    target.nothingHint = null;

    this.target = null;
  }
}
