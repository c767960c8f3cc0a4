/*
 * Binds the change-mobile screen. The constructor fills the title, mobile, send and authCode text
 * views on the target and attaches debouncing listeners to the return and find-password buttons;
 * both listeners pass the clicked view to the activity's onClick. The two button views are kept in
 * private fields so that unbind, which may run only once, can remove their listeners before
 * clearing the target.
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

public class ChangeBindMobileActivity_ViewBinding<T extends ChangeBindMobileActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are held only so that unbind can detach their listeners.
   */
  private View view2131625803;

  private View view2131625218;

  @UiThread
  public ChangeBindMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.text_find_password_mobile, "field 'mobile'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.text_find_password_send, "field 'send'", TextView.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.text_find_password_auth_code, "field 'authCode'", TextView.class);
    // Required lookup: a missing id throws here, with the description string in the message.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_password, "method 'onClick'");
    view2131625218 = view;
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
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mobile = null;
    target.send = null;
    target.authCode = null;

    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131625218.setOnClickListener(null);
    view2131625218 = null;

    this.target = null;
  }
}
