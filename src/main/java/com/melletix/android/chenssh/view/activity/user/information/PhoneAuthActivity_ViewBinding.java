/*
 * Binds PhoneAuthActivity's title, return layout, code button, code input and tips text, and
 * routes four click sources to its onClick. Two of them, the return view and the code button, are
 * also target fields, so each is found once and then cast. The ok and later buttons are kept only
 * here. unbind nulls the five fields, detaches all four listeners and clears the target, and a
 * second call throws.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class PhoneAuthActivity_ViewBinding<T extends PhoneAuthActivity> implements Unbinder {
  protected T target;

  private View view2131625803;

  private View view2131626129;

  private View view2131626130;

  private View view2131626131;

  /**
   * Meant for the UI thread. Every lookup is required, so a missing or mistyped view throws with
   * the name of the field or method it was for.
   */
  @UiThread
  public PhoneAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'mTopTitle'", TextView.class);
    // The return view is bound as a LinearLayout here, so the layout must declare it as one, or
    // the cast throws.
    view = Utils.findRequiredView(source, R.id.top_title_return, "field 'btn_return' and method 'onClick'");
    target.btn_return = Utils.castView(view, R.id.top_title_return, "field 'btn_return'", LinearLayout.class);
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looking the view up once and casting it gives the field and the listener the same instance.
    view = Utils.findRequiredView(source, R.id.get_auth_code_btn, "field 'mGetAuthCodeBtn' and method 'onClick'");
    target.mGetAuthCodeBtn = Utils.castView(view, R.id.get_auth_code_btn, "field 'mGetAuthCodeBtn'", Button.class);
    view2131626129 = view;
    // The debouncing listener drops a click that arrives before the main thread has finished the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code input and the tips text are plain lookups with no listener.
    target.mAuthCodeInput = Utils.findRequiredViewAsType(source, R.id.auth_code_input, "field 'mAuthCodeInput'", EditText.class);
    target.mPhoneTips = Utils.findRequiredViewAsType(source, R.id.phone_tips, "field 'mPhoneTips'", TextView.class);
    // ok_btn and later_btn are click sources only, and onClick receives them as the clicked view.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    view2131626130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.later_btn, "method 'onClick'");
    view2131626131 = view;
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
    // Without this check a repeated unbind would fail on the nulled fields; with it, the call
    // throws a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTitle = null;
    target.btn_return = null;
    target.mGetAuthCodeBtn = null;
    target.mAuthCodeInput = null;
    target.mPhoneTips = null;

    // Each listener captures the target, so it is detached before the reference to its view is
    // dropped.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626129.setOnClickListener(null);
    view2131626129 = null;
    view2131626130.setOnClickListener(null);
    view2131626130 = null;
    view2131626131.setOnClickListener(null);
    view2131626131 = null;

    this.target = null;
  }
}
