/*
 * Connects ChoiceCommodityTypeActivity's title and list fields to the views in its layout, and
 * sends back-button clicks to its onClick. unbind undoes this and can run only once.
 */
package com.melletix.android.chenssh.view.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class ChoiceCommodityTypeActivity_ViewBinding<T extends ChoiceCommodityTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131625803;

  @UiThread
  public ChoiceCommodityTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field if the id is missing or the view has the
    // wrong type.
    target.textBack = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textBack'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.pull_commodity_type, "field 'listView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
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
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBack = null;
    target.listView = null;

    // Removing the listener stops a later click from reaching the finished activity.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
