/*
 * Connects LoginActivity to a layout that holds both the login and the register form. The
 * constructor stores twelve views in the activity's fields and routes ten clickable views to the
 * activity's single onClick, which tells them apart by id. Each listener's view is also kept here
 * so unbind can detach and release it after clearing every injected field. The register send view
 * is both a field and a click target, so it is looked up once and then cast rather than found
 * twice. unbind may run only once.
 */
package com.melletix.android.chenssh.view.activity.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131626132;

  private View view2131626133;

  private View view2131626134;

  private View view2131626135;

  private View view2131626136;

  private View view2131626137;

  private View view2131626138;

  private View view2131626139;

  private View view2131626140;

  private View view2131626141;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw right away if an id is missing from the layout or has another view
    // type, and the message names the field.
    target.topImage = Utils.findRequiredViewAsType(source, R.id.image_login, "field 'topImage'", ImageView.class);
    target.loginMobile = Utils.findRequiredViewAsType(source, R.id.text_login_mobile, "field 'loginMobile'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'loginPassword'", EditText.class);
    // The login and register containers are bound as plain View, so any layout type works for
    // them.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login, "field 'loginLayout'", View.class);
    target.registerLayout = Utils.findRequiredViewAsType(source, R.id.register, "field 'registerLayout'", View.class);
    target.registerMobile = Utils.findRequiredViewAsType(source, R.id.text_register_mobile, "field 'registerMobile'", EditText.class);
    target.registerAuthCode = Utils.findRequiredViewAsType(source, R.id.text_register_auth_code, "field 'registerAuthCode'", EditText.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.text_register_password, "field 'registerPassword'", EditText.class);
    target.registerNickname = Utils.findRequiredViewAsType(source, R.id.text_register_nickname, "field 'registerNickname'", EditText.class);
    target.registerInvitationCode = Utils.findRequiredViewAsType(source, R.id.text_register_invitation_code, "field 'registerInvitationCode'", EditText.class);
    // One lookup serves both the field and the listener. castView checks the type of the view
    // already found, and the same object is stored for unbind.
    view = Utils.findRequiredView(source, R.id.text_register_send, "field 'registerSend' and method 'onClick'");
    target.registerSend = Utils.castView(view, R.id.text_register_send, "field 'registerSend'", TextView.class);
    view2131626132 = view;
    // Every listener here forwards to the same onClick. The debouncing base ignores further clicks
    // until it re-enables itself after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of these lookups does not matter, since each one reads a different id from source.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Click-only views are found without a type check, because setting a listener needs only a
    // View.
    view = Utils.findRequiredView(source, R.id.text_login_forget_password, "method 'onClick'");
    view2131626133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131626134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login_qq, "method 'onClick'");
    view2131626135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login_wechat, "method 'onClick'");
    view2131626136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login_return, "method 'onClick'");
    view2131626137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_login, "method 'onClick'");
    view2131626138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_register, "method 'onClick'");
    view2131626139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register_serve, "method 'onClick'");
    view2131626140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding; the constructor ends with ten listeners attached and their views
    // held in the ten private fields.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131626141 = view;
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
    // The local copy is checked for null, which is how a second unbind is caught.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the twelve injected fields drops the activity's view references. Touching them
    // after unbind throws a NullPointerException.
    target.topImage = null;
    target.loginMobile = null;
    target.loginPassword = null;
    target.loginLayout = null;
    target.registerLayout = null;
    target.registerMobile = null;
    target.registerAuthCode = null;
    target.registerPassword = null;
    target.registerNickname = null;
    target.registerInvitationCode = null;
    target.registerSend = null;
    target.name = null;

    // Each listener is removed before its view field is nulled, since the listener holds the
    // target and would keep it reachable from the view.
    view2131626132.setOnClickListener(null);
    view2131626132 = null;
    view2131626133.setOnClickListener(null);
    view2131626133 = null;
    view2131626134.setOnClickListener(null);
    view2131626134 = null;
    view2131626135.setOnClickListener(null);
    view2131626135 = null;
    view2131626136.setOnClickListener(null);
    view2131626136 = null;
    view2131626137.setOnClickListener(null);
    view2131626137 = null;
    view2131626138.setOnClickListener(null);
    view2131626138 = null;
    view2131626139.setOnClickListener(null);
    view2131626139 = null;
    view2131626140.setOnClickListener(null);
    view2131626140 = null;
    view2131626141.setOnClickListener(null);
    view2131626141 = null;

    // Nulling target last leaves the binder spent, so any further unbind throws.
    this.target = null;
  }
}
