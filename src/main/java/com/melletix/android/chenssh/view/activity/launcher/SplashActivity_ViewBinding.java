/*
 * Connects a SplashActivity to its layout. The splash image and the jump button are both fields
 * and click sources, and both send clicks to the same onClick(View). The seconds and version texts
 * are only stored. unbind nulls the four fields, detaches both listeners and clears the target,
 * and a second unbind throws.
 */
package com.melletix.android.chenssh.view.activity.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * The generic bound T lets the binding fill fields of SplashActivity and its subclasses.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View view2131626120;

  private View view2131626121;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The image is fetched once, then castView checks that it is an ImageView; the same view also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.image_splash, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image_splash, "field 'image'", ImageView.class);
    view2131626120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Taps on the image and on the jump button both reach the same onClick(View), which must
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    // Display-only views: they get fields but no listener.
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // jump_btn is typed as a LinearLayout, so the whole layout area takes the tap.
    view = Utils.findRequiredView(source, R.id.jump_btn, "field 'jump_btn' and method 'onClick'");
    target.jump_btn = Utils.castView(view, R.id.jump_btn, "field 'jump_btn'", LinearLayout.class);
    view2131626121 = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_second = null;
    target.tvVersion = null;
    target.jump_btn = null;

    // Both listeners are detached before their views are released.
    view2131626120.setOnClickListener(null);
    view2131626120 = null;
    view2131626121.setOnClickListener(null);
    view2131626121 = null;

    this.target = null;
  }
}
