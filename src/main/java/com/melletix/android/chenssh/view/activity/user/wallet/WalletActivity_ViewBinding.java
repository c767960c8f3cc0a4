/*
 * Connects a WalletActivity's title, refreshable record list and balance text to its layout, and
 * sends taps on return, top-up and withdraw to one onClick method. The constructor binds the
 * fields first and then the clickable views. unbind removes the three listeners, nulls the fields
 * and throws when called a second time.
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
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in a field like this so unbind can remove its listener.
   */
  private View view2131625803;

  private View view2131626149;

  private View view2131626150;

  @UiThread
  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    // The layout must hold a PullToRefreshListView under this id; any other type makes the lookup
    // throw.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_my_wallet, "field 'listView'", PullToRefreshListView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.text_my_wallet_money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three buttons share target.onClick, which has to branch on the view's id.
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "method 'onClick'");
    view2131626149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_wallet_withdraw, "method 'onClick'");
    view2131626150 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.listView = null;
    target.money = null;

    // Setting the listener to null drops the anonymous class that holds the target, so the view no
    // longer keeps the activity reachable.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626149.setOnClickListener(null);
    view2131626149 = null;
    view2131626150.setOnClickListener(null);
    view2131626150 = null;

    // Clearing target last marks the binding as spent for the check above.
    this.target = null;
  }
}
