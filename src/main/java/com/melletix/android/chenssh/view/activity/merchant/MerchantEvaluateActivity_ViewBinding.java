/*
 * Binds MerchantEvaluateActivity's annotated view fields to the views under a given root and
 * routes clicks on the top return button to the activity's no-argument onClick, which finishes the
 * activity. The return button is the only view given a listener, so it is the only view kept for
 * unbind. unbind clears the fields and that listener, and it throws if called a second time.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

/**
 * 功能描述: 商铺评价
 */

public class MerchantEvaluateActivity_ViewBinding<T extends MerchantEvaluateActivity> implements Unbinder {
  /**
   * Activity being bound; unbind clears it and uses that null to detect a second call.
   */
  protected T target;

  private View returnView;

  @UiThread
  public MerchantEvaluateActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so a mismatch with
    // the layout shows up at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_merchant_evaluate_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_merchant_evaluate_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_merchant_evaluate_3, "field 'rb3'", RadioButton.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating_merchant_evaluate, "field 'rating'", RatingBar.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.text_merchant_evaluate_score, "field 'score'", TextView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.relative_image_task_record, "field 'nothing'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_merchant_evaluate, "field 'listView'", PullToRefreshListView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_merchant_evaluate, "field 'radioGroup'", RadioGroup.class);
    // The return view is found without a cast because only its click is bound.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the bound method takes no arguments.
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rating = null;
    target.score = null;
    target.nothing = null;
    target.listView = null;
    target.radioGroup = null;

    // Removing the listener drops its hold on target before the view reference is cleared.
    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
