/*
 * Binds the bind-mobile screen. The constructor fills the mobile and title text views on the
 * target and gives the return button a debouncing listener that calls the activity's no-argument
 * onClick. unbind reverses all of this and may run only once.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class BindMobileActivity_ViewBinding<T extends BindMobileActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the return button's listener.
   */
  private View view2131625803;

  @UiThread
  public BindMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mobile = Utils.findRequiredViewAsType(source, R.id.text_bind_mobile, "field 'mobile'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobile = null;
    target.title = null;

    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
