/*
 * Connects SearchHomeActivity to its layout. The constructor looks up each view in source and
 * assigns it to the target's fields, then routes return-button clicks to target.onClick through a
 * debouncing listener. unbind reverses this by clearing the fields and the listener, and may be
 * called only once.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class SearchHomeActivity_ViewBinding<T extends SearchHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the return button so that unbind can remove its click listener.
   */
  private View view2131624224;

  @UiThread
  public SearchHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch'", TextView.class);
    target.recycleSearchHome = Utils.findRequiredViewAsType(source, R.id.recycle_search_home, "field 'recycleSearchHome'", RecyclerView.class);
    target.linearSearchHome = Utils.findRequiredViewAsType(source, R.id.linear_search_home, "field 'linearSearchHome'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", FrameLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return, "method 'onClick'");
    view2131624224 = view;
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editContent = null;
    target.textSearch = null;
    target.recycleSearchHome = null;
    target.linearSearchHome = null;
    target.llResult = null;
    target.llAll = null;
    target.llWeb = null;
    target.tvNoData = null;

    view2131624224.setOnClickListener(null);
    view2131624224 = null;

    this.target = null;
  }
}
