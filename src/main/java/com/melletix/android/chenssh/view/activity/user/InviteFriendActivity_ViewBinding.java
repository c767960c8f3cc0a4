/*
 * Binds ten display views of InviteFriendActivity, among them the icon as a CircleImageView and
 * hasLogin as a LinearLayout. It also wires seven click sources to the activity's single onClick.
 * Each click view is found once, kept in a private field and given a debouncing listener in the
 * constructor. unbind reverses this by nulling the ten target fields, detaching every listener and
 * clearing the target. Construction and unbind pair one to one, since a second unbind throws.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  protected T target;

  /**
   * There is one field per click source so that unbind can reach each view again. These views are
   * held only here and never set on the target.
   */
  private View view2131626123;

  private View view2131625803;

  private View view2131626124;

  private View view2131626125;

  private View view2131626126;

  private View view2131626127;

  private View view2131626128;

  /**
   * All lookups are required, so the layout must contain all seventeen ids. The first missing or
   * mistyped one throws, and the lookups after it never run.
   */
  @UiThread
  public InviteFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.text_invite_reward_money, "field 'money'", TextView.class);
    target.hasLogin = Utils.findRequiredViewAsType(source, R.id.ll_has_login, "field 'hasLogin'", LinearLayout.class);
    // The icon is typed as the library's CircleImageView, so the view at this id must be one, or
    // the lookup throws.
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_invite_icon, "field 'icon'", CircleImageView.class);
    target.inviteReward = Utils.findRequiredViewAsType(source, R.id.text_invite_reward, "field 'inviteReward'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.text_invite_intro_one, "field 'textDes'", TextView.class);
    // None of the seven click views is also a field of the target. Each reaches the activity only
    // as the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_invited, "method 'onClick'");
    view2131626123 = view;
    // All seven listeners forward to the same onClick. The debouncing listener drops a click that
    // arrives before the main thread has finished handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiacheng, "method 'onClick'");
    view2131626124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two copy views, text_invite_friend_copy and tv_copy_code, are separate sources, so
    // onClick receives a different view for each.
    view = Utils.findRequiredView(source, R.id.text_invite_friend_copy, "method 'onClick'");
    view2131626125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    view2131626126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    view2131626127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "method 'onClick'");
    view2131626128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs at most once per binding, and a subclass that overrides it has to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying the target into a local lets the null check and the field clearing work on the same
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.money = null;
    target.hasLogin = null;
    target.icon = null;
    target.inviteReward = null;
    target.tvPrice = null;
    target.count = null;
    target.income = null;
    target.inviteCode = null;
    target.textDes = null;

    // Listeners are detached in the same order they were set. Each anonymous listener holds the
    // target, so one left in place would keep the activity reachable from its view.
    view2131626123.setOnClickListener(null);
    view2131626123 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626124.setOnClickListener(null);
    view2131626124 = null;
    view2131626125.setOnClickListener(null);
    view2131626125 = null;
    view2131626126.setOnClickListener(null);
    view2131626126 = null;
    view2131626127.setOnClickListener(null);
    view2131626127 = null;
    view2131626128.setOnClickListener(null);
    view2131626128 = null;

    // Cleared last, so a repeated unbind fails the check above.
    this.target = null;
  }
}
