/*
 * Binds the title text, area list and title bar to ChooseCityActivity, and sends back-button taps
 * through a debouncing listener to onClick. unbind nulls the fields, removes the listener and
 * clears the target; calling it twice throws.
 */
package com.melletix.android.chenssh.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class ChooseCityActivity_ViewBinding<T extends ChooseCityActivity> implements Unbinder {
  protected T target;

  private View view2131625803;

  @UiThread
  public ChooseCityActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTitle'", TextView.class);
    target.listViewArea = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listViewArea'", ListView.class);
    // The title bar is looked up as a plain View, so no cast is needed.
    target.includeTitle = Utils.findRequiredView(source, R.id.include_title, "field 'includeTitle'");
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.listViewArea = null;
    target.includeTitle = null;

    // Detaching the listener lets the activity be released after unbinding.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
