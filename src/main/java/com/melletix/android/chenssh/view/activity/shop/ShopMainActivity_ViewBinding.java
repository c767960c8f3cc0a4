/*
 * Butter Knife binding for ShopMainActivity: the constructor finds the bottom layout and the pager
 * in source and assigns them to the activity's fields, and unbind sets those fields and the stored
 * target to null.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.shop.MyBottomLayout;
import com.melletix.android.chenssh.view.widget.shop.NoScrollViewPager;

public class ShopMainActivity_ViewBinding<T extends ShopMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myBottomLayout = Utils.findRequiredViewAsType(source, R.id.myBottomLayout, "field 'myBottomLayout'", MyBottomLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myBottomLayout = null;
    target.myViewPager = null;

    this.target = null;
  }
}
