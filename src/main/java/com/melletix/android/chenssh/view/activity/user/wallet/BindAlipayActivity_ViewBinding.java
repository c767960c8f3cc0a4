/*
 * Connects BindAlipayActivity's view fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id and assigns it into the target's fields. It
 * attaches debouncing click listeners to the get-code, return and confirm views, and all three
 * forward to target.onClick(View), which switches on the view id. The three listener views are
 * kept so unbind can detach their listeners and clear every reference. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class BindAlipayActivity_ViewBinding<T extends BindAlipayActivity> implements Unbinder {
  protected T target;

  /**
   * The get-code view is kept so that unbind can remove its listener.
   */
  private View view7f0800fd;

  private View view7f08034b;

  private View view7f08033b;

  @UiThread
  public BindAlipayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'phone'", TextView.class);
    // Fetched once as a plain View because it serves both as the send field and as a click source;
    // it is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.btn_get_code, "field 'send'", TextView.class);
    view7f0800fd = view;
    // The debouncing wrapper filters rapid repeated clicks before forwarding the clicked view to
    // the activity's id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'code'", EditText.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'alipay'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view7f08034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f08033b = view;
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
    // this.target is set to null at the end of unbind, so a repeated call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.phone = null;
    target.send = null;
    target.code = null;
    target.alipay = null;
    target.name = null;

    // Removing the listeners drops the anonymous listeners' references to the target along with
    // the view references.
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
    view7f08034b.setOnClickListener(null);
    view7f08034b = null;
    view7f08033b.setOnClickListener(null);
    view7f08033b = null;

    this.target = null;
  }
}
