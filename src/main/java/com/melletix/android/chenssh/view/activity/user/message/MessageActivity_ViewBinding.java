/*
 * Connects MessageActivity to its layout. It stores the title and the pull-to-refresh list in the
 * activity's fields and routes the back control and the two top rows to the activity's single
 * onClick. The three clickable views are kept here so unbind can detach their listeners. unbind
 * clears everything and throws if called again.
 */
package com.melletix.android.chenssh.view.activity.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View view2131625803;

  private View view2131626108;

  private View view2131626109;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    // Lookups throw at once if an id is missing or its view has a different type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'listView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    // Debounced listeners ignore further clicks until they re-enable themselves after the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_system, "method 'onClick'");
    view2131626108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_about_me, "method 'onClick'");
    view2131626109 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.listView = null;

    // Each listener is removed before its view is released, since the listener holds the target.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626108.setOnClickListener(null);
    view2131626108 = null;
    view2131626109.setOnClickListener(null);
    view2131626109 = null;

    // Clearing target last makes any later unbind throw.
    this.target = null;
  }
}
