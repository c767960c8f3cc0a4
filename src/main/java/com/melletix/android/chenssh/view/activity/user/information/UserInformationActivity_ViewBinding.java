/*
 * Connects UserInformationActivity to its layout. The constructor looks up six text views and the
 * avatar view and stores them in the activity's fields. It then attaches a click listener to each
 * of seven views, and every listener forwards to the activity's single onClick, which tells them
 * apart by view id. The clickable views are kept in private fields here because the activity holds
 * no reference to them and unbind needs them to detach the listeners. unbind can run only once; a
 * second call throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInformationActivity_ViewBinding<T extends UserInformationActivity> implements Unbinder {
  protected T target;

  private View view2131625803;

  private View view2131626101;

  private View view2131626102;

  private View view2131626103;

  private View view2131626104;

  private View view2131626105;

  private View view2131626106;

  @UiThread
  public UserInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view is of
    // another type, and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_user_information_icon, "field 'icon'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.text_user_information_nickname, "field 'nickname'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.text_user_information_signature, "field 'signature'", TextView.class);
    target.interest = Utils.findRequiredViewAsType(source, R.id.text_user_information_interest, "field 'interest'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.text_user_information_mobile, "field 'mobile'", TextView.class);
    target.phoneAuth = Utils.findRequiredViewAsType(source, R.id.text_user_information_phone_auth, "field 'phoneAuth'", TextView.class);
    // Views bound only for clicks are found without a type check, since a listener can be set on
    // any View.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, then forwards the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_information_icon, "method 'onClick'");
    view2131626101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_information_signature, "method 'onClick'");
    view2131626102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_information_interest, "method 'onClick'");
    view2131626103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_information_mobile, "method 'onClick'");
    view2131626104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_information_phone_auth, "method 'onClick'");
    view2131626105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_information_password, "method 'onClick'");
    view2131626106 = view;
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
    // Copies the target so the null check and the clearing below use one reference. A null target
    // means unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the injected fields makes the activity drop its view references. Code that touches
    // them after unbind gets a NullPointerException.
    target.title = null;
    target.icon = null;
    target.nickname = null;
    target.signature = null;
    target.interest = null;
    target.mobile = null;
    target.phoneAuth = null;

    // Each stored view loses its listener, which holds the target, and is then released.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626101.setOnClickListener(null);
    view2131626101 = null;
    view2131626102.setOnClickListener(null);
    view2131626102 = null;
    view2131626103.setOnClickListener(null);
    view2131626103 = null;
    view2131626104.setOnClickListener(null);
    view2131626104 = null;
    view2131626105.setOnClickListener(null);
    view2131626105 = null;
    view2131626106.setOnClickListener(null);
    view2131626106 = null;

    // Clearing target last makes a second unbind throw instead of repeating the cleanup.
    this.target = null;
  }
}
