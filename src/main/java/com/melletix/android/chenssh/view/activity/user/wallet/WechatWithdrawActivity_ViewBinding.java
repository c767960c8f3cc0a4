/*
 * Binds the activity's view fields to their layout ids and routes clicks on the return button, the
 * confirm button and the amount field to the activity's onClick. The three clickable views are
 * kept so that unbind can detach their listeners. unbind then nulls every field and the target,
 * and a second call throws IllegalStateException.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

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

public class WechatWithdrawActivity_ViewBinding<T extends WechatWithdrawActivity> implements Unbinder {
  protected T target;

  private View moneyView;

  private View returnView;

  private View sureView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, naming the field in
   * the message.
   */
  @UiThread
  public WechatWithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_wechat_withdraw_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_wechat_withdraw_name, "field 'name'", TextView.class);
    // The amount field is both a bound field and a click source, so it is looked up once and that
    // view is reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.edit_wechat_withdraw_money, "field 'money' and method 'onClick'");
    target.money = Utils.castView(view, R.id.edit_wechat_withdraw_money, "field 'money'", EditText.class);
    moneyView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, on top of the
    // activity's own isClick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_withdraw_sure, "method 'onClick'");
    sureView = view;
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
    // target doubles as the bound flag: it is null only after unbind, so this check stops a second
    // unbind from touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.icon = null;
    target.name = null;
    target.money = null;
    target.tvServiceCharge = null;

    moneyView.setOnClickListener(null);
    moneyView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
