/*
 * Wires FacadeActivity's @BindView fields and its @OnClick handler to the views of an inflated
 * layout, using ButterKnife's Utils lookups, which fail when a required id is missing. The
 * constructor assigns each field and, for each of the six clickable views, keeps the view in a
 * member and installs a DebouncingOnClickListener that forwards to target.onClick. unbind reverses
 * this: it nulls every field, detaches each listener, and clears target, so a second call throws
 * IllegalStateException.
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

public class FacadeActivity_ViewBinding<T extends FacadeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings have been cleared.
   */
  protected T target;

  /**
   * Each of these view members is kept only so that unbind can remove its click listener.
   */
  private View view2131625195;

  private View view2131625197;

  private View view2131625210;

  private View view2131625209;

  private View view2131624238;

  private View view2131625803;

  @UiThread
  public FacadeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Looks the view up by id and casts it to the field type. The quoted text names the field in
    // the error if the lookup fails.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_publish_title, "field 'editTitle'", EditText.class);
    target.houseComment = Utils.findRequiredViewAsType(source, R.id.edit_publish_content, "field 'houseComment'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_publish, "field 'recyclerView'", RecyclerView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // for unbinding, and then given its listener.
    view = Utils.findRequiredView(source, R.id.text_publish_location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.text_publish_location, "field 'location'", TextView.class);
    view2131625195 = view;
    // Every click listener forwards to the same target.onClick, which tells the views apart by id.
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
    view2131625197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_intermediary, "field 'btnIntermediary' and method 'onClick'");
    target.btnIntermediary = Utils.castView(view, R.id.btn_intermediary, "field 'btnIntermediary'", Button.class);
    view2131625210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal' and method 'onClick'");
    target.btnPersonal = Utils.castView(view, R.id.btn_personal, "field 'btnPersonal'", Button.class);
    view2131625209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTitle'", TextView.class);
    target.editMeasureArea = Utils.findRequiredViewAsType(source, R.id.edit_measure_area, "field 'editMeasureArea'", EditText.class);
    // The release and return views have no field. They are bound only to route their clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    view2131624238 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the nulled view members.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so that the activity no longer refers to the old layout's views.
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
    target.btnIntermediary = null;
    target.btnPersonal = null;
    target.scrollView = null;
    target.textTitle = null;
    target.editMeasureArea = null;

    // Each listener is detached before its view reference is dropped, so later clicks no longer
    // reach target.onClick.
    view2131625195.setOnClickListener(null);
    view2131625195 = null;
    view2131625197.setOnClickListener(null);
    view2131625197 = null;
    view2131625210.setOnClickListener(null);
    view2131625210 = null;
    view2131625209.setOnClickListener(null);
    view2131625209 = null;
    view2131624238.setOnClickListener(null);
    view2131624238 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    // target is cleared last, which arms the guard above for any repeat call.
    this.target = null;
  }
}
