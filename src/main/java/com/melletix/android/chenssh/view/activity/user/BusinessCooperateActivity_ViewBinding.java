/*
 * Fills BusinessCooperateActivity's title and three input fields from the layout, and routes its
 * return and submit buttons to its onClick through debouncing listeners. The two button views are
 * kept in private fields so that unbind can detach their listeners after nulling the target's
 * fields. A second unbind throws.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class BusinessCooperateActivity_ViewBinding<T extends BusinessCooperateActivity> implements Unbinder {
  protected T target;

  private View view2131625803;

  private View view2131626100;

  /**
   * Every lookup is required: a missing id, or a view of another type, throws an exception naming
   * the field or method it was for.
   */
  @UiThread
  public BusinessCooperateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.edit_business_name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.edit_business_mobile, "field 'mobile'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.edit_business_content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    // Both listeners call the same onClick, which gets the clicked view and switches on its id. A
    // click is dropped if it arrives before the main thread has finished handling the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_business_sure, "method 'onClick'");
    view2131626100 = view;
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
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.name = null;
    target.mobile = null;
    target.content = null;

    // Detaching the listeners releases the anonymous classes, each of which holds the target.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626100.setOnClickListener(null);
    view2131626100 = null;

    this.target = null;
  }
}
