/*
 * Connects the views of the inflated comment layout to AllCommentFragment's fields and later
 * detaches them. The constructor looks up each id under source and assigns it to the matching
 * field on target. unbind nulls those same fields and drops target, so each binding can be cleared
 * only once. The fields it writes must be visible from this package, which is why the fragment
 * declares them without private.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AllCommentFragment_ViewBinding<T extends AllCommentFragment> implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread with the inflated root as source. Each findRequiredViewAsType call
   * fails when the id is absent or the view cannot be cast to the given class, and the quoted text
   * names the field in that error.
   */
  @UiThread
  public AllCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imageLoadingPopup = Utils.findRequiredViewAsType(source, R.id.image_loading_popup, "field 'imageLoadingPopup'", ImageView.class);
    target.textLoadingHint = Utils.findRequiredViewAsType(source, R.id.text_loading_hint, "field 'textLoadingHint'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.textPrompt = Utils.findRequiredViewAsType(source, R.id.text_prompt, "field 'textPrompt'", TextView.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.refreshText = Utils.findRequiredViewAsType(source, R.id.refresh_text, "field 'refreshText'", TextView.class);
    target.linearNoNetwork = Utils.findRequiredViewAsType(source, R.id.linear_no_network, "field 'linearNoNetwork'", LinearLayout.class);
    target.textTishi = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'textTishi'", TextView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNoData'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.recycleComment = Utils.findRequiredViewAsType(source, R.id.recycle_comment, "field 'recycleComment'", RecyclerView.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Uses findRequiredView with no cast because the field is typed as plain View, so any view
    // type under that id is accepted.
    target.noComment = Utils.findRequiredView(source, R.id.include_no_comment, "field 'noComment'");
    target.textTiShi = Utils.findRequiredViewAsType(source, R.id.text_tishi_shop, "field 'textTiShi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here so the fragment stops referring to views
    // of a layout that may be discarded.
    target.imageLoadingPopup = null;
    target.textLoadingHint = null;
    target.llLoading = null;
    target.textPrompt = null;
    target.llReload = null;
    target.btn = null;
    target.refreshText = null;
    target.linearNoNetwork = null;
    target.textTishi = null;
    target.linearNoData = null;
    target.loading = null;
    target.classicsHeader = null;
    target.recycleComment = null;
    target.classicsfooter = null;
    target.refreshLayout = null;
    target.noComment = null;
    target.textTiShi = null;

    this.target = null;
  }
}
