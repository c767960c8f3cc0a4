/*
 * Binds the errand home screen: a title, a right-hand text action, a vertically scrolling message
 * view, a Baidu map view, a count text and a type text go into activity fields. Four ids get
 * debounced listeners that call onViewClicked. Only text_right is both a field and a click source;
 * the other three are reachable solely through this object's private fields, which unbind uses to
 * detach them before nulling target.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import com.baidu.mapapi.map.MapView;
import com.melletix.android.chenssh.view.widget.VerticalTextview;

/**
 * Binds the views and routes the clicks of the @OnClick ids to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class RunErrandsHomeActivity_ViewBinding<T extends RunErrandsHomeActivity> implements Unbinder {
  /**
   * Null only once unbind has completed.
   */
  protected T target;

  private View viewIvCallTheRunningLeg;

  private View viewIvBecomeRunner;

  private View viewTextGoodsReturnDj;

  private View viewTextRight;

  @UiThread
  public RunErrandsHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    // Both a field and a click source; the untyped view feeds the listener, the cast copy goes to
    // the activity.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", VerticalTextview.class);
    // Field name and id differ: mMapView is bound to map_view and must be the Baidu MapView class.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // These three ids have no activity field; onViewClicked tells them apart only by the view it
    // receives, and rapid repeat taps before the main thread re-enables debouncing are dropped.
    view = Utils.findRequiredView(source, R.id.iv_call_the_running_leg, "method 'onViewClicked'");
    viewIvCallTheRunningLeg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_become_runner, "method 'onViewClicked'");
    viewIvBecomeRunner = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of calling setOnClickListener on private fields the first
    // call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.textRight = null;
    target.textMessage = null;
    target.mMapView = null;
    target.textNum = null;
    target.tvType = null;

    // Each listener captured the activity, so it must be detached even though the activity's own
    // fields are already null.
    viewIvCallTheRunningLeg.setOnClickListener(null);
    viewIvCallTheRunningLeg = null;
    viewIvBecomeRunner.setOnClickListener(null);
    viewIvBecomeRunner = null;
    viewTextGoodsReturnDj.setOnClickListener(null);
    viewTextGoodsReturnDj = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;

    // Done last so that the guard trips only after a full unbind.
    this.target = null;
  }
}
