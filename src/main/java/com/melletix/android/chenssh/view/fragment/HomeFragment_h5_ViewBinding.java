/*
 * Looks up the fragment's web container by fl_webview and stores it in flWeb, then nulls that
 * field in unbind, which may run only once.
 */
package com.melletix.android.chenssh.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class HomeFragment_h5_ViewBinding<T extends HomeFragment_h5> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_h5_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if fl_webview is absent from source or is not a FrameLayout.
    target.flWeb = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWeb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flWeb = null;

    // From here on a repeated unbind throws.
    this.target = null;
  }
}
