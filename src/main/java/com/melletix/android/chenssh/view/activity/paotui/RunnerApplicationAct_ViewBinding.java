/*
 * Wires a RunnerApplicationAct to its inflated layout: the constructor resolves each required id
 * under source into the activity's fields and gives seven clickable ids a debouncing listener that
 * passes the tapped view to onViewClicked. Four of those (btnSend, btnUpdata and the two photo
 * ImageViews) are also activity fields; the other three are held only in this binding's private
 * view fields. unbind must follow construction once, nulling the ten activity fields, detaching
 * the seven listeners and dropping target.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class RunnerApplicationAct_ViewBinding<T extends RunnerApplicationAct> implements Unbinder {
  /**
   * Null means already unbound; unbind checks it first and clears it last.
   */
  protected T target;

  /**
   * Private copies of the clickable views let unbind detach listeners even for ids bound to no
   * activity field, and after it has nulled the activity fields it does bind.
   */
  private View viewTextGoodsReturnDj;

  private View viewBtnSend;

  private View viewBtnAddr;

  private View viewBtnPhotoPositive;

  private View viewBtnPhotoOpposite;

  private View viewBtnXieyi;

  private View viewBtnUpdata;

  /**
   * findRequiredView throws IllegalStateException quoting the description string when an id is
   * missing, and castView throws on a wrong view class; either aborts here, leaving earlier fields
   * set and later ones unset.
   */
  @UiThread
  public RunnerApplicationAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    viewBtnSend = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // it; ButterKnife's debouncing flag is shared by all such listeners, so taps on two of these
    // views within one frame call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven ids call this one method, so p0 is the only clue to which view was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_updata, "field 'btnUpdata' and method 'onViewClicked'");
    target.btnUpdata = Utils.castView(view, R.id.btn_updata, "field 'btnUpdata'", TextView.class);
    viewBtnUpdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_photo_positive, "field 'btnPhontoPositive' and method 'onViewClicked'");
    target.btnPhontoPositive = Utils.castView(view, R.id.btn_photo_positive, "field 'btnPhontoPositive'", ImageView.class);
    viewBtnPhotoPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_opposite, "field 'btnPhontoOpposite' and method 'onViewClicked'");
    target.btnPhontoOpposite = Utils.castView(view, R.id.btn_photo_opposite, "field 'btnPhontoOpposite'", ImageView.class);
    viewBtnPhotoOpposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    viewTextGoodsReturnDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addr, "method 'onViewClicked'");
    viewBtnAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
    viewBtnXieyi = view;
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
    // A second unbind finds null here and throws before touching the already-nulled view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.btnSend = null;
    target.btnUpdata = null;
    target.etPhone = null;
    target.etName = null;
    target.etCode = null;
    target.tvAddr = null;
    target.checkbox = null;
    target.btnPhontoPositive = null;
    target.btnPhontoOpposite = null;

    // Detaching each listener breaks the link from view to activity that the listener closures
    // hold.
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnAddr.setOnClickListener(null);
    viewBtnAddr = null;
    viewBtnPhotoPositive.setOnClickListener(null);
    viewBtnPhotoPositive = null;
    viewBtnPhotoOpposite.setOnClickListener(null);
    viewBtnPhotoOpposite = null;
    viewBtnXieyi.setOnClickListener(null);
    viewBtnXieyi = null;
    viewBtnUpdata.setOnClickListener(null);
    viewBtnUpdata = null;

    this.target = null;
  }
}
