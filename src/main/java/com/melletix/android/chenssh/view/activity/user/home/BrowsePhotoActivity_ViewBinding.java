/*
 * Assigns BrowsePhotoActivity's ViewPager and RelativeLayout from the layout and clears them again
 * on unbind. No click listeners are set, so there is nothing to detach.
 */
package com.melletix.android.chenssh.view.activity.user.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class BrowsePhotoActivity_ViewBinding<T extends BrowsePhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Both lookups are required and throw if the id is missing or the view has another type.
   */
  @UiThread
  public BrowsePhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_my_photo, "field 'viewPager'", ViewPager.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.ll_photo_pager, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.relativeLayout = null;

    this.target = null;
  }
}
