/*
 * Connects TopicActivity to its inflated layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and attaches debouncing click listeners to the back button
 * and both tab buttons, all forwarding to the activity's onClick. unbind undoes this by nulling
 * the activity's fields and removing the listeners, and it can run only once.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.AutoRadioGroup;

public class TopicActivity_ViewBinding<T extends TopicActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clicked views only so that unbind can detach their listeners.
   */
  private View view2131625803;

  private View view2131626334;

  private View view2131626335;

  @UiThread
  public TopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is absent, so the layout must contain every id used here.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_topic, "field 'recycleView'", RecyclerView.class);
    target.recycleMyTopic = Utils.findRequiredViewAsType(source, R.id.recycle_my_topic, "field 'recycleMyTopic'", RecyclerView.class);
    target.myTopic = Utils.findRequiredViewAsType(source, R.id.ll_my_topic, "field 'myTopic'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_title_return, "field 'radioGroup'", AutoRadioGroup.class);
    target.linear_no_data = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linear_no_data'", LinearLayout.class);
    // The back button and tabs are only click targets, not fields, so they are looked up without a
    // type cast.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_title_1, "method 'onClick'");
    view2131626334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_title_2, "method 'onClick'");
    view2131626335 = view;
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
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.recycleMyTopic = null;
    target.myTopic = null;
    target.radioGroup = null;
    target.linear_no_data = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626334.setOnClickListener(null);
    view2131626334 = null;
    view2131626335.setOnClickListener(null);
    view2131626335 = null;

    this.target = null;
  }
}
