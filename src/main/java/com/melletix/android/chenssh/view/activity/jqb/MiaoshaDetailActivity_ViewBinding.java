/*
 * Connects MiaoshaDetailActivity to its layout. The constructor finds each annotated view in the
 * source view by id, checks its type, stores it in the activity's field, and attaches click
 * listeners that forward to the activity's onClick. unbind reverses this: it nulls the fields,
 * removes the listeners and drops the activity reference. It may be called only once, because a
 * second call throws.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

/**
 * The type parameter T lets the same binding serve subclasses of the activity, whose inherited
 * fields are set the same way.
 */
public class MiaoshaDetailActivity_ViewBinding<T extends MiaoshaDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners; top_title_return
   * has no field in the activity and is reachable only through this reference.
   */
  private View toInviteView;

  private View btnMiaoshaView;

  private View topTitleReturnView;

  @UiThread
  public MiaoshaDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.ivMiaosha = Utils.findRequiredViewAsType(source, R.id.iv_miaosha, "field 'ivMiaosha'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.remainderNum = Utils.findRequiredViewAsType(source, R.id.remainder_num, "field 'remainderNum'", TextView.class);
    target.inviteNum = Utils.findRequiredViewAsType(source, R.id.invite_num, "field 'inviteNum'", TextView.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.valid_time, "field 'validTime'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'mScrollView'", ScrollView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.rule_content, "field 'mContent'", TextView.class);
    target.alreadyInvite = Utils.findRequiredViewAsType(source, R.id.already_invite, "field 'alreadyInvite'", TextView.class);
    // ll_to_invite and btn_miaosha are looked up once and used both as a field and as a click
    // source; the cast is a separate step so its error can name the field.
    view = Utils.findRequiredView(source, R.id.ll_to_invite, "field 'toInvite' and method 'onClick'");
    target.toInvite = Utils.castView(view, R.id.ll_to_invite, "field 'toInvite'", LinearLayout.class);
    toInviteView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches the
    // activity's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_miaosha, "field 'btnMiaosha' and method 'onClick'");
    target.btnMiaosha = Utils.castView(view, R.id.btn_miaosha, "field 'btnMiaosha'", Button.class);
    btnMiaoshaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
    target.llInviteNum = Utils.findRequiredViewAsType(source, R.id.ll_invite_num, "field 'llInviteNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    topTitleReturnView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMiaosha = null;
    target.tvPrice = null;
    target.remainderNum = null;
    target.inviteNum = null;
    target.validTime = null;
    target.mScrollView = null;
    target.mContent = null;
    target.alreadyInvite = null;
    target.toInvite = null;
    target.btnMiaosha = null;
    target.topTitle = null;
    target.llInviteNum = null;

    // Removing the listeners drops the references that the anonymous listeners hold from these
    // views back to the activity.
    toInviteView.setOnClickListener(null);
    toInviteView = null;
    btnMiaoshaView.setOnClickListener(null);
    btnMiaoshaView = null;
    topTitleReturnView.setOnClickListener(null);
    topTitleReturnView = null;

    this.target = null;
  }
}
