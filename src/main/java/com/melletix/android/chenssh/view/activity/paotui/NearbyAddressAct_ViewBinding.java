/*
 * Connects NearbyAddressAct's three view fields to their layout ids and sends taps on the back
 * view to onViewClicked through a debouncing listener. unbind nulls those fields, removes the
 * click listener and clears the target, so a second unbind throws.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class NearbyAddressAct_ViewBinding<T extends NearbyAddressAct> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View view2131625668;

  @UiThread
  public NearbyAddressAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text names the field in the error raised when the id is missing from the layout or has
    // another type.
    target.textGoodsTitleReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'textGoodsTitleReturn'", TextView.class);
    target.rccycleViewNews = Utils.findRequiredViewAsType(source, R.id.rccycle_view_news, "field 'rccycleViewNews'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_addr_name, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_goods_return_dj, "method 'onViewClicked'");
    view2131625668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoodsTitleReturn = null;
    target.rccycleViewNews = null;
    target.editText = null;

    view2131625668.setOnClickListener(null);
    view2131625668 = null;

    this.target = null;
  }
}
