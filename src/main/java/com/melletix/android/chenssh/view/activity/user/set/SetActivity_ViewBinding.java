/*
 * Connects SetActivity to its settings layout. Six views go into the activity's fields, and seven
 * clickable views forward to its single onClick, which tells them apart by id. The exit button and
 * the image_state view are both fields and click targets, so each is found once and cast, and the
 * same object is kept for unbind. unbind clears the fields and detaches each listener, and it can
 * run only once.
 */
package com.melletix.android.chenssh.view.activity.user.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  private View view2131626142;

  private View view2131626143;

  private View view2131625803;

  private View view2131626112;

  private View view2131626144;

  private View view2131626145;

  private View view2131626146;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws immediately if the id is missing from the layout or its view is
    // of another type, and the error names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.text_setting_cache_size, "field 'cacheSize'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.text_setting_version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting_exit, "field 'btnExit' and method 'onClick'");
    // castView checks the type of the view just found, so the Button field and its click listener
    // share one object.
    target.btnExit = Utils.castView(view, R.id.btn_setting_exit, "field 'btnExit'", Button.class);
    view2131626142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The openPush field is bound to the image_state id. The field name and the id differ, so
    // search by the id when changing the layout.
    view = Utils.findRequiredView(source, R.id.image_state, "field 'openPush' and method 'onClick'");
    target.openPush = Utils.castView(view, R.id.image_state, "field 'openPush'", ImageView.class);
    view2131626143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field with no click listener, so unbind only nulls it.
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    // Click-only views are found without a type check, since a listener needs only a View.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_setting_about_us, "method 'onClick'");
    view2131626144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_clean_cache, "method 'onClick'");
    view2131626145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_update_version, "method 'onClick'");
    view2131626146 = view;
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
    // A null target means this binder was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.cacheSize = null;
    target.version = null;
    target.btnExit = null;
    target.openPush = null;
    target.tishi = null;

    // Each listener is removed before its view field is nulled, since the listener holds the
    // target.
    view2131626142.setOnClickListener(null);
    view2131626142 = null;
    view2131626143.setOnClickListener(null);
    view2131626143 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626112.setOnClickListener(null);
    view2131626112 = null;
    view2131626144.setOnClickListener(null);
    view2131626144 = null;
    view2131626145.setOnClickListener(null);
    view2131626145 = null;
    view2131626146.setOnClickListener(null);
    view2131626146 = null;

    // Nulling target last makes any further unbind throw.
    this.target = null;
  }
}
