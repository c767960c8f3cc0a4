/*
 * Connects ChooseInterestActivity's annotated fields to views found under a given root view.
 * Clicks on the submit text and on the back control go to the activity's onClick. Both clickable
 * views are kept in fields so that unbind can detach their listeners and drop every reference it
 * set.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class ChooseInterestActivity_ViewBinding<T extends ChooseInterestActivity> implements Unbinder {
  protected T target;

  private View view2131626062;

  private View view2131625803;

  @UiThread
  public ChooseInterestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_top_title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.text_top_title_right, "field 'titleRight'", TextView.class);
    view2131626062 = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_choose_interest, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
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
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleRight = null;
    target.listView = null;

    view2131626062.setOnClickListener(null);
    view2131626062 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
  }
}
