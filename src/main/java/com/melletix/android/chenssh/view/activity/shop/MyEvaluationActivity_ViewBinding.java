/*
 * Binds MyEvaluationActivity's fields to views in a layout and sends the back view's clicks to
 * onViewClicked. The constructor looks up each required view in the source hierarchy and writes it
 * into a field on the activity, then attaches the click listener. unbind undoes this by clearing
 * the fields and detaching the listener, and it may be called only once per binding.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyEvaluationActivity_ViewBinding<T extends MyEvaluationActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a later unbind call uses that null to
   * detect that bindings were already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed on the back view.
   */
  private View view2131625668;

  @UiThread
  public MyEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type, so layout ids and field types must stay in step.
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.relativeTitleRight = Utils.findRequiredViewAsType(source, R.id.relative_title_right, "field 'relativeTitleRight'", RelativeLayout.class);
    target.recycleMyEvaluation = Utils.findRequiredViewAsType(source, R.id.recycle_my_evaluation, "field 'recycleMyEvaluation'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsfooter = Utils.findRequiredViewAsType(source, R.id.classicsfooter, "field 'classicsfooter'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_source_area_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNoMore = Utils.findRequiredViewAsType(source, R.id.rl_no_more, "field 'rlNoMore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    view2131625668 = view;
    // The debouncing listener drops any click that arrives before the main thread re-enables it
    // after a click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.imageTitle = null;
    target.textRight = null;
    target.relativeTitleRight = null;
    target.recycleMyEvaluation = null;
    target.text = null;
    target.classicsHeader = null;
    target.classicsfooter = null;
    target.refreshLayout = null;
    target.rlNoMore = null;

    // Detaching the listener releases the anonymous class's reference to target, so the binding no
    // longer keeps the activity reachable.
    view2131625668.setOnClickListener(null);
    view2131625668 = null;

    this.target = null;
  }
}
