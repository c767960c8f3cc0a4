/*
 * Fills the view fields of a PersonalCenterFragment from its inflated layout and routes clicks on
 * eight of those views to the fragment's single onViewClicked method. The constructor looks up
 * each view by resource id and stores it in the fragment. For each clickable view it also keeps
 * its own reference, which unbind later uses to detach the listener before nulling the fragment's
 * fields and the target. Construction must come first, and unbind may run only once per instance.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
  protected T target;

  /**
   * These eight View fields exist so unbind can reach every view that got a listener; one of them
   * holds the relative_my_subsidy view, which has no fragment field, so this holder is its only
   * reference here.
   */
  private View view2131625250;

  private View view2131625253;

  private View view2131625255;

  private View view2131625256;

  private View view2131625257;

  private View view2131625258;

  private View view2131625252;

  private View view2131625254;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field, saved in a holder
    // field, then given its listener.
    View view;
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_user_photo, "field 'imageUserPhoto' and method 'onViewClicked'");
    target.imageUserPhoto = Utils.castView(view, R.id.image_user_photo, "field 'imageUserPhoto'", CircleImageView.class);
    view2131625250 = view;
    // The debouncing listener drops clicks that arrive before a runnable it posts has run, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so the fragment has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_my_wallet, "field 'relativeMyWallet' and method 'onViewClicked'");
    target.relativeMyWallet = Utils.castView(view, R.id.relative_my_wallet, "field 'relativeMyWallet'", RelativeLayout.class);
    view2131625253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_inviting_friends, "field 'relativeInvitingFriends' and method 'onViewClicked'");
    target.relativeInvitingFriends = Utils.castView(view, R.id.relative_inviting_friends, "field 'relativeInvitingFriends'", RelativeLayout.class);
    view2131625255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_my_coupons, "field 'relativeMyCoupons' and method 'onViewClicked'");
    target.relativeMyCoupons = Utils.castView(view, R.id.relative_my_coupons, "field 'relativeMyCoupons'", RelativeLayout.class);
    view2131625256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_my_addr, "field 'relativeMyAddr' and method 'onViewClicked'");
    target.relativeMyAddr = Utils.castView(view, R.id.relative_my_addr, "field 'relativeMyAddr'", RelativeLayout.class);
    view2131625257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_custom_service, "field 'relativeCustomService' and method 'onViewClicked'");
    target.relativeCustomService = Utils.castView(view, R.id.relative_custom_service, "field 'relativeCustomService'", RelativeLayout.class);
    view2131625258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: found and cast in one call, with no listener and no holder field.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'title'", TextView.class);
    target.goodsReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_return_dj, "field 'goodsReturn'", TextView.class);
    target.tvSubsidyPrice = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_price, "field 'tvSubsidyPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive_state, "field 'tvReceiveState' and method 'onViewClicked'");
    target.tvReceiveState = Utils.castView(view, R.id.tv_receive_state, "field 'tvReceiveState'", TextView.class);
    view2131625252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the fragment keeps no field for this view, so unbind has
    // no fragment field to null for it.
    view = Utils.findRequiredView(source, R.id.relative_my_subsidy, "method 'onViewClicked'");
    view2131625254 = view;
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

    target.rlBg = null;
    target.imageUserPhoto = null;
    target.textUserName = null;
    target.relativeMyWallet = null;
    target.relativeInvitingFriends = null;
    target.relativeMyCoupons = null;
    target.relativeMyAddr = null;
    target.relativeCustomService = null;
    target.tvMsg = null;
    target.title = null;
    target.goodsReturn = null;
    target.tvSubsidyPrice = null;
    target.tvReceiveState = null;

    // Each listener captures the fragment, so it is removed from its view before the holder is
    // nulled; otherwise a view that outlived the binding would keep the fragment reachable and
    // could still call onViewClicked on it.
    view2131625250.setOnClickListener(null);
    view2131625250 = null;
    view2131625253.setOnClickListener(null);
    view2131625253 = null;
    view2131625255.setOnClickListener(null);
    view2131625255 = null;
    view2131625256.setOnClickListener(null);
    view2131625256 = null;
    view2131625257.setOnClickListener(null);
    view2131625257 = null;
    view2131625258.setOnClickListener(null);
    view2131625258 = null;
    view2131625252.setOnClickListener(null);
    view2131625252 = null;
    view2131625254.setOnClickListener(null);
    view2131625254 = null;

    // Nulling target last is what the check at the start of this method detects on any later call.
    this.target = null;
  }
}
