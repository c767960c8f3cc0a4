/*
 * Binds AboutMeActivity's title, listView and nothing fields to views under the given root and
 * sends clicks on the return button to the activity's no-argument onClick, which finishes it.
 * unbind clears the three fields and the listener and throws if it is called a second time.
 */
package com.melletix.android.chenssh.view.activity.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class AboutMeActivity_ViewBinding<T extends AboutMeActivity> implements Unbinder {
  protected T target;

  /**
   * The return button is kept so unbind can remove its click listener.
   */
  private View view2131625803;

  @UiThread
  public AboutMeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_about_me, "field 'listView'", PullToRefreshListView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.relative_image_task_record, "field 'nothing'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap calls finish once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.listView = null;
    target.nothing = null;

    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
