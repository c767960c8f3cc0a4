/*
 * Fills the six view fields of a ProvenanceFragment from its inflated layout and clears them again
 * in unbind. No listeners are attached, so the target is the only reference this binding holds.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.shop.NoScrollViewPager;

public class ProvenanceFragment_ViewBinding<T extends ProvenanceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProvenanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required; a missing id or a wrong view type throws and names the field from
    // its description string.
    target.recycleTitle = Utils.findRequiredViewAsType(source, R.id.recycle_source_area_title, "field 'recycleTitle'", RecyclerView.class);
    target.viewpagerSourceArea = Utils.findRequiredViewAsType(source, R.id.viewpager_source_area, "field 'viewpagerSourceArea'", NoScrollViewPager.class);
    // noRecord is declared as a plain View, so it is looked up without a cast to a narrower type.
    target.noRecord = Utils.findRequiredView(source, R.id.no_record, "field 'noRecord'");
    target.tishi = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'tishi'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_goods_title_return, "field 'title'", TextView.class);
    target.goodsReturn = Utils.findRequiredViewAsType(source, R.id.text_goods_return_dj, "field 'goodsReturn'", TextView.class);
  }

  /**
   * Nulls the six fields and then the target; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleTitle = null;
    target.viewpagerSourceArea = null;
    target.noRecord = null;
    target.tishi = null;
    target.title = null;
    target.goodsReturn = null;

    this.target = null;
  }
}
