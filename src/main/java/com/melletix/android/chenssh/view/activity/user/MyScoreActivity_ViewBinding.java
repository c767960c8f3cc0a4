/*
 * Binds nine views of MyScoreActivity, from the icon and level texts to the score image, the strip
 * layout and the ScrollView. It forwards clicks on the return, ll_my_score_plus and
 * ll_my_score_introduce views to the activity's onClick. The constructor assigns the fields and
 * keeps the three click views. unbind nulls the fields, detaches those listeners and clears the
 * target, so it can run only once per binding.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyScoreActivity_ViewBinding<T extends MyScoreActivity> implements Unbinder {
  protected T target;

  private View view2131625803;

  private View view2131626156;

  private View view2131626157;

  /**
   * Meant for the UI thread. Every lookup is required and throws on a missing id or a view of
   * another type, naming the field or method it was for.
   */
  @UiThread
  public MyScoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    // The icon must be a CircleImageView in the layout, or the required lookup throws.
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_my_score_icon, "field 'icon'", CircleImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.text_my_score_level, "field 'level'", TextView.class);
    target.levelName = Utils.findRequiredViewAsType(source, R.id.text_my_score_level_name, "field 'levelName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.text_my_score_score, "field 'score'", TextView.class);
    target.plusScore = Utils.findRequiredViewAsType(source, R.id.text_my_score_plus_score, "field 'plusScore'", TextView.class);
    // totalScore is an ImageView and scoreStrip a LinearLayout rather than text views, so the
    // views at these ids must have those types.
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.image_my_score_total_score, "field 'totalScore'", ImageView.class);
    target.scoreStrip = Utils.findRequiredViewAsType(source, R.id.image_my_score_strip, "field 'scoreStrip'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // The three click sources are not target fields. They are held only in this binding so unbind
    // can detach them.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    view2131625803 = view;
    // The debouncing listener drops a click that arrives while the main thread is still handling
    // an earlier one, then passes the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_score_plus, "method 'onClick'");
    view2131626156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_score_introduce, "method 'onClick'");
    view2131626157 = view;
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
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.icon = null;
    target.level = null;
    target.levelName = null;
    target.score = null;
    target.plusScore = null;
    target.totalScore = null;
    target.scoreStrip = null;
    target.scrollView = null;

    // Removing the listeners frees the anonymous classes, each of which captures the target.
    view2131625803.setOnClickListener(null);
    view2131625803 = null;
    view2131626156.setOnClickListener(null);
    view2131626156 = null;
    view2131626157.setOnClickListener(null);
    view2131626157 = null;

    // Cleared only after all fields and listeners, so the null check above holds for any later
    // call.
    this.target = null;
  }
}
