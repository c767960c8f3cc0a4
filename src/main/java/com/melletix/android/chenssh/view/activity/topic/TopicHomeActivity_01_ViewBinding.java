/*
 * Ties the views in TopicHomeActivity_01's layout to its fields and sends clicks on three views to
 * its onClick. The constructor looks up each id under the source view, assigns the target's fields
 * and puts a debouncing listener on each click view. unbind later nulls those fields, detaches the
 * listeners and drops the target. A binding can therefore be unbound only once, and only after it
 * has been constructed.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.widget.CustomListView;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

/**
 * Binds the topic info, top posts, tabs and post list of TopicHomeActivity_01, and its three click
 * sources.
 */
public class TopicHomeActivity_01_ViewBinding<T extends TopicHomeActivity_01> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to spot a second call.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view2131625803;
    private View view2131626062;
    private View viewRlTopicHomeInfo;

    /**
     * Every lookup is required: a missing id, or a view of the wrong type, throws an exception
     * naming the field or method it was for. The layout must therefore hold all ten ids.
     */
    @UiThread
    public TopicHomeActivity_01_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'title'", TextView.class);
        // The right title view is both a field and a click source. It is found once and cast, so
        // the field and the listener share the same view instance.
        view = Utils.findRequiredView(source, R.id.text_top_title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = Utils.castView(view, R.id.text_top_title_right, "field 'titleRight'", TextView.class);
        view2131626062 = view;
        // The debouncing listener drops a click that arrives before the main thread has finished
        // handling the previous one, and passes the clicked view on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topicIcon = Utils.findRequiredViewAsType(source, R.id.image_topic_home_icon, "field 'topicIcon'", ImageView.class);
        target.topicName = Utils.findRequiredViewAsType(source, R.id.text_topic_home_name, "field 'topicName'", TextView.class);
        target.topicNumber = Utils.findRequiredViewAsType(source, R.id.text_topic_home_number, "field 'topicNumber'", TextView.class);
        target.topicDescribe = Utils.findRequiredViewAsType(source, R.id.text_topic_home_describe, "field 'topicDescribe'", TextView.class);
        target.listViewTop = Utils.findRequiredViewAsType(source, R.id.lv_topic_home_top, "field 'listViewTop'", CustomListView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_topic_home, "field 'radioGroup'", RadioGroup.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_topic_home_posts, "field 'listView'", PullToRefreshListView.class);
        // The return view and the info view are click sources only and set no field on the target.
        view = Utils.findRequiredView(source, R.id.top_title_return, "method 'onClick'");
        view2131625803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_topic_home_info, "method 'onClick'");
        viewRlTopicHomeInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Runs at most once per binding, and a subclass that overrides it has to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reading the target into a local lets the check and the clearing below use the same
        // value.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.titleRight = null;
        target.topicIcon = null;
        target.topicName = null;
        target.topicNumber = null;
        target.topicDescribe = null;
        target.listViewTop = null;
        target.radioGroup = null;
        target.listView = null;

        // Each anonymous listener captures the target, so detaching it stops the view from keeping
        // the activity reachable.
        view2131625803.setOnClickListener(null);
        view2131625803 = null;
        view2131626062.setOnClickListener(null);
        view2131626062 = null;
        viewRlTopicHomeInfo.setOnClickListener(null);
        viewRlTopicHomeInfo = null;

        // Cleared last, so a repeated unbind fails the check above.
        this.target = null;
    }
}
