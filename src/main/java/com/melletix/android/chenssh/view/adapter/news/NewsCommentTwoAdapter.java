/*
 * Lists a news item's comments with avatar, account name, time and emoji-rendered text, and draws
 * a divider under every row except the last. Row views are found once per inflation and kept in a
 * ViewHolder on the row's tag. refresh swaps the list and redraws, so the divider rule follows the
 * new list size.
 */
package com.melletix.android.chenssh.view.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.NewsTwoComment;
import com.melletix.android.chenssh.util.EmojiUtil;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

public class NewsCommentTwoAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewsTwoComment> mCmtList;

    public NewsCommentTwoAdapter(Context context, List<NewsTwoComment> cmtListBeen) {
        mCmtList = cmtListBeen;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mCmtList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCmtList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they shift whenever the list is refreshed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;

        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.news_del_comment_item, null);
            mHolder.photo = (CircleImageView) convertView.findViewById(R.id.image_photo);
            mHolder.textName = (TextView) convertView.findViewById(R.id.text_name);
            mHolder.textTime = (TextView) convertView.findViewById(R.id.text_time);
            mHolder.textContent = (TextView) convertView.findViewById(R.id.text_content);
            mHolder.viewLine = convertView.findViewById(R.id.view_line);
            convertView.setTag(mHolder);
            AutoUtils.autoSize(convertView);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // With 3 comments, positions 0 and 1 show the line and position 2 hides it; with a single
        // comment its row has none. Visibility is set both ways because a recycled row may arrive
        // in either state.
        if (position < mCmtList.size() - 1) {
            mHolder.viewLine.setVisibility(View.VISIBLE);
        } else {
            mHolder.viewLine.setVisibility(View.GONE);
        }

        ImageLoadUtil.loadIcon(mContext, mCmtList.get(position).getUser_tx_pic(), mHolder.photo);

        try {
            // An IOException from the emoji handling is printed, and the rest of the row is still
            // filled in.
            EmojiUtil.handlerEmojiText(mHolder.textContent, mCmtList.get(position).getContent(), mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mHolder.textTime.setText(mCmtList.get(position).getCtime());
        // The account name fills the name field.
        mHolder.textName.setText(mCmtList.get(position).getUser_account());
        return convertView;
    }

    public void refresh(List<NewsTwoComment> cmtListBean) {
        // Replaces the reference without copying, so getCount and getView read the new list from
        // then on.
        this.mCmtList = cmtListBean;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private CircleImageView photo;
        private TextView textName;
        private TextView textTime;
        private TextView textContent;
        private View viewLine;
    }
}
