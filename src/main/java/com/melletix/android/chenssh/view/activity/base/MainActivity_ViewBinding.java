package com.melletix.android.chenssh.view.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.AutoRadioGroup;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MainActivity's view fields from the inflated layout, attaches click listeners to twenty
 * views, and clears everything in unbind. Each listener forwards the clicked view to
 * target.onClick. A view that is both a field and a click source is found once with
 * findRequiredView and then checked with castView; a view used only for clicks gets no field. Each
 * clickable view is also kept in its own View field, because unbind needs the view itself to
 * remove the listener.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The activity being bound. It is set here and nulled at the end of unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * view2131626100 to view2131626118 and view2131626330 each hold one clickable view. They are
   * assigned in the constructor and read only by unbind.
   */
  private View view2131626100;

  private View view2131626101;

  private View view2131626330;

  private View view2131626102;

  private View view2131626103;

  private View view2131626104;

  private View view2131626105;

  private View view2131626106;

  private View view2131626107;

  private View view2131626108;

  private View view2131626109;

  private View view2131626110;

  private View view2131626111;

  private View view2131626112;

  private View view2131626113;

  private View view2131626114;

  private View view2131626115;

  private View view2131626116;

  private View view2131626117;

  private View view2131626118;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    // target is stored before any lookup because unbind reads it back. The listeners below capture
    // the constructor's final target parameter.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // rb_main_3 is missing or is not a Button. Every lookup here behaves the same way.
    target.btnShop = Utils.findRequiredViewAsType(source, R.id.rb_main_3, "field 'btnShop'", Button.class);
    // ll_user is both the llUser field and a click source, so it is fetched once as a plain View
    // and reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onClick'");
    // castView checks that the found view is a LinearLayout, so a layout that swaps the widget
    // type fails here rather than later with a ClassCastException.
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    // Kept so that unbind can detach this listener.
    view2131626100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the only thing that distinguishes the twenty sources in the
        // shared onClick call.
        target.onClick(p0);
      }
    });
    // drawerLeft and topTitle are typed as plain View, so any widget type in the layout satisfies
    // these two lookups.
    target.drawerLeft = Utils.findRequiredViewAsType(source, R.id.drawer_left, "field 'drawerLeft'", View.class);
    // Both radio groups are looked up as the AutoRadioGroup widget class, so the layout must hold
    // that exact type at these ids.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'radioGroup'", AutoRadioGroup.class);
    target.rgMainTitle = Utils.findRequiredViewAsType(source, R.id.rg_main_title, "field 'rgMainTitle'", AutoRadioGroup.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'topTitle'", View.class);
    // The title TextView is bound and made clickable like ll_user: one lookup, one cast and one
    // stored reference.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131626101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only lookups like this one attach no listener and leave unbind nothing to do but reset
    // the field.
    target.userTitleIcon = Utils.findRequiredViewAsType(source, R.id.image_top_title_icon, "field 'userTitleIcon'", CircleImageView.class);
    // image_top_title_right is stored as imageTitleRight and is also clickable. Its holder is
    // view2131626330, which unbind clears in the same order it is set here.
    view = Utils.findRequiredView(source, R.id.image_top_title_right, "field 'imageTitleRight' and method 'onClick'");
    target.imageTitleRight = Utils.castView(view, R.id.image_top_title_right, "field 'imageTitleRight'", ImageView.class);
    view2131626330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // image_switching_city gets the same field-plus-listener handling and is stored as
    // imageSwitch.
    view = Utils.findRequiredView(source, R.id.image_switching_city, "field 'imageSwitch' and method 'onClick'");
    target.imageSwitch = Utils.castView(view, R.id.image_switching_city, "field 'imageSwitch'", ImageView.class);
    view2131626102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iamgeLocation and the fields down to btnPublish are fields only, bound without listeners.
    target.iamgeLocation = Utils.findRequiredViewAsType(source, R.id.image_location, "field 'iamgeLocation'", ImageView.class);
    // fragment holds the LinearLayout at fragment_main, not a Fragment.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment_main, "field 'fragment'", LinearLayout.class);
    target.leftScroll = Utils.findRequiredViewAsType(source, R.id.scroll_navigation, "field 'leftScroll'", ScrollView.class);
    target.hasMessage = Utils.findRequiredViewAsType(source, R.id.relative_top_title_has_message, "field 'hasMessage'", RelativeLayout.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.leftHasMessage = Utils.findRequiredViewAsType(source, R.id.image_user_message_number, "field 'leftHasMessage'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.text_user_nickname, "field 'nickname'", TextView.class);
    target.textDengJi = Utils.findRequiredViewAsType(source, R.id.text_user_dengji, "field 'textDengJi'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.text_user_sign, "field 'sign'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.image_user_icon, "field 'userIcon'", CircleImageView.class);
    target.showNumber = Utils.findRequiredViewAsType(source, R.id.text_user_show_number, "field 'showNumber'", TextView.class);
    target.postsNumber = Utils.findRequiredViewAsType(source, R.id.text_user_posts_number, "field 'postsNumber'", TextView.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.rb_main_2, "field 'btnPublish'", Button.class);
    // From here on the views get listeners but no target field, so findRequiredView's description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.text_user_score, "method 'onClick'");
    view2131626103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each click-only block stores the view, then installs a listener that passes it to onClick.
    view = Utils.findRequiredView(source, R.id.ll_user_main_title, "method 'onClick'");
    view2131626104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_near, "method 'onClick'");
    view2131626105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_life_show, "method 'onClick'");
    view2131626106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_message, "method 'onClick'");
    view2131626107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_posts, "method 'onClick'");
    view2131626108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_setting, "method 'onClick'");
    view2131626109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_qr_code, "method 'onClick'");
    view2131626110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_business, "method 'onClick'");
    view2131626111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_feedback, "method 'onClick'");
    view2131626112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_sign_in, "method 'onClick'");
    view2131626113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_user_wallet, text_user_lottery and text_user_connection are found as plain View for
    // clicks, so any widget type at those ids works.
    view = Utils.findRequiredView(source, R.id.text_user_wallet, "method 'onClick'");
    view2131626114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation_invite_friend, "method 'onClick'");
    view2131626115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchants_settled, "method 'onClick'");
    view2131626116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_user_lottery, "method 'onClick'");
    view2131626117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_user_connection, "method 'onClick'");
    view2131626118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field set in the constructor is nulled and every stored listener is removed, so this
   * binding keeps no view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnShop = null;
    target.llUser = null;
    target.drawerLeft = null;
    target.radioGroup = null;
    target.rgMainTitle = null;
    target.drawerLayout = null;
    target.topTitle = null;
    target.title = null;
    target.userTitleIcon = null;
    target.imageTitleRight = null;
    target.imageSwitch = null;
    target.iamgeLocation = null;
    target.fragment = null;
    target.leftScroll = null;
    target.hasMessage = null;
    target.textNum = null;
    target.leftHasMessage = null;
    target.nickname = null;
    target.textDengJi = null;
    target.sign = null;
    target.userIcon = null;
    target.showNumber = null;
    target.postsNumber = null;
    target.btnPublish = null;

    // setOnClickListener(null) drops the listener, which holds the target activity, from each
    // stored view before that view's holder is cleared.
    view2131626100.setOnClickListener(null);
    view2131626100 = null;
    view2131626101.setOnClickListener(null);
    view2131626101 = null;
    view2131626330.setOnClickListener(null);
    view2131626330 = null;
    view2131626102.setOnClickListener(null);
    view2131626102 = null;
    view2131626103.setOnClickListener(null);
    view2131626103 = null;
    view2131626104.setOnClickListener(null);
    view2131626104 = null;
    view2131626105.setOnClickListener(null);
    view2131626105 = null;
    view2131626106.setOnClickListener(null);
    view2131626106 = null;
    view2131626107.setOnClickListener(null);
    view2131626107 = null;
    view2131626108.setOnClickListener(null);
    view2131626108 = null;
    view2131626109.setOnClickListener(null);
    view2131626109 = null;
    view2131626110.setOnClickListener(null);
    view2131626110 = null;
    view2131626111.setOnClickListener(null);
    view2131626111 = null;
    view2131626112.setOnClickListener(null);
    view2131626112 = null;
    view2131626113.setOnClickListener(null);
    view2131626113 = null;
    view2131626114.setOnClickListener(null);
    view2131626114 = null;
    view2131626115.setOnClickListener(null);
    view2131626115 = null;
    view2131626116.setOnClickListener(null);
    view2131626116 = null;
    view2131626117.setOnClickListener(null);
    view2131626117 = null;
    view2131626118.setOnClickListener(null);
    view2131626118 = null;

    // Nulling target last marks the binding as cleared for the guard at the top.
    this.target = null;
  }
}
