/*
 * Connects NewsCommentActivity to its layout. The constructor finds four views by id and assigns
 * them to the activity's title, listView, commentNum and nothing fields. It then attaches
 * debouncing click listeners to the return button and the comment button. Both listeners call the
 * same onClick and pass the clicked view, so the activity tells them apart by id. unbind clears
 * those fields and both listeners, and it throws if called again after the bindings are cleared.
 */
package com.melletix.android.chenssh.view.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

/**
 * 绑定文件
 */

public class NewsCommentActivity_ViewBinding<T extends NewsCommentActivity> implements Unbinder {
    protected T target;

    /**
     * Return button, kept so unbind can remove its listener.
     */
    private View view2131625803;
    /**
     * Comment button, kept for the same reason.
     */
    private View view2131625867;

    @UiThread
    public NewsCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_news_comment, "field 'listView'", PullToRefreshListView.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.text_news_comment_number, "field 'commentNum'", TextView.class);
        target.nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'nothing'", RelativeLayout.class);
        view2131625803 = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131625867 = Utils.findRequiredView(source, R.id.text_news_comment, "method 'onClick'");
        view2131625867.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.listView = null;
        target.commentNum = null;
        target.nothing = null;

        view2131625803.setOnClickListener(null);
        view2131625803 = null;
        view2131625867.setOnClickListener(null);
        view2131625867 = null;

        // Clearing target last is what makes a second unbind throw.
        this.target = null;
    }
}
