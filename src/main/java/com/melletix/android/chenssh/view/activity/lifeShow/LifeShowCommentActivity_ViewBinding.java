/*
 * Binds the comment screen's views for ButterKnife. The constructor looks up the list, title and
 * comment views by id, stores them in the target's fields, and routes clicks on the back button to
 * the target's onClick; unbind clears all of them again.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class LifeShowCommentActivity_ViewBinding<T extends LifeShowCommentActivity> implements Unbinder {
  protected T target;

  private View topTitleReturnView;

  @UiThread
  public LifeShowCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_lifeshow_comment, "field 'listView'", PullToRefreshListView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTitle'", TextView.class);
    target.textComment = Utils.findRequiredViewAsType(source, R.id.edit_posts_detail_comment, "field 'textComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    topTitleReturnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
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
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.textTitle = null;
    target.textComment = null;

    // Removing the listener drops the click listener's reference to the target.
    topTitleReturnView.setOnClickListener(null);
    topTitleReturnView = null;

    this.target = null;
  }
}
