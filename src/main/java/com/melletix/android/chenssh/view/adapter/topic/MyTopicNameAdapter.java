/*
 * Shows the groups a user has joined as rows of icon and group name, built from a list of join
 * beans. Each row is inflated once per holder and rebound by position. Images load through
 * ImageLoadUtil.loadPosts, and a row tap forwards the group name and position to the
 * OnItemChildClickListener given to the constructor. refresh swaps the list reference and redraws
 * all rows.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.PersonalHomeInformation;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Topics the user has joined: icon and name. A tap reports the topic name and its position.
 */
public class MyTopicNameAdapter extends RecyclerView.Adapter<MyTopicNameAdapter.MyViewHolder> {

    private Context context;
    private List<PersonalHomeInformation.JoinBean> list;
    /**
     * Called on every row tap without a null check, so it must be supplied.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public MyTopicNameAdapter(Context context, List<PersonalHomeInformation.JoinBean> list, OnItemChildClickListener onItemChildClickListener) {
        this.context = context;
        this.list = list;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void refresh(List<PersonalHomeInformation.JoinBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_topic_name, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Captured as final so that the click handler reports the bean bound at this moment.
        final PersonalHomeInformation.JoinBean joinBean = list.get(position);
        ImageLoadUtil.loadPosts(context, joinBean.getThumb_img(), holder.icon);
        holder.name.setText(joinBean.getGroup_name());
        // Each bind sets a new listener that replaces the old one, so a recycled row reports its
        // latest bean and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onClick(v, joinBean.getGroup_name(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs until refresh supplies one.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            icon = (ImageView) itemView.findViewById(R.id.image_item_my_topic_name_icon);
            name = (TextView) itemView.findViewById(R.id.text_item_my_topic_name);
        }
    }
}
