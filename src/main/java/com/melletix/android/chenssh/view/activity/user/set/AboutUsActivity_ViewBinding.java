/*
 * Binds AboutUsActivity's views for the ButterKnife annotations. The constructor looks up four
 * required views by id and assigns them to the target's fields. It also wires the return button to
 * target.onClick through a debouncing listener. unbind clears those fields, detaches the listener
 * and drops the target.
 */
package com.melletix.android.chenssh.view.activity.user.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.RichEditor;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View returnView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_detail_help, "field 'textDetail'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mContent'", RichEditor.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_text, "field 'scrollView'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    // The return view is kept so that unbind can remove its listener later.
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.textDetail = null;
    target.mContent = null;
    target.scrollView = null;

    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
