/*
 * Connects MerchantDetailActivity's annotated view fields and its onClick method to the views
 * under a given root. The constructor finds each view by id, casts it to its field's type, and
 * wires the seven clickable views so that a click calls target.onClick with the tapped view.
 * References to the clickable views are kept so that unbind can detach their listeners. unbind may
 * run only once, after which the activity's view fields are null again.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.ListViewForScrollView;

/**
 * 功能描述: 商铺详情
 */

public class MerchantDetailActivity_ViewBinding<T extends MerchantDetailActivity> implements Unbinder {
  /**
   * Activity being bound; unbind clears it and uses that null to detect a second call.
   */
  protected T target;

  /**
   * Clickable views, held only so unbind can remove their listeners.
   */
  private View commentNumView;
  private View moreIntroduceView;
  private View returnView;
  private View locationView;
  private View phoneView;
  private View commentView;
  private View shareView;

  @UiThread
  public MerchantDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.text_merchant_detail_name, "field 'name'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.image_merchant_detail_picture, "field 'picture'", ImageView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.image_item_merchant_star, "field 'star'", RatingBar.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.text_merchant_detail_score, "field 'score'", TextView.class);
    target.consume = Utils.findRequiredViewAsType(source, R.id.text_merchant_detail_per_consume, "field 'consume'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.text_merchant_detail_location, "field 'location'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.text_merchant_detail_phone, "field 'phone'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // then kept for its listener.
    view = Utils.findRequiredView(source, R.id.text_merchant_detail_more_comment, "field 'commentNum' and method 'onClick'");
    target.commentNum = Utils.castView(view, R.id.text_merchant_detail_more_comment, "field 'commentNum'", TextView.class);
    commentNumView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wifi = Utils.findRequiredViewAsType(source, R.id.image_merchant_detail_wifi, "field 'wifi'", ImageView.class);
    target.parking = Utils.findRequiredViewAsType(source, R.id.image_merchant_detail_parking, "field 'parking'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_merchant_detail_time, "field 'time'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.text_merchant_detail_introduce, "field 'introduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_merchant_detail_more_introduce, "field 'moreIntroduce' and method 'onClick'");
    target.moreIntroduce = Utils.castView(view, R.id.image_merchant_detail_more_introduce, "field 'moreIntroduce'", ImageView.class);
    moreIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleClassify = Utils.findRequiredViewAsType(source, R.id.recycle_merchant_detail_near_classify, "field 'recycleClassify'", RecyclerView.class);
    target.listViewMerchant = Utils.findRequiredViewAsType(source, R.id.lv_merchant_detail_near_merchant, "field 'listViewMerchant'", ListViewForScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_merchant_detail, "field 'scrollView'", ScrollView.class);
    // Views bound only for clicks are looked up without a cast, and the message names the method
    // that needs them.
    view = Utils.findRequiredView(source, R.id.image_merchant_detail_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_detail_location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_detail_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_merchant_detail_comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_merchant_detail_share, "method 'onClick'");
    shareView = view;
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
    // Working on a local copy means the null check and the clearing below use the same reference.
    T target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to these views.
    target.name = null;
    target.picture = null;
    target.star = null;
    target.score = null;
    target.consume = null;
    target.location = null;
    target.phone = null;
    target.commentNum = null;
    target.wifi = null;
    target.parking = null;
    target.time = null;
    target.introduce = null;
    target.moreIntroduce = null;
    target.recycleClassify = null;
    target.listViewMerchant = null;
    target.scrollView = null;

    // Each listener is removed before its view reference is dropped, because each listener holds
    // target and would keep the activity reachable from the view.
    commentNumView.setOnClickListener(null);
    commentNumView = null;
    moreIntroduceView.setOnClickListener(null);
    moreIntroduceView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
