/*
 * Wires BindWechatActivity's five view fields and its no-argument onClick to the layout. The only
 * listener is on the return view; it ignores which view was clicked and calls target.onClick().
 * unbind clears the fields and that listener, and throws if it is called a second time.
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

public class BindWechatActivity_ViewBinding<T extends BindWechatActivity> implements Unbinder {
  protected T target;

  /**
   * The return view is kept so unbind can detach its listener.
   */
  private View view7f08034b;

  @UiThread
  public BindWechatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_wechat_bind, "field 'image'", ImageView.class);
    target.step1 = Utils.findRequiredViewAsType(source, R.id.text_wechat_bind_step1, "field 'step1'", TextView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.text_wechat_bind_step2, "field 'step2'", TextView.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.text_wechat_bind_step3, "field 'step3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view7f08034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.image = null;
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;

    view7f08034b.setOnClickListener(null);
    view7f08034b = null;

    this.target = null;
  }
}
