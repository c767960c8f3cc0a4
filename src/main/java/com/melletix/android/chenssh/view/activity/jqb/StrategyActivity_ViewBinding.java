/*
 * Binds StrategyActivity's title and WebView fields to their views by id and routes clicks on
 * top_title_return to the activity's onClick, which takes no view argument. unbind clears both
 * fields and the listener, and it throws if called twice.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class StrategyActivity_ViewBinding<T extends StrategyActivity> implements Unbinder {
  protected T target;

  /**
   * This view is kept only so that unbind can remove its listener, because the activity has no
   * field for it.
   */
  private View topTitleReturnView;

  @UiThread
  public StrategyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_strategy, "field 'webView'", WebView.class);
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

    target.title = null;
    target.webView = null;

    // Removing the listener drops the reference from the view back to the activity.
    topTitleReturnView.setOnClickListener(null);
    topTitleReturnView = null;

    this.target = null;
  }
}
