/*
 * Inflates item_topic_recycle rows for a list of topic beans and leaves both the binding and the
 * click wiring to TopicRecycleAdapter.bindTopic, passing it the row view, the bean and the click
 * listener. The holder caches no child views, so that shared method looks them up on every bind.
 * The list is held by reference and there is no refresh method, so after changing the list the
 * caller must notify the adapter.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.TopicList;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The topics of a single category, without a header row. Rows look and click like those of
 * TopicRecycleAdapter.
 */
public class SingleTopicAdapter extends RecyclerView.Adapter<SingleTopicAdapter.ViewHolder> {

    private Context context;
    private List<TopicList.FindBean> list;
    /**
     * Handed to bindTopic on every bind, so taps here reach the same listener type as rows in
     * TopicRecycleAdapter.
     */
    private TopicRecycleAdapter.OnRecycleItemClickListener onRecycleItemClickListener;

    public SingleTopicAdapter(Context context, List<TopicList.FindBean> list,
                              TopicRecycleAdapter.OnRecycleItemClickListener onRecycleItemClickListener) {
        this.context = context;
        this.list = list;
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_recycle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Passes the whole row view, because this holder keeps no references to its children.
        TopicRecycleAdapter.bindTopic(context, holder.itemView, list.get(position), onRecycleItemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindTopic never sees a missing bean.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
            // Only scales the freshly inflated row; finding and filling the child views is left to
            // bindTopic.
            AutoUtils.autoSize(view);
        }
    }
}
