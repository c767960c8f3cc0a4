/*
 * Binds MyPhotoFragment's grid and empty-state views by id in the constructor and clears them in
 * unbind, with no click bindings. Each lookup throws if its view is missing or has the wrong type,
 * and a second unbind throws IllegalStateException.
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

import com.melletix.android.chenssh.R;

public class MyPhotoFragment_ViewBinding<T extends MyPhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyPhotoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_picture_fragment, "field 'recycleView'", RecyclerView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'nothing'", RelativeLayout.class);
    target.nothingHint = Utils.findRequiredViewAsType(source, R.id.text_no_hint, "field 'nothingHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.nothing = null;
    target.nothingHint = null;

    this.target = null;
  }
}
