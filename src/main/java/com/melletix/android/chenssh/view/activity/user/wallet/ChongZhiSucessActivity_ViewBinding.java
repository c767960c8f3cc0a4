/*
 * Wires a ChongZhiSucessActivity's picture, title and hint text fields, and routes taps on its
 * return icon and OK button to onViewClicked. Views are found in source once, in the constructor,
 * which runs on the UI thread. unbind detaches both listeners, nulls the fields and can run only
 * once.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class ChongZhiSucessActivity_ViewBinding<T extends ChongZhiSucessActivity> implements Unbinder {
  protected T target;

  private View view2131626148;

  private View view2131626147;

  @UiThread
  public ChongZhiSucessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent, naming the field in the message, so binding stops
    // at the first missing view.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_food_return, "method 'onViewClicked'");
    view2131626148 = view;
    // The debouncing listener drops a repeat tap that arrives before the earlier tap has been
    // handled, so a quick double tap on return or OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131626147 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be freed even if the activity object lives on.
    target.ivPic = null;
    target.textTopTitle = null;
    target.tvTishi = null;

    view2131626148.setOnClickListener(null);
    view2131626148 = null;
    view2131626147.setOnClickListener(null);
    view2131626147 = null;

    this.target = null;
  }
}
