/*
 * Binds a ChongZhiActicity's title text and password field to its layout and sends taps on its
 * return view and OK button to onViewClicked. The constructor finds each view in source and either
 * stores it on the target or wraps it in a click listener. unbind undoes this once and throws if
 * called a second time.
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

public class ChongZhiActicity_ViewBinding<T extends ChongZhiActicity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from this view; the field names are used as they
   * stand.
   */
  private View view2131625803;

  private View view2131626147;

  @UiThread
  public ChongZhiActicity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onViewClicked'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views call the same onViewClicked, so the target has to tell them apart by the passed
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131626147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind set target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTopTitle = null;
    target.etPwd = null;

    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626147.setOnClickListener(null);
    view2131626147 = null;

    this.target = null;
  }
}
