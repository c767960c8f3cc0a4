/*
 * Connects the views of the return-goods screen to fields of an ApplyReturnGoodsActivity and sends
 * taps on four views to its onViewClicked method; unbind reverses all of it. The constructor looks
 * up each id in source, casts it to the field's declared type, and fails if the view is missing.
 * The four clickable views are also kept in private fields so that unbind can detach their
 * listeners later. Create one instance per binding and call unbind on it once, because a second
 * call throws.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class ApplyReturnGoodsActivity_ViewBinding<T extends ApplyReturnGoodsActivity> implements Unbinder {
  /**
   * Kept so that unbind can null the target's fields; a null value here marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * These private view fields hold the clickable views in their own slots, since
   * text_goods_return_dj gets a listener but has no field on the target.
   */
  private View viewTextGoodsReturnDj;
  
  private View viewRlGoodsState;
  
  private View viewRlRefundReason;
  
  private View viewBtnRefund;


  @UiThread
  public ApplyReturnGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is missing from source or the view
    // has another type, so a layout change fails here rather than later.
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source,
        R.id.text_goods_title_return, "field 'textGoodsTitleReturn'",
        TextView.class);
    target.imageGoods = Utils.findRequiredViewAsType(source,
        R.id.image_goods, "field 'imageGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
        "field 'tvTitle'", TextView.class);
    target.tvGoodsFlavor = Utils.findRequiredViewAsType(source, R.id.tv_goods_flavor,
        "field 'tvGoodsFlavor'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num,
        "field 'tvGoodsNum'", TextView.class);
    // This is a two-step find then cast because the same view both fills a field and receives a
    // listener; the description names both uses.
    View rl_goods_state = Utils.findRequiredView(source, R.id.rl_goods_state,
        "field 'rlGoodsState' and method 'onViewClicked'");
    target.rlGoodsState = Utils.castView(rl_goods_state,
        R.id.rl_goods_state, "field 'rlGoodsState'", RelativeLayout.class);
    viewRlGoodsState = rl_goods_state;
    // A DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    viewRlGoodsState.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the target must tell the taps apart by the
        // passed view's id.
        target.onViewClicked(p0);
      }
    });

    View rl_refund_reason = Utils.findRequiredView(source, R.id.rl_refund_reason,
        "field 'rlRefundReason' and method 'onViewClicked'");
    target.rlRefundReason = Utils
        .castView(rl_refund_reason, R.id.rl_refund_reason, "field 'rlRefundReason'",
        RelativeLayout.class);
    viewRlRefundReason = rl_refund_reason;
    viewRlRefundReason.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // tvPrice and tvDescript are bound as EditText, so the layout must use editable fields for
    // these ids or the cast fails.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price,
        "field 'tvPrice'", EditText.class);
    target.tvMaxprice = Utils.findRequiredViewAsType(source, R.id.tv_maxprice,
        "field 'tvMaxprice'", TextView.class);
    target.tvDescript = Utils.findRequiredViewAsType(source, R.id.tv_descript,
        "field 'tvDescript'", EditText.class);
    target.recycleUploadImage = Utils.findRequiredViewAsType(source, R.id.recycle_upload_image,
        "field 'recycleUploadImage'", RecyclerView.class);
    View btn = Utils.findRequiredView(source, R.id.btn_refund,
        "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(btn, R.id.btn_refund, "field 'btn'", Button.class);
    viewBtnRefund = btn;
    viewBtnRefund.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview,
              "field 'scrollView'",
              ScrollView.class);
      target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state,
              "field 'tvState'", TextView.class);
    target.tvYuanying=Utils.findRequiredViewAsType(source, R.id.tv_yuanying,
            "field 'tvYuanying'", TextView.class);
    // This view is looked up only to attach a click listener and is not stored on the target.
    View view = Utils.findRequiredView(source, R.id.text_goods_return_dj,
        "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
    viewTextGoodsReturnDj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }


  /**
   * Subclasses that override unbind must call this one. The null check makes a second call fail
   * instead of running against cleared state.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.imageGoods = null;
    target.tvTitle = null;
    target.tvGoodsFlavor = null;
    target.tvGoodsNum = null;
    target.rlGoodsState = null;
    target.rlRefundReason = null;
    target.tvPrice = null;
    target.tvMaxprice = null;
    target.tvDescript = null;
    target.recycleUploadImage = null;
    target.btn = null;
    target.scrollView = null;
    target.tvState=null;
    target.tvYuanying=null;

    // The listeners are removed because each anonymous listener captures target; leaving them
    // would keep the activity reachable from its views.
    viewRlGoodsState.setOnClickListener(null);
    viewRlGoodsState = null;
    viewRlRefundReason.setOnClickListener(null);
    viewRlRefundReason = null;
    viewBtnRefund.setOnClickListener(null);
    viewBtnRefund = null;
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;

    this.target = null;
  }
}
