/*
 * Wires two clickable views of SelectCityActivity to onViewClicked, storing image_return as the
 * imageReturn field, and detaches both in unbind.
 */
package com.melletix.android.chenssh.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
  protected T target;

  private View view2131624224;

  private View view2131626119;

  @UiThread
  public SelectCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // image_return is both a field and a click source, so it is found once, and castView checks
    // that it is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.image_return, "field 'imageReturn' and method 'onViewClicked'");
    target.imageReturn = Utils.castView(view, R.id.image_return, "field 'imageReturn'", ImageView.class);
    view2131624224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // location_city_name gets only the listener, no field. onViewClicked receives the clicked
    // view, the only thing that tells the two sources apart here.
    view = Utils.findRequiredView(source, R.id.location_city_name, "method 'onViewClicked'");
    view2131626119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call. Otherwise it clears imageReturn and both listeners before dropping
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageReturn = null;

    view2131624224.setOnClickListener(null);
    view2131624224 = null;
    view2131626119.setOnClickListener(null);
    view2131626119 = null;

    this.target = null;
  }
}
