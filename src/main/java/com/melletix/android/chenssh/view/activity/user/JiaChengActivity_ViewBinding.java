/*
 * Connects the bonus income layout to JiaChengActivity. The constructor finds five views by id,
 * assigns them to the activity's package-visible fields, and then routes clicks on the return
 * button to onClick. unbind reverses this in one call, so the activity no longer holds its views
 * and the button no longer calls back into it.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class JiaChengActivity_ViewBinding<T extends JiaChengActivity> implements Unbinder {
  protected T target;

  private View topTitleReturn;

  @UiThread
  public JiaChengActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.weekIncome = Utils.findRequiredViewAsType(source, R.id.text_jiacheng_week_income, "field 'weekIncome'", TextView.class);
    target.monthIncome = Utils.findRequiredViewAsType(source, R.id.text_jiacheng_month_income, "field 'monthIncome'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_jiacheng, "field 'listView'", ListView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.relative_image_task_record, "field 'nothing'", RelativeLayout.class);
    // The return button is looked up without a type because only its click is needed; the activity
    // has no field for it.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    topTitleReturn = view;
    // The debouncing listener lets ButterKnife ignore a rapid second tap on the return button.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.weekIncome = null;
    target.monthIncome = null;
    target.listView = null;
    target.nothing = null;

    topTitleReturn.setOnClickListener(null);
    topTitleReturn = null;

    this.target = null;
  }
}
