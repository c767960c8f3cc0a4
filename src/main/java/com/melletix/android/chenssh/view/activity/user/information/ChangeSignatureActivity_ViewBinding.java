/*
 * Binds the change-signature screen. The constructor fills the title, the right-hand title text
 * and the signature edit text on the target, and attaches debouncing listeners to the right-hand
 * title and the return button. Both listeners pass the clicked view to the activity's onClick.
 * unbind removes those listeners, clears the three fields and the target, and throws if it is
 * called again.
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

public class ChangeSignatureActivity_ViewBinding<T extends ChangeSignatureActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131626062;

  private View view2131625803;

  @UiThread
  public ChangeSignatureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    // The right-hand title is both a field and a click target, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.text_top_title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.text_top_title_right, "field 'titleRight'", TextView.class);
    view2131626062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signature = Utils.findRequiredViewAsType(source, R.id.edit_change_signature, "field 'signature'", EditText.class);
    // The return button is looked up without a cast because the target never stores it.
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
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.titleRight = null;
    target.signature = null;

    view2131626062.setOnClickListener(null);
    view2131626062 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
