/*
 * Connects NewsClassifyActivity to its layout. The constructor looks up the title text and the
 * pull-to-refresh list by id and assigns them to the activity's fields. It also routes clicks on
 * the return button to onClick through a debouncing listener. unbind reverses this by nulling
 * those fields and the listener, and it can run only once.
 */
package com.melletix.android.chenssh.view.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

/**
 * 绑定布局的文件
 */

public class NewsClassifyActivity_ViewBinding<T extends NewsClassifyActivity> implements Unbinder {
    protected T target;

    /**
     * Return button, kept so unbind can detach its click listener.
     */
    private View view2131625803;

    @UiThread
    public NewsClassifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_news_classify, "field 'listView'", PullToRefreshListView.class);
        view2131625803 = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.listView = null;

        view2131625803.setOnClickListener(null);
        view2131625803 = null;

        this.target = null;
    }
}
