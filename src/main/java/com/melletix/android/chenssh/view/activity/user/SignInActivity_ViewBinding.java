/*
 * Connects SignInActivity's annotated fields to the views of its inflated layout and sends clicks
 * on the check-in and back buttons to the activity's onClick. The constructor looks up each
 * required view, assigns it to the target and attaches the click listeners. unbind undoes all of
 * this so the activity no longer holds the views, and it can run only once.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.MyCalendarView;

/**
 * 类描述：SignInActivity的ButterKnife视图绑定
 */
public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners later.
   */
  private View view2131626266;

  private View view2131625803;

  @UiThread
  public SignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.text_sign_count, "field 'count'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.text_sign_income, "field 'income'", TextView.class);
    target.calendarCenter = Utils.findRequiredViewAsType(source, R.id.calendarCenter, "field 'calendarCenter'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view_sign, "field 'calendarView'", MyCalendarView.class);
    // The check-in button is looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'signIn' and method 'onClick'");
    target.signIn = Utils.castView(view, R.id.btn_sign_in, "field 'signIn'", Button.class);
    view2131626266 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.count = null;
    target.income = null;
    target.calendarCenter = null;
    target.calendarView = null;
    target.signIn = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131626266.setOnClickListener(null);
    view2131626266 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
