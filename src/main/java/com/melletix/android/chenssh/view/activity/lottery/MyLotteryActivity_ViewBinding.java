/*
 * Connects MyLotteryActivity's annotated fields to the views in its layout, and sends clicks on
 * the back and get-card views to its onClick. The constructor looks up each view by id and stores
 * the two clickable ones. Call unbind once; it clears the fields and listeners.
 */
package com.melletix.android.chenssh.view.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

public class MyLotteryActivity_ViewBinding<T extends MyLotteryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131625803;

  /**
   * Keeps the get-card button so unbind can remove its click listener.
   */
  private View view2131624323;

  @UiThread
  public MyLotteryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the field if the id is missing from the layout or
    // the view has another type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lottery_listview, "field 'listView'", PullToRefreshListView.class);
    target.textTs = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'textTs'", TextView.class);
    target.linearNoLottery = Utils.findRequiredViewAsType(source, R.id.linear_no_lottery, "field 'linearNoLottery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled,
    // then forwards the view to the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_lottery, "method 'onClick'");
    view2131624323 = view;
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
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.listView = null;
    target.textTs = null;
    target.linearNoLottery = null;

    // Removing the listeners stops the views from calling back into a screen that is being torn
    // down.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131624323.setOnClickListener(null);
    view2131624323 = null;

    this.target = null;
  }
}
