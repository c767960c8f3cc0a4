/*
 * Binds LevelActivity's title and list fields to views found by id in source and makes the return
 * button call onClick. unbind clears those fields and the listener so the activity and its views
 * can be released.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class LevelActivity_ViewBinding<T extends LevelActivity> implements Unbinder {
  protected T target;

  private View topTitleReturn;

  @UiThread
  public LevelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    // Binding fails at construction time if lv_level is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_level, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    // Held so unbind can clear the listener on this exact view.
    topTitleReturn = view;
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
    // A null target means unbind already ran, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.listView = null;

    topTitleReturn.setOnClickListener(null);
    topTitleReturn = null;

    this.target = null;
  }
}
