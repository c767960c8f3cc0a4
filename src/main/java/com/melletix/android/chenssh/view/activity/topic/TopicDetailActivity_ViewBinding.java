/*
 * Connects TopicDetailActivity to its layout. The constructor finds each required view by id and
 * assigns it to the activity's fields. For the master label, the join and exit buttons, and the
 * back button, it also attaches a debouncing click listener that forwards to the activity's
 * onClick. unbind nulls those fields, detaches the four listeners and clears the target, so it can
 * run only once.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class TopicDetailActivity_ViewBinding<T extends TopicDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131625803;

  private View view2131626342;

  private View view2131626340;

  private View view2131626343;

  @UiThread
  public TopicDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is absent, so the layout must contain every id used here.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.text_topic_detail_name, "field 'topicName'", TextView.class);
    // Views that are both a field and a click target are found once, cast to their field type, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.text_topic_detail_master, "field 'topicMaster' and method 'onClick'");
    // castView throws if the view is not of the expected class, naming the field in the message.
    target.topicMaster = Utils.castView(view, R.id.text_topic_detail_master, "field 'topicMaster'", TextView.class);
    view2131626340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topicIntroduce = Utils.findRequiredViewAsType(source, R.id.text_topic_detail_introduce, "field 'topicIntroduce'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_topic_detail, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_topic_detail_join, "field 'join' and method 'onClick'");
    target.join = Utils.castView(view, R.id.btn_topic_detail_join, "field 'join'", Button.class);
    view2131626342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topic_detail_exit, "field 'exit' and method 'onClick'");
    target.exit = Utils.castView(view, R.id.btn_topic_detail_exit, "field 'exit'", Button.class);
    view2131626343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is only a click target, not a field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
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
    // Guards against unbinding twice; target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.topicName = null;
    target.topicMaster = null;
    target.topicIntroduce = null;
    target.listView = null;
    target.join = null;
    target.exit = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view2131626340.setOnClickListener(null);
    view2131626340 = null;
    view2131626342.setOnClickListener(null);
    view2131626342 = null;
    view2131626343.setOnClickListener(null);
    view2131626343 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
