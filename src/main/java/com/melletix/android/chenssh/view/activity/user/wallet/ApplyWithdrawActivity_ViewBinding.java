/*
 * Butter Knife view binding for ApplyWithdrawActivity: the constructor finds each required view in
 * source and stores it in the activity's fields, and wires the back button and the WeChat and
 * Alipay rows to the activity's onClick; unbind clears the fields and listeners.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class ApplyWithdrawActivity_ViewBinding<T extends ApplyWithdrawActivity> implements Unbinder {
  /**
   * Target activity; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131820893;

  private View view2131820883;

  private View view2131820884;

  @UiThread
  public ApplyWithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if a view with that id is missing or of another type, so the
    // layout must provide all seven fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.text_withdraw_balance, "field 'tvBalance'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_withdraw_apply, "field 'radioGroup'", RadioGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_withdraw_apply, "field 'listView'", PullToRefreshListView.class);
    target.withdrawApply = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_apply, "field 'withdrawApply'", LinearLayout.class);
    target.withdrawRecord = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_record, "field 'withdrawRecord'", LinearLayout.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.relative_image_task_record, "field 'nothing'", RelativeLayout.class);
    // Each click view gets a debouncing listener that forwards to onClick, which dispatches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131820893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_wechat, "method 'onClick'");
    view2131820883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_zfb, "method 'onClick'");
    view2131820884 = view;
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
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity holds no references to its views after unbinding.
    target.title = null;
    target.tvBalance = null;
    target.radioGroup = null;
    target.listView = null;
    target.withdrawApply = null;
    target.withdrawRecord = null;
    target.nothing = null;

    // Detaching listeners stops the views from calling into the activity.
    view2131820893.setOnClickListener(null);
    view2131820893 = null;
    view2131820883.setOnClickListener(null);
    view2131820883 = null;
    view2131820884.setOnClickListener(null);
    view2131820884 = null;

    this.target = null;
  }
}
