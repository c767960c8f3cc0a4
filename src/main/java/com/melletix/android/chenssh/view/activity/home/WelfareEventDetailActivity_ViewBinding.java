/*
 * Binds the activity's views and click handlers with ButterKnife. The constructor looks up each
 * required view in source, casts it and writes it to the target's fields. It then attaches
 * debouncing click listeners that forward to target.onClick for the share icon, the sign-up button
 * and the back button. The three clicked views are kept so unbind can detach their listeners.
 * unbind then clears the fields and the target, and a second call throws.
 */
package com.melletix.android.chenssh.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.RichEditor;

public class WelfareEventDetailActivity_ViewBinding<T extends WelfareEventDetailActivity> implements Unbinder {
  protected T target;

  private View view2131626330;

  private View view2131626414;

  private View view2131625803;

  @UiThread
  public WelfareEventDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted text names the field in that
    // error.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_top_title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.image_top_title_right, "field 'titleRight'", ImageView.class);
    view2131626330 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap doesn't
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.welfareTitle = Utils.findRequiredViewAsType(source, R.id.text_welfare_detail_title, "field 'welfareTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_welfare_detail_time, "field 'time'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.web_welfare_detail, "field 'mContent'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.btn_welfare_detail, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.btn_welfare_detail, "field 'button'", Button.class);
    view2131626414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has a handler but no field, so this view reference is the only one kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.titleRight = null;
    target.welfareTitle = null;
    target.time = null;
    target.mContent = null;
    target.button = null;

    // Removing the listeners stops the views from holding on to the activity through the
    // forwarding closures.
    view2131626330.setOnClickListener(null);
    view2131626330 = null;
    view2131626414.setOnClickListener(null);
    view2131626414 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
