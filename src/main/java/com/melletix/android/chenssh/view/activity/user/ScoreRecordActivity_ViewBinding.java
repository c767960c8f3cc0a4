/*
 * Binds ScoreRecordActivity's title, list and empty-state layout to views in source by id, and
 * routes return-button clicks to onClick. After unbind, the activity's three fields are null and
 * this binder refuses a second unbind.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class ScoreRecordActivity_ViewBinding<T extends ScoreRecordActivity> implements Unbinder {
  protected T target;

  private View topTitleReturn;

  @UiThread
  public ScoreRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_score_record, "field 'listView'", ListView.class);
    // Looked up under rl_nothing, not the relative_image_task_record id that the other screens use
    // for their empty layout.
    target.nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'nothing'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    topTitleReturn = view;
    // Because the anonymous listener captures target, it must be removed in unbind for the
    // activity to be released.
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

    topTitleReturn.setOnClickListener(null);
    topTitleReturn = null;

    // Clearing target last makes the check above fire on any later call.
    this.target = null;
  }
}
