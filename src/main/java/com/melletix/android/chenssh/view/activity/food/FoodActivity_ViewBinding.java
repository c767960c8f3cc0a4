/*
 * Assigns FoodActivity's four bound views from a source view in the constructor, and unbind clears
 * them again, using Butter Knife's lookup helpers.
 */
package com.melletix.android.chenssh.view.activity.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

public class FoodActivity_ViewBinding<T extends FoodActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FoodActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookups throw when the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.ivRetun = Utils.findRequiredViewAsType(source, R.id.iv_food_return, "field 'ivRetun'", ImageView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_food_return, "field 'tvReturn'", TextView.class);
    target.includeTitle = Utils.findRequiredView(source, R.id.include_title, "field 'includeTitle'");
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.image_top_title_right, "field 'titleRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Single use: a second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRetun = null;
    target.tvReturn = null;
    target.includeTitle = null;
    target.titleRight = null;

    this.target = null;
  }
}
