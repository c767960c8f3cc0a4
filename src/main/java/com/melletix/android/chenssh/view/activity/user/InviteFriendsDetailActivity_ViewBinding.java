/*
 * Wires the invite-friends detail screen's views into its activity's fields and its return button
 * to the activity's onClick, using ButterKnife. The constructor looks up each view once by id from
 * source and stores it on target. unbind undoes all of this and must run at most once. After it
 * runs, both the activity's view fields and this object's references are null.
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

public class InviteFriendsDetailActivity_ViewBinding<T extends InviteFriendsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View topTitleReturn;

  @UiThread
  public InviteFriendsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.text_invite_detail_number, "field 'number'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.text_invite_detail_income, "field 'income'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_invite_detail, "field 'listView'", ListView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.relative_image_task_record, "field 'nothing'", RelativeLayout.class);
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
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.number = null;
    target.income = null;
    target.listView = null;
    target.nothing = null;

    topTitleReturn.setOnClickListener(null);
    topTitleReturn = null;

    this.target = null;
  }
}
