/*
 * Connects LoginBindMobileActivity's annotated fields and its onClick handler to views under a
 * given root view. The constructor looks up each required view, fills title, mobile, code, send
 * and bind, and routes clicks on send, bind and the return button to target.onClick through
 * DebouncingOnClickListener. unbind clears those fields and listeners and can run only once per
 * binding.
 */
package com.melletix.android.chenssh.view.activity.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class LoginBindMobileActivity_ViewBinding<T extends LoginBindMobileActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131625706;

  private View view2131625803;

  private View view2131625048;

  @UiThread
  public LoginBindMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the string names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.text_bind_mobile_mobile, "field 'mobile'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.text_bind_mobile_auth_code, "field 'code'", EditText.class);
    // The send view is looked up once, then cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.text_bind_mobile_send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.text_bind_mobile_send, "field 'send'", TextView.class);
    view2131625706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_mobile, "field 'bind' and method 'onClick'");
    target.bind = Utils.castView(view, R.id.btn_bind_mobile, "field 'bind'", Button.class);
    view2131625048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return button has no field; it is looked up only to attach the click listener.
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
    // A second unbind throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mobile = null;
    target.code = null;
    target.send = null;
    target.bind = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131625706.setOnClickListener(null);
    view2131625706 = null;
    view2131625048.setOnClickListener(null);
    view2131625048 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
