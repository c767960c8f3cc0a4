/*
 * Connects the sale-listing screen's layout to its activity. The constructor looks up each
 * required view in the given root, casts it and stores it in a field on the target activity.
 * Clicks from seven views are routed to the activity's single onClick method through debouncing
 * listeners, and those views are also kept here so that unbind can detach them. Bind once per
 * inflated layout on the UI thread and call unbind once; the target field records whether the
 * binding is still live.
 */
package com.melletix.android.chenssh.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class SaleSecondhouseActivity_ViewBinding<T extends SaleSecondhouseActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each of these seven fields holds a view that was given a click listener, kept only so unbind
   * can clear that listener later.
   */
  private View locationView;

  private View textAreaView;

  private View textHuXingView;

  private View btnIntermediaryView;

  private View btnPersonalView;

  private View btnReleaseView;

  private View topTitleReturnView;

  @UiThread
  public SaleSecondhouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable: each click-bound view is found once, then cast into the target's
    // field and also stored for unbinding.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only appears in that error message.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_publish_title, "field 'editTitle'", EditText.class);
    target.houseComment = Utils.findRequiredViewAsType(source, R.id.edit_publish_content, "field 'houseComment'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_publish, "field 'recyclerView'", RecyclerView.class);
    // Looked up untyped first because the same view serves both a field and a click handler;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.text_publish_location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.text_publish_location, "field 'location'", TextView.class);
    locationView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, and
    // that flag is shared by all such listeners, so a fast double tap normally reaches onClick
    // once; the activity tells the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAreaName = Utils.findRequiredViewAsType(source, R.id.edit_area_name, "field 'editAreaName'", EditText.class);
    target.editAddr = Utils.findRequiredViewAsType(source, R.id.edit_addr, "field 'editAddr'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_area, "field 'textArea' and method 'onClick'");
    target.textArea = Utils.castView(view, R.id.edit_area, "field 'textArea'", TextView.class);
    textAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_huxing, "field 'textHuXing' and method 'onClick'");
    target.textHuXing = Utils.castView(view, R.id.edit_huxing, "field 'textHuXing'", TextView.class);
    textHuXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_intermediary, "field 'btnIntermediary' and method 'onClick'");
    target.btnIntermediary = Utils.castView(view, R.id.btn_intermediary, "field 'btnIntermediary'", Button.class);
    btnIntermediaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal' and method 'onClick'");
    target.btnPersonal = Utils.castView(view, R.id.btn_personal, "field 'btnPersonal'", Button.class);
    btnPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTitle'", TextView.class);
    // The release and return views have no field on the activity; they are found only to attach
    // the click handler, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Because target is nulled at the end, a second call throws here instead of failing on the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields lets the old layout be collected even if the activity
    // object stays referenced.
    target.editTitle = null;
    target.houseComment = null;
    target.recyclerView = null;
    target.location = null;
    target.editAreaName = null;
    target.editAddr = null;
    target.editPrice = null;
    target.editName = null;
    target.editPhone = null;
    target.textArea = null;
    target.textHuXing = null;
    target.btnIntermediary = null;
    target.btnPersonal = null;
    target.scrollView = null;
    target.textTitle = null;

    // Each anonymous listener captures target, so listeners are removed before the view references
    // are dropped; otherwise the views would keep the activity reachable.
    locationView.setOnClickListener(null);
    locationView = null;
    textAreaView.setOnClickListener(null);
    textAreaView = null;
    textHuXingView.setOnClickListener(null);
    textHuXingView = null;
    btnIntermediaryView.setOnClickListener(null);
    btnIntermediaryView = null;
    btnPersonalView.setOnClickListener(null);
    btnPersonalView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    topTitleReturnView.setOnClickListener(null);
    topTitleReturnView = null;

    // Done last so the guard above only trips after a complete unbind.
    this.target = null;
  }
}
