/*
 * Binds the change-password screen. The constructor fills the title and the three password edit
 * texts on the target and attaches debouncing listeners to the return and change buttons; both
 * pass the clicked view to onClick, which branches on its id. The button views are kept privately
 * so that unbind can remove their listeners; unbind then clears every bound field and the target,
 * and a second call throws.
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

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach this view's listener.
   */
  private View view2131625803;

  private View view2131625065;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.edit_change_password_old, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.edit_change_password_new, "field 'newPassword'", EditText.class);
    target.againPassword = Utils.findRequiredViewAsType(source, R.id.edit_change_password_again, "field 'againPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The change button is not stored on the target; it only needs its listener.
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onClick'");
    view2131625065 = view;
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
    // Calling unbind twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.againPassword = null;

    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131625065.setOnClickListener(null);
    view2131625065 = null;

    this.target = null;
  }
}
