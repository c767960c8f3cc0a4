/*
 * Finds the three views named by the fragment's bound fields in the inflated layout and assigns
 * them to those fields, failing when any of them is missing. unbind clears the fields and the
 * target, and a second call throws.
 */
package com.melletix.android.chenssh.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class MyPostsFragment_ViewBinding<T extends MyPostsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyPostsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_home_posts, "field 'listView'", PullToRefreshListView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'nothing'", RelativeLayout.class);
    target.nothingHint = Utils.findRequiredViewAsType(source, R.id.text_no_hint, "field 'nothingHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.nothing = null;
    target.nothingHint = null;

    this.target = null;
  }
}
