/*
 * Binds the publishing screen's layout views into a PublishActivity's fields and routes its
 * clickable views to the activity's onClick. The constructor finds each id under the source view,
 * casts it and assigns it. For the five clickable views it keeps a private reference and installs
 * a debounced listener. unbind() nulls the activity's fields, removes those listeners and clears
 * the target, and a second call throws.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.NoScrollGridView;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); the null check in unbind() relies on it.
   */
  protected T target;

  /**
   * These five fields exist only so unbind() can remove the listeners; each is assigned the same
   * object that the matching activity field receives, or, for returnView, has no activity field at
   * all.
   */
  private View titleRightView;

  private View locationView;

  private View videoView;

  private View delVideoView;

  private View returnView;

  /**
   * Runs on the UI thread. A missing id or a mismatched view class throws an IllegalStateException
   * mentioning the quoted field or method, which stops binding partway through.
   */
  @UiThread
  public PublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_top_title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.text_top_title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    // Clicks are debounced by Butter Knife's listener, so a rapid repeat tap is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publishTitle = Utils.findRequiredViewAsType(source, R.id.edit_publish_title, "field 'publishTitle'", EditText.class);
    target.publishContent = Utils.findRequiredViewAsType(source, R.id.edit_publish_content, "field 'publishContent'", EditText.class);
    target.photoRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_publish, "field 'photoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_publish_location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.text_publish_location, "field 'location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", NoScrollGridView.class);
    target.checkTopic = Utils.findRequiredViewAsType(source, R.id.text_check_topic, "field 'checkTopic'", TextView.class);
    target.relativeVideo = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'relativeVideo'", RelativeLayout.class);
    // The activity field and the private listener field for this id carry different names, but
    // both refer to the same view object.
    view = Utils.findRequiredView(source, R.id.image_video, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.image_video, "field 'imageView'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_del, "field 'delVideo' and method 'onClick'");
    target.delVideo = Utils.castView(view, R.id.video_del, "field 'delVideo'", ImageView.class);
    delVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // Bound for its click only: no activity field is assigned, so the private field is its sole
    // reference here.
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overrides must call super. The method clears the activity fields first, then detaches each
   * stored listener, and finally drops the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.titleRight = null;
    target.publishTitle = null;
    target.publishContent = null;
    target.photoRecycler = null;
    target.location = null;
    target.gridView = null;
    target.checkTopic = null;
    target.relativeVideo = null;
    target.imageView = null;
    target.delVideo = null;
    target.scrollview = null;

    // Removing the listeners releases the target captured by each anonymous listener, so the views
    // no longer route clicks to this activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    delVideoView.setOnClickListener(null);
    delVideoView = null;
    returnView.setOnClickListener(null);
    returnView = null;

    // With target now null, any further unbind() call fails the check at the top.
    this.target = null;
  }
}
