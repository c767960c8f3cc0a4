/*
 * Binds SystemNoticeActivity's list, title and empty-view fields by id and sends clicks on
 * top_title_return to the activity's onClick. The activity sets the list's refresh and item
 * listeners itself, so unbind clears only the three fields, this one listener and the activity
 * reference. unbind throws if it runs twice.
 */
package com.melletix.android.chenssh.view.activity.jqb;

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

public class SystemNoticeActivity_ViewBinding<T extends SystemNoticeActivity> implements Unbinder {
  protected T target;

  private View topTitleReturnView;

  @UiThread
  public SystemNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // quoted field name appears in the error message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_system_message, "field 'mListView'", PullToRefreshListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.relative_image_task_record, "field 'nothing'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    topTitleReturnView = view;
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

    target.mListView = null;
    target.title = null;
    target.nothing = null;

    // Clearing the listener drops the activity reference that the listener captured and the view
    // held.
    topTitleReturnView.setOnClickListener(null);
    topTitleReturnView = null;

    this.target = null;
  }
}
