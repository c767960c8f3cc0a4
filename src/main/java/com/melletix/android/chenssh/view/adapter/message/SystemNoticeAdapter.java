/*
 * Turns system messages into list rows holding a title, a time and the message text. Each row is
 * inflated once, its three TextViews are cached in a ViewHolder tag, and all three are rebound on
 * every getView call. refresh passes the new list to the parent adapter and also stores it in the
 * local field that getView reads.
 */
package com.melletix.android.chenssh.view.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.SystemMessage;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * System notices: title, time and the start of the text.
 */
public class SystemNoticeAdapter extends MyBaseAdapter<SystemMessage> {

    private Context context;
    /**
     * The list getView reads. It is always assigned the same argument that goes to the parent, in
     * the constructor and in refresh.
     */
    private List<SystemMessage> list;

    public SystemNoticeAdapter(Context context, List<SystemMessage> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<SystemMessage> list) {
        // Updating only the parent would leave getView reading the old messages.
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_notice, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.text_item_notice_title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_item_notice_time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.text_item_notice_content);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        // A recycled row reuses its holder, and all three texts are overwritten, so nothing stale
        // remains.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        SystemMessage message = list.get(position);
        viewHolder.title.setText(message.getTitle());
        viewHolder.time.setText(message.getCtime());
        viewHolder.content.setText(message.getContent());
        return convertView;
    }

    class ViewHolder {
        TextView title, time, content;
    }
}
