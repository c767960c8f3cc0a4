/*
 * Connects an OrderDetailsActivity to the views of its order-details layout and sends clicks on
 * five of those views to the activity's onViewClicked(View). The constructor looks up each view by
 * id under source and stores it in the matching activity field. For the five clickable views it
 * keeps its own reference, so that unbind can later detach their listeners. Construct before any
 * field of the activity is used, and call unbind once when the views are torn down: a second call
 * throws, because target is already null.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null until unbind, which reads null here
   * as "already cleared".
   */
  protected T target;

  /**
   * The image_more view, kept only so unbind can remove the click listener set in the constructor.
   */
  private View view2131624392;

  /**
   * The btn_groups_details view, kept for the same listener removal in unbind.
   */
  private View view2131624388;

  /**
   * The ll_shop view, which has no activity field and is held only for listener removal.
   */
  private View view2131624393;

  /**
   * The btn_copy view, which is bound for clicks only.
   */
  private View view2131624335;

  /**
   * The text_goods_return_dj view, which is bound for clicks only.
   */
  private View view2131625668;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder that is reused for each view needing both a field and a click listener, so
    // the cast view and the listener view are the same instance.
    View view;
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.relativeTitleRight = Utils.findRequiredViewAsType(source, R.id.relative_title_right, "field 'relativeTitleRight'", RelativeLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.textDescribe = Utils.findRequiredViewAsType(source, R.id.text_describe, "field 'textDescribe'", TextView.class);
    target.relativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relativeBg'", RelativeLayout.class);
    target.imageXx = Utils.findRequiredViewAsType(source, R.id.image_xx, "field 'imageXx'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textAddr = Utils.findRequiredViewAsType(source, R.id.text_addr, "field 'textAddr'", TextView.class);
    target.textDetialAddr = Utils.findRequiredViewAsType(source, R.id.text_detial_addr, "field 'textDetialAddr'", TextView.class);
    target.imagePeopleXx = Utils.findRequiredViewAsType(source, R.id.image_people_xx, "field 'imagePeopleXx'", ImageView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    // These three head images must be CircleImageView in the layout, or the typed lookup fails.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", CircleImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", CircleImageView.class);
    // The description names both the field and the method, so a failure message for a missing
    // image_more says which binding needed it.
    view = Utils.findRequiredView(source, R.id.image_more, "field 'imageMore' and method 'onViewClicked'");
    target.imageMore = Utils.castView(view, R.id.image_more, "field 'imageMore'", CircleImageView.class);
    view2131624392 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click's
    // re-enable is still pending on the main thread, so a quick double tap reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.cityImage = Utils.findRequiredViewAsType(source, R.id.city_image, "field 'cityImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_groups_details, "field 'btnGroupsDetails' and method 'onViewClicked'");
    target.btnGroupsDetails = Utils.castView(view, R.id.btn_groups_details, "field 'btnGroupsDetails'", TextView.class);
    view2131624388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'llPintuan'", LinearLayout.class);
    target.recycleOrderDetails = Utils.findRequiredViewAsType(source, R.id.recycle_order_details, "field 'recycleOrderDetails'", RecyclerView.class);
    target.textFreight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'textFreight'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number, "field 'textOrderNumber'", TextView.class);
    target.textAlipayNumber = Utils.findRequiredViewAsType(source, R.id.text_alipay_number, "field 'textAlipayNumber'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    target.textPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'textPayTime'", TextView.class);
    target.textTransactionTime = Utils.findRequiredViewAsType(source, R.id.text_transaction_time, "field 'textTransactionTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.btnDelOrder = Utils.findRequiredViewAsType(source, R.id.btn_del_order, "field 'btnDelOrder'", TextView.class);
    target.btnGoOther = Utils.findRequiredViewAsType(source, R.id.btn_go_other, "field 'btnGoOther'", TextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", TextView.class);
    target.textTishi = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'textTishi'", TextView.class);
    target.textCoupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'textCoupon'", TextView.class);
    target.textSubsidy = Utils.findRequiredViewAsType(source, R.id.text_subsidy, "field 'textSubsidy'", TextView.class);
    // ll_shop is bound for clicks only, so there is no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    view2131624393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    view2131624335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    view2131625668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.imageTitle = null;
    target.textRight = null;
    target.relativeTitleRight = null;
    target.imageIcon = null;
    target.textDescribe = null;
    target.relativeBg = null;
    target.imageXx = null;
    target.textName = null;
    target.textPhone = null;
    target.textAddr = null;
    target.textDetialAddr = null;
    target.imagePeopleXx = null;
    target.textState = null;
    target.imageHead = null;
    target.image1 = null;
    target.image2 = null;
    target.imageMore = null;
    target.cityImage = null;
    target.btnGroupsDetails = null;
    target.llPintuan = null;
    target.recycleOrderDetails = null;
    target.textFreight = null;
    target.textPrice = null;
    target.textOrderNumber = null;
    target.textAlipayNumber = null;
    target.textStartTime = null;
    target.textPayTime = null;
    target.textTransactionTime = null;
    target.tvShopName = null;
    target.btnDelOrder = null;
    target.btnGoOther = null;
    target.btnComment = null;
    target.textTishi = null;
    target.textCoupon = null;
    target.textSubsidy = null;

    // Each listener captures target, so it is removed before the reference is dropped. This stops
    // the views from keeping the activity reachable.
    view2131624392.setOnClickListener(null);
    view2131624392 = null;
    view2131624388.setOnClickListener(null);
    view2131624388 = null;
    view2131624393.setOnClickListener(null);
    view2131624393 = null;
    view2131624335.setOnClickListener(null);
    view2131624335 = null;
    view2131625668.setOnClickListener(null);
    view2131625668 = null;

    // Cleared last, because this is the flag the check at the top of unbind reads on a repeated
    // call.
    this.target = null;
  }
}
