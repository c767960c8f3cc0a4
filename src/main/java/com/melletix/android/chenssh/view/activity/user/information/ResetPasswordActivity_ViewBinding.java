/*
 * Binds ResetPasswordActivity's title and two password inputs, and sends clicks on the return and
 * reset buttons to its onClick, which acts on the view id. unbind nulls the three fields, detaches
 * both listeners and clears the target, and it throws if called again.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131625803;

  private View view2131626107;

  /**
   * Required lookups throw on a missing or mistyped view, so the layout must contain all five ids.
   */
  @UiThread
  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.edit_reset_password_new, "field 'newPassword'", EditText.class);
    target.againPassword = Utils.findRequiredViewAsType(source, R.id.edit_reset_password_again, "field 'againPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'onClick'");
    view2131626107 = view;
    // The debouncing listener drops a click on the reset button that arrives before the main
    // thread has finished the previous one.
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
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.newPassword = null;
    target.againPassword = null;

    // Detaching the listeners lets the views drop anonymous listeners that still reference the
    // target.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626107.setOnClickListener(null);
    view2131626107 = null;

    this.target = null;
  }
}
