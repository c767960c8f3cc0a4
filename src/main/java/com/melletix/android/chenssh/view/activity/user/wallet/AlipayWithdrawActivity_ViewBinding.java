/*
 * Butter Knife view binding for AlipayWithdrawActivity: the constructor finds each required view
 * in source, stores it in the activity's fields and routes clicks on the amount field, back button
 * and confirm button to the activity's onClick; unbind undoes all of this.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class AlipayWithdrawActivity_ViewBinding<T extends AlipayWithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Each saved view is kept only so unbind can detach its click listener.
   */
  private View view2131820751;

  private View view2131820893;

  private View view2131820885;

  @UiThread
  public AlipayWithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    // The amount field is both a bound field and a click target, so it is found once as a View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.edit_alipay_withdraw_money, "field 'money' and method 'onClick'");
    target.money = Utils.castView(view, R.id.edit_alipay_withdraw_money, "field 'money'", TextView.class);
    view2131820751 = view;
    // Debouncing listeners drop rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.text_alipay_withdraw_name, "field 'name'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.text_alipay_withdraw_account, "field 'account'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131820893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay_withdraw_sure, "method 'onClick'");
    view2131820885 = view;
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
    // Unbinding twice fails, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.money = null;
    target.name = null;
    target.account = null;
    target.tvServiceCharge = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131820751.setOnClickListener(null);
    view2131820751 = null;
    view2131820893.setOnClickListener(null);
    view2131820893 = null;
    view2131820885.setOnClickListener(null);
    view2131820885 = null;

    this.target = null;
  }
}
