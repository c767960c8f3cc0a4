/*
 * Lists message-center entries, binding each entry's title, content and picture into a recycled
 * row. The row views are looked up once per inflation, kept in a ViewHolder on the view's tag and
 * reused on every later bind. refresh swaps in a new list for both the base adapter and the local
 * field that getView indexes, then redraws.
 */
package com.melletix.android.chenssh.view.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MessageList;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MessageAdapter extends MyBaseAdapter<MessageList> {

    private List<MessageList> list;
    private Context context;

    public MessageAdapter(Context context, List<MessageList> list) {
        super(list);
        this.list = list;
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_center, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.nickname = (TextView) view.findViewById(R.id.text_item_message_nickname);
            holder.content = (TextView) view.findViewById(R.id.text_item_message_content);
            holder.time = (TextView) view.findViewById(R.id.text_item_message_time);
            holder.icon = (ImageView) view.findViewById(R.id.image_item_message_icon);
            view.setTag(holder);
            AutoUtils.auto(view);
        }
        // The holder is always present here, for new and recycled rows alike, because it is set on
        // the tag right after inflation.
        ViewHolder holder = (ViewHolder) view.getTag();
        MessageList message = list.get(position);
        // The message title goes into the view with the nickname id.
        holder.nickname.setText(message.getMsg_title());
        holder.content.setText(message.getMsg_content());
        ImageLoadUtil.loadIcon(context, message.getMsg_pic(), holder.icon);
        return view;
    }

    @Override
    public void refresh(List<MessageList> list) {
        super.refresh(list);
        // Replaces the local reference as well, so getView indexes the same list that was passed
        // to the base adapter.
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView nickname;
        TextView content;
        TextView time;
        ImageView icon;
    }
}
