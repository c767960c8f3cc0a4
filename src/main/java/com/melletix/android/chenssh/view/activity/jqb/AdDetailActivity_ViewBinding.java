package com.melletix.android.chenssh.view.activity.jqb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.RichEditor;

public class AdDetailActivity_ViewBinding<T extends AdDetailActivity> implements Unbinder {
  protected T target;

  private View view2131624475;

  private View view2131625803;

  @UiThread
  public AdDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.ad_content, "field 'mContent'", RichEditor.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ad_webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'clickShare'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", Button.class);
    view2131624475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare(p0);
      }
    });
    target.video = Utils.findRequiredViewAsType(source, R.id.video_ad_detail, "field 'video'", FrameLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.rl_add_detail, "field 'mContentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick' and method 'clickShare'");
    view2131625803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
        target.clickShare(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitle = null;
    target.mContent = null;
    target.mWebView = null;
    target.btn_share = null;
    target.video = null;
    target.mContentView = null;

    view2131624475.setOnClickListener(null);
    view2131624475 = null;
    view2131625803.setOnClickListener(null);
    view2131625803 = null;

    this.target = null;
  }
}
