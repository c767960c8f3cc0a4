/*
 * Connects FindPasswordActivity's annotated fields to views found under a root view. Clicks on the
 * send text, the back control and the next button go to the activity's onClick. Those three
 * clickable views are kept in fields so that unbind can remove their listeners. unbind also clears
 * every reference it set, which leaves the activity's view fields null afterwards.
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

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131625216;

  private View view2131625803;

  private View view2131625218;

  @UiThread
  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.text_find_password_mobile, "field 'mobile'", EditText.class);
    // The send view needs both a field and a click listener, so it is looked up once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.text_find_password_send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.text_find_password_send, "field 'send'", TextView.class);
    view2131625216 = view;
    // Clicks go through ButterKnife's debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authCode = Utils.findRequiredViewAsType(source, R.id.text_find_password_auth_code, "field 'authCode'", EditText.class);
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
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mobile = null;
    target.send = null;
    target.authCode = null;

    // Listeners are removed so the views no longer point back at the activity.
    view2131625216.setOnClickListener(null);
    view2131625216 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131625218.setOnClickListener(null);
    view2131625218 = null;
  }
}
