/*
 * Renders a chat conversation in which every row inflates one layout holding both a "me" block and
 * an "other" block, and shows only one of them based on the message's type. Row views are looked
 * up once per inflation and kept in a ViewHolder on the view's tag, so each bind must reset
 * visibility, text and icons itself. refresh hands the new list to the base adapter and keeps the
 * local reference in step, because getView reads items from that local list by position.
 */
package com.melletix.android.chenssh.view.adapter.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.Chat;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ChatAdapter extends MyBaseAdapter<Chat> {

    private Context context;
    /**
     * Same list the base adapter was given; refresh replaces both so the items getView reads match
     * the list the base adapter holds.
     */
    private List<Chat> list;

    public ChatAdapter(Context context, List<Chat> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    public void refresh(List<Chat> list) {
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_send_message, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.timeOther = (TextView) view.findViewById(R.id.text_item_message_other_time);
            holder.contentOther = (TextView) view.findViewById(R.id.text_item_message_other_content);
            holder.timeMe = (TextView) view.findViewById(R.id.text_item_message_me_time);
            holder.contentMe = (TextView) view.findViewById(R.id.text_item_message_me_content);
            holder.iconOther = (ImageView) view.findViewById(R.id.image_item_message_other_icon);
            holder.iconMe = (ImageView) view.findViewById(R.id.image_item_message_me_icon);
            holder.other = (RelativeLayout) view.findViewById(R.id.rl_item_other);
            holder.me = (RelativeLayout) view.findViewById(R.id.rl_item_me);
            view.setTag(holder);
            // Runs only on newly inflated rows; recycled rows skip this block.
            AutoUtils.auto(view);
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        Chat chat = list.get(position);
        // Type 1 marks a message sent by the current user, and any other value, including 0, is
        // drawn on the other side. Both blocks get their visibility set on every bind because a
        // recycled row may have shown the opposite side.
        if (chat.getType() == 1) {
            holder.me.setVisibility(View.VISIBLE);
            holder.other.setVisibility(View.GONE);
            holder.timeMe.setText(chat.getCtime());
            holder.contentMe.setText(chat.getMsg());
            // The user's own icon is decoded from the local file when that file exists; otherwise
            // it is loaded from the message's picture address.
            if (Constants.userIconFile.exists()) {
                Bitmap bitmap = ImageUtils.readBitMapSDCardImg(Constants.userIconFile.toString());
                holder.iconMe.setImageBitmap(bitmap);
            } else {
                ImageLoadUtil.loadIcon(context, chat.getTx_pic(), holder.iconMe);
                // 保存用户头像
                ImageUtils.savaUserIcon(chat.getTx_pic(), context);
            }
        } else {
            holder.me.setVisibility(View.GONE);
            holder.other.setVisibility(View.VISIBLE);
            holder.timeOther.setText(chat.getCtime());
            holder.contentOther.setText(chat.getMsg());
            // Icons on the other side always come from the message's own picture, with no
            // local-file check.
            ImageLoadUtil.loadIcon(context, chat.getTx_pic(), holder.iconOther);
        }
        return view;
    }

    class ViewHolder {
        TextView timeOther;
        TextView contentOther;
        TextView timeMe;
        TextView contentMe;
        ImageView iconOther;
        ImageView iconMe;
        RelativeLayout other;
        RelativeLayout me;
    }
}
