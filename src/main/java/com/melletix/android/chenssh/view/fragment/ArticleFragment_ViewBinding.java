/*
 * Binds the fragment's pull-to-refresh list into its listView field at construction and nulls that
 * field again in unbind.
 */
package com.melletix.android.chenssh.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class ArticleFragment_ViewBinding<T extends ArticleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if lv_article is missing from source or is not a PullToRefreshListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_article, "field 'listView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so it may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
