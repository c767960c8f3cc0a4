/*
 * Connects TaskDetailActivity to its layout. Each annotated field is looked up in the source view
 * by id and cast to its declared type. Six views get click listeners that pass the tapped view to
 * the activity's onClick(View), which switches on its id. The binder keeps references to the
 * clickable views so that unbind can detach their listeners and clear every field; after that, a
 * second unbind is refused.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.CustomListView;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  private View topTitleView;

  private View shareView;

  private View receiveTaskView;

  private View joinView;

  private View eventRuleView;

  private View eventStepView;

  @UiThread
  public TaskDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, putting the description string into
    // its message; the view found here serves both as the topTitle field and as a click source.
    view = Utils.findRequiredView(source, R.id.text_top_title, "field 'topTitle' and method 'onClick'");
    target.topTitle = Utils.castView(view, R.id.text_top_title, "field 'topTitle'", TextView.class);
    topTitleView = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too quickly, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_task_detail, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_task_detail, "field 'title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle_task_detail, "field 'recycle'", RecyclerView.class);
    target.surplusNumber = Utils.findRequiredViewAsType(source, R.id.text_task_detail_surplus_number, "field 'surplusNumber'", TextView.class);
    target.redPaper = Utils.findRequiredViewAsType(source, R.id.text_task_detail_red_paper, "field 'redPaper'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_task_detail_time, "field 'time'", TextView.class);
    target.lvTaskDetail = Utils.findRequiredViewAsType(source, R.id.lv_task_detail, "field 'lvTaskDetail'", CustomListView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.ll_task_detail_state, "field 'state'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_task_detail_share_task, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.text_task_detail_share_task, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.handleTask = Utils.findRequiredViewAsType(source, R.id.rl_task_detail_handle, "field 'handleTask'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_task_detail_join_task, "field 'receiveTask' and method 'onClick'");
    target.receiveTask = Utils.castView(view, R.id.text_task_detail_join_task, "field 'receiveTask'", TextView.class);
    receiveTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hasRecord = Utils.findRequiredViewAsType(source, R.id.text_task_detail_has_record, "field 'hasRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_task_detail_participating_task, "field 'join' and method 'onClick'");
    target.join = Utils.castView(view, R.id.text_task_detail_participating_task, "field 'join'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two rows bound here have no field in the activity. They are looked up only for their
    // clicks, and the stored reference lets unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_task_detail_event_rule, "method 'onClick'");
    eventRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_task_detail_event_ is the row that onClick answers with the steps text.
    view = Utils.findRequiredView(source, R.id.rl_task_detail_event_, "method 'onClick'");
    eventStepView = view;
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
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitle = null;
    target.image = null;
    target.title = null;
    target.recycle = null;
    target.surplusNumber = null;
    target.redPaper = null;
    target.time = null;
    target.lvTaskDetail = null;
    target.state = null;
    target.share = null;
    target.handleTask = null;
    target.receiveTask = null;
    target.hasRecord = null;
    target.join = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the activity through the listener objects.
    topTitleView.setOnClickListener(null);
    topTitleView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    receiveTaskView.setOnClickListener(null);
    receiveTaskView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    eventRuleView.setOnClickListener(null);
    eventRuleView = null;
    eventStepView.setOnClickListener(null);
    eventStepView = null;

    this.target = null;
  }
}
