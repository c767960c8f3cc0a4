/*
 * Binds MapActivity's four view fields from the inflated layout and wires the return button to
 * onClick. unbind undoes both.
 */
package com.melletix.android.chenssh.view.activity.baidumap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import com.baidu.mapapi.map.MapView;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  private View view2131625803;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is of another type. A
    // layout change therefore fails here at bind time rather than as a later null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_map_name, "field 'name'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.text_map_addr, "field 'addr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    // DebouncingOnClickListener drops quick repeat clicks before handing the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws. After the first, the fields are null and the saved return view no
    // longer holds the listener that refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mapView = null;
    target.name = null;
    target.addr = null;

    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
