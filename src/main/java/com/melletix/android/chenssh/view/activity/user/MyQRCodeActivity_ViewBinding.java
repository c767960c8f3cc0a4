/*
 * Fills MyQRCodeActivity's four view fields from source by id, with the avatar typed as
 * CircleImageView, and makes the return button call onClick. unbind must follow the constructor
 * exactly once; it nulls the fields, removes the button's listener and drops the activity
 * reference.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyQRCodeActivity_ViewBinding<T extends MyQRCodeActivity> implements Unbinder {
  protected T target;

  private View topTitleReturn;

  @UiThread
  public MyQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The cast to CircleImageView fails at bind time if the layout has a different view type under
    // this id.
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_qr_code_icon, "field 'icon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_qr_code_name, "field 'name'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.image_qr_code, "field 'qrCode'", ImageView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.image_qr_code_sex, "field 'sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    topTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.name = null;
    target.qrCode = null;
    target.sex = null;

    // Removing the listener stops the button from holding the anonymous class, which captures
    // target.
    topTitleReturn.setOnClickListener(null);
    topTitleReturn = null;

    this.target = null;
  }
}
