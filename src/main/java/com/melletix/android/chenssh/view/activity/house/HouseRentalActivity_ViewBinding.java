/*
 * Binds the rental-publishing activity's layout views into fields of the target activity and
 * routes clicks on seven views to the activity's single onClick method, using ButterKnife's
 * Unbinder contract. The constructor does every lookup and listener registration in one pass over
 * the source view. unbind reverses that work by clearing the activity's fields, detaching
 * listeners and dropping its own references. The only shared state is the target and the seven
 * click-wired views, which stay held between the two calls.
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

public class HouseRentalActivity_ViewBinding<T extends HouseRentalActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind. A null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * The seven View fields exist only so unbind can detach their listeners. Release and return have
   * no target field, so these are their only references.
   */
  private View locationView;

  private View areaView;

  private View huXingView;

  private View intermediaryView;

  private View personalView;

  private View releaseView;

  private View returnView;

  @UiThread
  public HouseRentalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_publish_title, "field 'editTitle'",
        EditText.class);
    target.houseComment = Utils.findRequiredViewAsType(source, R.id.edit_publish_content, "field 'houseComment'",
        EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_publish, "field 'recyclerView'",
        RecyclerView.class);
    // A single lookup serves both the typed field and the listener registration. The local view is
    // reused for each click-wired view after this.
    View view = Utils.findRequiredView(source, R.id.text_publish_location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.text_publish_location, "field 'location'", TextView.class
        );
    locationView = view;
    // Every listener forwards to the same target.onClick, so onClick must tell the views apart by
    // the View it receives. DebouncingOnClickListener drops rapid repeated clicks before they
    // reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAreaName = Utils.findRequiredViewAsType(source, R.id.edit_area_name, "field 'editAreaName'",
        EditText.class);
    target.editAddr = Utils.findRequiredViewAsType(source, R.id.edit_addr, "field 'editAddr'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_area, "field 'textArea' and method 'onClick'");
    target.textArea = Utils.castView(view, R.id.edit_area, "field 'textArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_huxing, "field 'textHuXing' and method 'onClick'");
    target.textHuXing = Utils.castView(view, R.id.edit_huxing, "field 'textHuXing'", TextView.class);
    huXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_intermediary, "field 'btnIntermediary' and method 'onClick'");
    target.btnIntermediary = Utils.castView(view, R.id.btn_intermediary, "field 'btnIntermediary'", Button.class);
    intermediaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal' and method 'onClick'");
    target.btnPersonal = Utils.castView(view, R.id.btn_personal, "field 'btnPersonal'", Button.class);
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTitle'", TextView.class);
    // Release and return are bound only for clicks, so no field on target is assigned here.
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    returnView = view;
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
    // The target is copied to a local first because this.target is nulled only at the end.
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from keeping the view hierarchy reachable after
    // teardown.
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

    // Each anonymous listener captures target, so leaving one attached would keep the activity
    // reachable through its view.
    locationView.setOnClickListener(null);
    locationView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    huXingView.setOnClickListener(null);
    huXingView = null;
    intermediaryView.setOnClickListener(null);
    intermediaryView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    returnView.setOnClickListener(null);
    returnView = null;

    // This is done last, so a second unbind finds null and throws.
    this.target = null;
  }
}
