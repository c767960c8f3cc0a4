/*
 * Connects the personal home screen's layout to its activity. The constructor looks up each
 * required view inside source and stores it in the matching field on the target. Five views (icon,
 * background, attention, sendMessage and the return image) also get a debouncing click listener
 * that passes the clicked view to the activity's onClick, and private fields keep those views so
 * unbind can detach the listeners later. The constructor must run on the UI thread before the
 * activity reads a bound field. unbind may run only once; afterwards the target and every field it
 * filled are null.
 */
package com.melletix.android.chenssh.view.activity.user.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.AutoRadioGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalHomeActivity_ViewBinding<T extends PersonalHomeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private View field below holds one clickable view only so that unbind can remove its
   * listener; the constructor sets them and unbind nulls them.
   */
  private View view2131625925;

  private View view2131625923;

  private View view2131625930;

  private View view2131625931;

  private View view2131625924;

  @UiThread
  public PersonalHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and puts the description string in
    // the message; the cast is a separate step because the same uncast view also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.image_personal_home_icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.image_personal_home_icon, "field 'icon'", CircleImageView.class);
    view2131625925 = view;
    // Each listener captures target and passes the tapped view on, so a single onClick can branch
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.image_personal_home_sex, "field 'sex'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.text_personal_home_name, "field 'nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_home_bg, "field 'background' and method 'onClick'");
    target.background = Utils.castView(view, R.id.rl_personal_home_bg, "field 'background'", RelativeLayout.class);
    view2131625923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_personal_home, "field 'radioGroup'", AutoRadioGroup.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.ll_personal_home_fragment, "field 'fragment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_home_attention, "field 'attention' and method 'onClick'");
    target.attention = Utils.castView(view, R.id.rl_personal_home_attention, "field 'attention'", RelativeLayout.class);
    view2131625930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_home_message, "field 'sendMessage' and method 'onClick'");
    target.sendMessage = Utils.castView(view, R.id.rl_personal_home_message, "field 'sendMessage'", RelativeLayout.class);
    view2131625931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.image_personal_home_line_one, "field 'lineOne'", ImageView.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.image_personal_home_line_two, "field 'lineTwo'", ImageView.class);
    target.lineThree = Utils.findRequiredViewAsType(source, R.id.image_personal_home_line_three, "field 'lineThree'", ImageView.class);
    target.operation = Utils.findRequiredViewAsType(source, R.id.ll_personal_home_handle, "field 'operation'", LinearLayout.class);
    target.attentionText = Utils.findRequiredViewAsType(source, R.id.text_personal_home_attention, "field 'attentionText'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.text_personal_home_level, "field 'level'", TextView.class);
    // The return image is only clickable, so it is looked up without a cast and never stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.image_personal_home_return, "method 'onClick'");
    view2131625924 = view;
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
    // A second unbind finds target already null and fails here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.sex = null;
    target.nickName = null;
    target.background = null;
    target.radioGroup = null;
    target.fragment = null;
    target.attention = null;
    target.sendMessage = null;
    target.lineOne = null;
    target.lineTwo = null;
    target.lineThree = null;
    target.operation = null;
    target.attentionText = null;
    target.level = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    view2131625925.setOnClickListener(null);
    view2131625925 = null;
    view2131625923.setOnClickListener(null);
    view2131625923 = null;
    view2131625930.setOnClickListener(null);
    view2131625930 = null;
    view2131625931.setOnClickListener(null);
    view2131625931 = null;
    view2131625924.setOnClickListener(null);
    view2131625924 = null;

    this.target = null;
  }
}
