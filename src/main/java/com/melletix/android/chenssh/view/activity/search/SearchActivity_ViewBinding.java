/*
 * Wires the search screen's views into a SearchActivity and routes five clickable views to its
 * single onClick(View) handler. The constructor looks up each view in source by id, casts it and
 * writes it into the activity's fields, then attaches a debouncing listener to the clickable ones
 * and keeps those views in private fields. unbind reverses this: it nulls the activity's fields,
 * detaches every listener it attached and drops the target, so a second call throws. The bound
 * fields are usable only after the constructor has run on the UI thread with an inflated
 * hierarchy.
 */
package com.melletix.android.chenssh.view.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.ListViewForScrollView;

/**
 * T extends SearchActivity so the constructor can assign the activity's fields and call its
 * onClick(View) directly.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    /**
     * Clickable views are held here only so unbind can remove their listeners; the return image
     * has no field on the activity and is reachable only through returnView.
     */
    private View clearHistoryView;
    private View morePostsView;
    private View moreLifeShowView;
    private View moreFriendView;
    private View returnView;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is absent from source, and the quoted
        // description names the field in that error, so a layout missing any of these ids fails
        // here rather than on later use.
        target.input = Utils.findRequiredViewAsType(source, R.id.edit_search_input, "field 'input'", EditText.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleView'", RecyclerView.class);
        target.listViewHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'listViewHistory'", ListView.class);
        target.noHistory = Utils.findRequiredViewAsType(source, R.id.text_search_no_history, "field 'noHistory'", TextView.class);
        View view;
        // Clickable views are found untyped and cast afterwards because the same View is needed
        // both for the activity's field and for the listener; the description names both uses for
        // the error message.
        view = Utils.findRequiredView(source, R.id.rl_search_clear_history, "field 'clear' and method 'onClick'");
        target.clear = Utils.castView(view, R.id.rl_search_clear_history, "field 'clear'", RelativeLayout.class);
        clearHistoryView = view;
        // The listener forwards the clicked view itself, so SearchActivity.onClick must tell the
        // five sources apart by the view it receives; the debouncing base class drops clicks
        // repeated in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nothing = Utils.findRequiredViewAsType(source, R.id.ll_search_nothing, "field 'nothing'", LinearLayout.class);
        target.lvPosts = Utils.findRequiredViewAsType(source, R.id.lv_search_posts, "field 'lvPosts'", ListViewForScrollView.class);
        target.postsItem = Utils.findRequiredViewAsType(source, R.id.ll_search_posts, "field 'postsItem'", LinearLayout.class);
        target.lvLifeShow = Utils.findRequiredViewAsType(source, R.id.lv_search_life_show, "field 'lvLifeShow'", ListViewForScrollView.class);
        target.lifeShowItem = Utils.findRequiredViewAsType(source, R.id.ll_search_life_show, "field 'lifeShowItem'", LinearLayout.class);
        target.lvFriend = Utils.findRequiredViewAsType(source, R.id.lv_search_friend, "field 'lvFriend'", ListViewForScrollView.class);
        target.friendItem = Utils.findRequiredViewAsType(source, R.id.ll_search_friend, "field 'friendItem'", LinearLayout.class);
        target.resultItem = Utils.findRequiredViewAsType(source, R.id.scroll_search_result, "field 'resultItem'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.text_search_more_posts, "field 'morePosts' and method 'onClick'");
        target.morePosts = Utils.castView(view, R.id.text_search_more_posts, "field 'morePosts'", TextView.class);
        morePostsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_search_more_life_show, "field 'moreLifeShow' and method 'onClick'");
        target.moreLifeShow = Utils.castView(view, R.id.text_search_more_life_show, "field 'moreLifeShow'", TextView.class);
        moreLifeShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_search_more_friend, "field 'moreFriend' and method 'onClick'");
        target.moreFriend = Utils.castView(view, R.id.text_search_more_friend, "field 'moreFriend'", TextView.class);
        moreFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noResult = Utils.findRequiredViewAsType(source, R.id.rl_search_no_result, "field 'noResult'", RelativeLayout.class);
        target.noResultHint = Utils.findRequiredViewAsType(source, R.id.text_search_no_result_hint, "field 'noResultHint'", TextView.class);
        // The return image is bound only to the handler, so no field on the activity is set for
        // it.
        view = Utils.findRequiredView(source, R.id.image_search_return, "method 'onClick'");
        returnView = view;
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
        // A second unbind finds target already null and throws before touching the listener fields
        // cleared on the first pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.input = null;
        target.recycleView = null;
        target.listViewHistory = null;
        target.noHistory = null;
        target.clear = null;
        target.nothing = null;
        target.lvPosts = null;
        target.postsItem = null;
        target.lvLifeShow = null;
        target.lifeShowItem = null;
        target.lvFriend = null;
        target.friendItem = null;
        target.resultItem = null;
        target.morePosts = null;
        target.moreLifeShow = null;
        target.moreFriend = null;
        target.noResult = null;
        target.noResultHint = null;

        // Each anonymous listener captured target, so leaving them on views that outlive the
        // binding would keep the activity reachable and let clicks reach an unbound activity.
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
        morePostsView.setOnClickListener(null);
        morePostsView = null;
        moreLifeShowView.setOnClickListener(null);
        moreLifeShowView = null;
        moreFriendView.setOnClickListener(null);
        moreFriendView = null;
        returnView.setOnClickListener(null);
        returnView = null;

        // Cleared last, after every field and listener, so the null check above marks the binding
        // as fully released.
        this.target = null;
    }
}
