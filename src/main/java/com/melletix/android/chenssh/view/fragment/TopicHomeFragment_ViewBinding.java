/*
 * Connects TopicHomeFragment to its layout: five circular images, five labels and a
 * pull-to-refresh list go into the fragment's fields, and five row containers send their taps to
 * the fragment's onClick. The constructor looks each view up in source and throws on the first one
 * that is absent or of the wrong type. The row views are kept in this object's own fields so
 * unbind can detach their listeners after nulling the fragment fields. unbind must follow
 * construction and run only once, because it clears target and a second call throws.
 */
package com.melletix.android.chenssh.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicHomeFragment_ViewBinding<T extends TopicHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the same holds for the four fields below.
   */
  private View view2131626151;

  private View view2131626152;

  private View view2131626153;

  private View view2131626154;

  private View view2131626155;

  @UiThread
  public TopicHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click-target lookup before being copied to its own field.
    View view;
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", CircleImageView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", CircleImageView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", CircleImageView.class);
    target.imageFour = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'imageFour'", CircleImageView.class);
    target.imageAll = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'imageAll'", CircleImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.textThree = Utils.findRequiredViewAsType(source, R.id.text_three, "field 'textThree'", TextView.class);
    target.textFour = Utils.findRequiredViewAsType(source, R.id.text_four, "field 'textFour'", TextView.class);
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_topic_home, "field 'listView'", PullToRefreshListView.class);
    // The rows get no fragment field; only their listener matters, and all five call the same
    // onClick, which must tell the rows apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.relative_one, "method 'onClick'");
    view2131626151 = view;
    // DebouncingOnClickListener lets one tap through and ignores others that arrive before it
    // re-enables on the next main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_two, "method 'onClick'");
    view2131626152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_three, "method 'onClick'");
    view2131626153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_four, "method 'onClick'");
    view2131626154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_all, "method 'onClick'");
    view2131626155 = view;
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
    // Guards against a second unbind, since target is null once the first has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.imageFour = null;
    target.imageAll = null;
    target.textOne = null;
    target.textTwo = null;
    target.textThree = null;
    target.textFour = null;
    target.textAll = null;
    target.listView = null;

    // Detaching the listeners stops the anonymous classes, which hold target, from calling into a
    // fragment whose views are gone.
    view2131626151.setOnClickListener(null);
    view2131626151 = null;
    view2131626152.setOnClickListener(null);
    view2131626152 = null;
    view2131626153.setOnClickListener(null);
    view2131626153 = null;
    view2131626154.setOnClickListener(null);
    view2131626154 = null;
    view2131626155.setOnClickListener(null);
    view2131626155 = null;

    this.target = null;
  }
}
