/*
 * Binds TaskRecordActivity's title, list and empty-state views by id, casting each to its declared
 * type, and routes taps on the back button to the activity's no-argument onClick. unbind clears
 * those fields and the back button's listener; a second call throws because target is already
 * null.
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

public class TaskRecordActivity_ViewBinding<T extends TaskRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View returnView;

  @UiThread
  public TaskRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_task_record, "field 'listView'", PullToRefreshListView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.relative_image_task_record, "field 'nothing'", RelativeLayout.class);
    View view;
    // No field holds the back button; it is looked up only for its click, and findRequiredView
    // throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    returnView = view;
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

    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
