/*
 * Shows one list of users in two modes chosen by type, which refreshAdapter sets together with the
 * data; type starts at 1, the followed-users mode. getView binds the avatar and name and asks
 * isFollowed which state icon to draw. isFollowed is public, so callers can read the same state
 * the icon shows.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.AttentionList;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Followed users (type 1) or fans (type 2). Every followed user shows the followed button
 * (focus_no); a fan shows it only when followed back (is_focus 1), else the follow button (focus).
 * Row, icon and button taps report the user id and the row position.
 */
public class AttentionAdapter extends MyBaseAdapter<AttentionList> {

    private Context context;
    private List<AttentionList> list;
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * 1 means followed users and 2 means fans; isFollowed treats any value other than 1 like fans.
     */
    private int type = 1;

    public AttentionAdapter(Context context, List<AttentionList> list, OnItemChildClickListener onItemChildClickListener) {
        super(list);
        this.context = context;
        this.list = list;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * type is set before refresh, so any redraw that refresh causes already uses the new mode. The
     * list is stored here as well as passed to the base class.
     */
    public void refreshAdapter(List<AttentionList> list, int type) {
        this.type = type;
        this.list = list;
        refresh(list);
    }

    /**
     * Whether the row shows the user as followed.
     */
    public boolean isFollowed(AttentionList attention) {
        // For example, type 1 with is_focus 0 gives true; type 2 with is_focus 0 gives false, and
        // type 2 with is_focus 1 gives true.
        return type == 1 || attention.getIs_focus() == 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_connection, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.linear = (LinearLayout) convertView.findViewById(R.id.linear_item_connection);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_item_connection_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.text_item_connection_name);
            viewHolder.state = (ImageView) convertView.findViewById(R.id.image_item_connection_state);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        final AttentionList attention = list.get(position);
        ImageLoadUtil.loadIcon(context, attention.getTx_pic(), viewHolder.icon);
        viewHolder.name.setText(attention.getUser_account());
        viewHolder.state.setImageResource(isFollowed(attention) ? R.mipmap.focus_no : R.mipmap.focus);

        // One listener is shared by the row, the icon and the state image, so all three report the
        // same user id and position; only the view passed differs.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onClick(v, attention.getUser_id(), position);
            }
        };
        viewHolder.linear.setOnClickListener(listener);
        viewHolder.icon.setOnClickListener(listener);
        viewHolder.state.setOnClickListener(listener);
        return convertView;
    }

    class ViewHolder {
        LinearLayout linear;
        ImageView icon, state;
        TextView name;
    }
}
