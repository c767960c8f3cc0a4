/*
 * Binds PublishBaoLiaoActivity's annotated fields and click handler to views inside a given source
 * view, and later undoes the binding. The constructor looks up each view by id through
 * ButterKnife's required-view helpers, whose description strings name the field or method being
 * bound. The three clickable views forward to target.onClick through DebouncingOnClickListener and
 * are kept in fields so unbind can remove their listeners. unbind clears everything once; a second
 * call throws IllegalStateException.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class PublishBaoLiaoActivity_ViewBinding<T extends PublishBaoLiaoActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View view2131626062;

  private View view2131625195;

  private View view2131625803;

  @UiThread
  public PublishBaoLiaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_top_title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.text_top_title_right, "field 'titleRight'", TextView.class);
    view2131626062 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, then passes
    // the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publishTitle = Utils.findRequiredViewAsType(source, R.id.edit_publish_title, "field 'publishTitle'", EditText.class);
    target.publishContent = Utils.findRequiredViewAsType(source, R.id.edit_publish_content, "field 'publishContent'", EditText.class);
    target.photoRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_publish, "field 'photoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_publish_location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.text_publish_location, "field 'location'", TextView.class);
    view2131625195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return button has no field, only the click method.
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.titleRight = null;
    target.publishTitle = null;
    target.publishContent = null;
    target.photoRecycler = null;
    target.location = null;

    // Detaching the listeners stops the views from holding the activity through the click
    // callbacks.
    view2131626062.setOnClickListener(null);
    view2131626062 = null;
    view2131625195.setOnClickListener(null);
    view2131625195 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
