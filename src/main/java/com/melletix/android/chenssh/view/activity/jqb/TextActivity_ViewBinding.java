/*
 * Connects TextActivity's annotated fields and click handler to views found under a given root,
 * and disconnects them on unbind. The constructor looks up each required view by id and casts it
 * to the field's type, failing if one is absent. Clicks on the return button go through a
 * debouncing listener to target.onClick.
 */
package com.melletix.android.chenssh.view.activity.jqb;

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

public class TextActivity_ViewBinding<T extends TextActivity> implements Unbinder {
  protected T target;

  private View topTitleReturnView;

  @UiThread
  public TextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'mTopTitle'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_detail_help, "field 'textDetail'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mContent'", RichEditor.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_text, "field 'scrollView'", ScrollView.class);
    topTitleReturnView = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
    topTitleReturnView.setOnClickListener(new DebouncingOnClickListener() {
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
    // Each binding can be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTitle = null;
    target.textDetail = null;
    target.mContent = null;
    target.scrollView = null;

    // Removing the listener stops the return button from calling into the activity that the
    // anonymous listener captured.
    topTitleReturnView.setOnClickListener(null);
    topTitleReturnView = null;

    this.target = null;
  }
}
