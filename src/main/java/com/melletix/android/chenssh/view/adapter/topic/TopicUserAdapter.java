/*
 * Lists a topic's active users in a ListView, caching each row's four child views in a ViewHolder
 * stored as the row's tag so recycled rows skip the lookups. Each bind loads the avatar, sets the
 * account name and signature, and picks the follow icon from is_focus. It also attaches a fresh
 * listener on the follow icon that reports the user id and position to the
 * OnItemChildClickListener given at construction. refresh replaces the list reference and redraws.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.TopicActiveUser;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * Active users of a topic with a follow button: focus_no when followed (is_focus 1), else focus. Tapping the button
 * reports the user id and the row position.
 */
public class TopicUserAdapter extends android.widget.BaseAdapter {

    private ArrayList<TopicActiveUser> list;
    private Context context;
    private OnItemChildClickListener onItemChildClickListener;

    public TopicUserAdapter(ArrayList<TopicActiveUser> list, Context context, OnItemChildClickListener onItemChildClickListener) {
        this.list = list;
        this.context = context;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * getView reads is_focus at bind time, so a changed follow state shows only after this call or
     * another notify.
     */
    public void refresh(ArrayList<TopicActiveUser> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_user, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_item_topic_user_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.text_item_topic_user_name);
            viewHolder.sign = (TextView) convertView.findViewById(R.id.text_item_topic_user_sign);
            viewHolder.focus = (ImageView) convertView.findViewById(R.id.image_item_topic_user_focus);
            convertView.setTag(viewHolder);
            // Scaling runs once, when the row is inflated; recycled rows keep it and are not
            // scaled again.
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Final so the click listener below captures the user bound at this moment.
        final TopicActiveUser user = list.get(position);
        ImageLoadUtil.loadIcon(context, user.getTx_pic(), viewHolder.icon);
        viewHolder.name.setText(user.getUser_account());
        viewHolder.sign.setText(user.getSignature());
        // Only is_focus equal to 1 shows focus_no; 0 or any other value shows the follow icon.
        viewHolder.focus.setImageResource(user.getIs_focus() == 1 ? R.mipmap.focus_no : R.mipmap.focus);
        // Set on every bind so a reused row reports its current user and position, not those it
        // was inflated for.
        viewHolder.focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onClick(v, user.getUser_id(), position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView icon, focus;
        TextView name, sign;
    }
}
