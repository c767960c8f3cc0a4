/*
 * Binds the errand-order form. It puts start and end address details, type, tip, remark, price,
 * distance, time and service views into twenty-seven activity fields. It then routes taps from
 * eleven ids to the activity's onViewClicked through debounced listeners. Three of the clickable
 * ids (btn_more, tv_price, ll_bottom) are both activity fields and click sources. The other eight
 * are click-only and are reachable solely through this object's private fields. unbind clears the
 * activity fields, detaches all eleven listeners through the private fields, then nulls target so
 * a repeat call throws.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class RunErrandsAct_ViewBinding<T extends RunErrandsAct> implements Unbinder {
  /**
   * Non-null from the constructor until the last line of unbind.
   */
  protected T target;

  /**
   * Eleven private View fields, one per clickable id, each held so unbind can detach its listener
   * independently of the activity's fields.
   */
  private View viewTvPrice;

  private View viewBtnMore;

  private View viewBtnSelectStartAddr;

  private View viewBtnSelectEndAddr;

  private View viewBtnCheckType;

  private View viewBtnTime;

  private View viewBtnService;

  private View viewBtnXiaofei;

  private View viewLlBottom;

  private View viewBtnGuize;

  private View viewTextGoodsReturnDj;

  @UiThread
  public RunErrandsAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.llMoreView = Utils.findRequiredViewAsType(source, R.id.ll_more_view, "field 'llMoreView'", LinearLayout.class);
    target.tvStartTishi = Utils.findRequiredViewAsType(source, R.id.tv_start_tishi, "field 'tvStartTishi'", TextView.class);
    target.tvTitleStart = Utils.findRequiredViewAsType(source, R.id.tv_title_start, "field 'tvTitleStart'", TextView.class);
    target.tvNameStart = Utils.findRequiredViewAsType(source, R.id.tv_name_start, "field 'tvNameStart'", TextView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
    target.tvMenpaiStart = Utils.findRequiredViewAsType(source, R.id.tv_menpai_start, "field 'tvMenpaiStart'", TextView.class);
    // Field name and id differ: tvZhongdian reads tv_zhongdian1, so a search for the field name in
    // layouts will not find it.
    target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian1, "field 'tvZhongdian'", TextView.class);
    target.tvTitleEnd = Utils.findRequiredViewAsType(source, R.id.tv_title_end, "field 'tvTitleEnd'", TextView.class);
    target.tvNameEnd = Utils.findRequiredViewAsType(source, R.id.tv_name_end, "field 'tvNameEnd'", TextView.class);
    target.tvPhoneEnd = Utils.findRequiredViewAsType(source, R.id.tv_phone_end, "field 'tvPhoneEnd'", TextView.class);
    target.tvMenpaiEnd = Utils.findRequiredViewAsType(source, R.id.tv_menpai_end, "field 'tvMenpaiEnd'", TextView.class);
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvXiaofei = Utils.findRequiredViewAsType(source, R.id.tv_xiaofei, "field 'tvXiaofei'", TextView.class);
    // The only EditText here; the remark text is read from it by the activity, not by this
    // binding.
    target.etBeiZhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeiZhu'", EditText.class);
    // Bound as both field and click source: the untyped view goes to the listener and the private
    // field, and the cast copy goes to the activity. castView requires an ImageView or a subclass
    // such as ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ImageView.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    // The price TextView is also tappable; onViewClicked receives this same TextView, which the
    // activity also holds as tvPrice.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBudgetaryTime = Utils.findRequiredViewAsType(source, R.id.tv_budgetary_time, "field 'tvBudgetaryTime'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    // The checkbox gets no listener from this binding; its state is left to the activity.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // ll_bottom is cast to LinearLayout and is also a click source.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    viewLlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every clickable id is click-only: no activity field is assigned, so the handler
    // can identify the view only by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_select_start_addr, "method 'onViewClicked'");
    viewBtnSelectStartAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final constructor parameter rather than this.target; the listener therefore
        // holds the activity until unbind removes it, and a second tap before the main thread
        // re-enables debouncing is ignored.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_end_addr, "method 'onViewClicked'");
    viewBtnSelectEndAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_type, "method 'onViewClicked'");
    viewBtnCheckType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "method 'onViewClicked'");
    viewBtnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    viewBtnService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xiaofei, "method 'onViewClicked'");
    viewBtnXiaofei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guize, "method 'onViewClicked'");
    viewBtnGuize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control is bound last; a layout missing it still fails, after every other field and
    // listener here has been set.
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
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
    // A repeat call fails here, before it would call setOnClickListener on private fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity code reading these fields after unbind gets null.
    target.ivService = null;
    target.llMoreView = null;
    target.tvStartTishi = null;
    target.tvTitleStart = null;
    target.tvNameStart = null;
    target.tvPhoneStart = null;
    target.tvMenpaiStart = null;
    target.tvZhongdian = null;
    target.tvTitleEnd = null;
    target.tvNameEnd = null;
    target.tvPhoneEnd = null;
    target.tvMenpaiEnd = null;
    target.textGoodsTitleReturn = null;
    target.titleLayout = null;
    target.tvType = null;
    target.tvXiaofei = null;
    target.etBeiZhu = null;
    target.btnMore = null;
    target.tvLine = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvBudgetaryTime = null;
    target.tvService = null;
    target.ivTip = null;
    target.checkbox = null;
    target.llBottom = null;

    // Order of removal does not matter; each detach drops the listener's hold on the activity.
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtnSelectStartAddr.setOnClickListener(null);
    viewBtnSelectStartAddr = null;
    viewBtnSelectEndAddr.setOnClickListener(null);
    viewBtnSelectEndAddr = null;
    viewBtnCheckType.setOnClickListener(null);
    viewBtnCheckType = null;
    viewBtnTime.setOnClickListener(null);
    viewBtnTime = null;
    viewBtnService.setOnClickListener(null);
    viewBtnService = null;
    viewBtnXiaofei.setOnClickListener(null);
    viewBtnXiaofei = null;
    viewLlBottom.setOnClickListener(null);
    viewLlBottom = null;
    viewBtnGuize.setOnClickListener(null);
    viewBtnGuize = null;
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;

    // Set last so the guard trips only after every step above has run.
    this.target = null;
  }
}
