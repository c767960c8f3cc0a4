/*
 * Connects the activity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each view by id in source and assigns it into target. It wraps clicks in
 * DebouncingOnClickListener, which forwards them to target.onClick. The two clickable views are
 * kept in fields so that unbind can detach their listeners, after which unbind clears target's
 * fields and this binding's reference.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class MerchantPublishEvaluateActivity_ViewBinding<T extends MerchantPublishEvaluateActivity> implements Unbinder {
  protected T target;

  private View publishHintView;

  private View titleReturnView;

  @UiThread
  public MerchantPublishEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.text_top_title_right, "field 'publish'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.rating_merchant_publish_star, "field 'star'", RatingBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.edit_merchant_publish_content, "field 'content'", EditText.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_merchant_publish_text_number, "field 'textNumber'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_merchant_publish_text_detail, "field 'textDetail'", TextView.class);
    // This view is both the publishHint field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_merchant_publish_picture, "field 'publishHint' and method 'onClick'");
    target.publishHint = Utils.castView(view, R.id.ll_merchant_publish_picture, "field 'publishHint'", LinearLayout.class);
    publishHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photoRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_merchant_publish, "field 'photoRecycler'", RecyclerView.class);
    // The return button is only a click source and has no field.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    titleReturnView = view;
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
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.publish = null;
    target.star = null;
    target.content = null;
    target.textNumber = null;
    target.textDetail = null;
    target.publishHint = null;
    target.photoRecycler = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    publishHintView.setOnClickListener(null);
    publishHintView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;

    this.target = null;
  }
}
