/*
 * Binds the life-show detail screen's layout views into the fields of a LifeShowDetailActivity and
 * sends their clicks to that activity's single onClick method. The constructor looks up each view
 * by resource id under the given source view, casts it to the field's type and assigns it to the
 * target. For clickable views it also keeps a private reference and attaches a debounced listener.
 * unbind() reverses this: it nulls the target's fields, detaches and drops every stored listener
 * view, then forgets the target, so it can run only once per binding.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.ListViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class LifeShowDetailActivity_ViewBinding<T extends LifeShowDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null after unbind(), and that null is what
   * marks the binding as spent.
   */
  protected T target;

  /**
   * Each private View field holds a clickable view only so that unbind() can remove its listener
   * later; none of them is exposed to the activity.
   */
  private View zanView;

  private View iconView;

  private View locationView;

  private View titleRightView;

  private View adView;

  private View titleAdView;

  private View btnAllCommentView;

  private View adSeeNowView;

  private View topTitleReturnView;

  private View editCommentView;

  private View shareView;

  /**
   * Must run on the main thread, with source being the root that contains every id below. Any id
   * that is absent, or a view of the wrong class, makes the Butter Knife lookup throw an
   * IllegalStateException whose message includes the quoted description. Binding then stops
   * partway, leaving earlier fields assigned.
   */
  @UiThread
  public LifeShowDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a click listener, before
    // it is copied into its private field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_posts_detail, "field 'webView'", WebView.class);
    // The description names both the field and the onClick method, so a lookup failure reports
    // every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.image_posts_detail_zan, "field 'zan' and method 'onClick'");
    target.zan = Utils.castView(view, R.id.image_posts_detail_zan, "field 'zan'", TextView.class);
    zanView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // click's dispatch is still pending. A quick double tap therefore reaches onClick once, and
    // then with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick, so the activity has to
        // tell the sources apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_posts_detail, "field 'listView'", ListViewForScrollView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_topic_name, "field 'topicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_posts_detail_icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.image_posts_detail_icon, "field 'icon'", CircleImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_name, "field 'nickName'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.image_posts_detail_sex, "field 'sex'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_time, "field 'time'", TextView.class);
    target.blBrowse = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_browse, "field 'blBrowse'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_posts_detail_location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.text_posts_detail_location, "field 'location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pictureListView = Utils.findRequiredViewAsType(source, R.id.lv_posts_detail_picture, "field 'pictureListView'", RecyclerView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.ll_posts_detail_more, "field 'more'", LinearLayout.class);
    target.noComment = Utils.findRequiredViewAsType(source, R.id.text_no_comment, "field 'noComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_top_title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.image_top_title_right, "field 'titleRight'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataHint = Utils.findRequiredViewAsType(source, R.id.text_no_data_hint, "field 'noDataHint'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'noData'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_posts_detail, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.image_posts_detail_ad, "field 'ad' and method 'onClick'");
    target.ad = Utils.castView(view, R.id.image_posts_detail_ad, "field 'ad'", ImageView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.rl_posts_detail_user_info, "field 'userInfo'", RelativeLayout.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.text_posts_detail_title, "field 'topicTitle'", TextView.class);
    target.relativeAd = Utils.findRequiredViewAsType(source, R.id.relative_ad, "field 'relativeAd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_ad_title, "field 'titleAd' and method 'onClick'");
    target.titleAd = Utils.castView(view, R.id.text_ad_title, "field 'titleAd'", TextView.class);
    titleAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video'", JCVideoPlayerStandard.class);
    target.relativeVideo = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'relativeVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_all_comment, "field 'btnAllComment' and method 'onClick'");
    target.btnAllComment = Utils.castView(view, R.id.btn_all_comment, "field 'btnAllComment'", Button.class);
    btnAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the three after it get a click listener but no activity field. The private
    // field is the only reference kept here, and it exists so unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.image_ad_see_now, "method 'onClick'");
    adSeeNowView = view;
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
    view = Utils.findRequiredView(source, R.id.edit_posts_detail_comment, "method 'onClick'");
    editCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_posts_detail_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and listeners below are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and fails here instead of dereferencing the
    // nulled private view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields means later code in the activity that touches them gets a
    // NullPointerException rather than a stale view.
    target.title = null;
    target.webView = null;
    target.zan = null;
    target.listView = null;
    target.topicName = null;
    target.icon = null;
    target.nickName = null;
    target.sex = null;
    target.time = null;
    target.blBrowse = null;
    target.content = null;
    target.location = null;
    target.pictureListView = null;
    target.more = null;
    target.noComment = null;
    target.titleRight = null;
    target.noDataHint = null;
    target.noData = null;
    target.scrollView = null;
    target.ad = null;
    target.userInfo = null;
    target.topicTitle = null;
    target.relativeAd = null;
    target.titleAd = null;
    target.video = null;
    target.relativeVideo = null;
    target.btnAllComment = null;

    // Each listener holds the activity through its captured target, so removing it keeps a
    // surviving view from still calling into an unbound activity.
    zanView.setOnClickListener(null);
    zanView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    adView.setOnClickListener(null);
    adView = null;
    titleAdView.setOnClickListener(null);
    titleAdView = null;
    btnAllCommentView.setOnClickListener(null);
    btnAllCommentView = null;
    adSeeNowView.setOnClickListener(null);
    adSeeNowView = null;
    topTitleReturnView.setOnClickListener(null);
    topTitleReturnView = null;
    editCommentView.setOnClickListener(null);
    editCommentView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Cleared last, after every use of the local copy, so the guard above trips on any later call.
    this.target = null;
  }
}
