/*
 * Shows related-news entries, one NewsDetailTwo.OtherListBean per row of news_detail_more_item.
 * getCount, getItem and getView all read the same mOtherList, and refresh swaps in a new list and
 * then notifies the list view. Rows are recycled through a ViewHolder stored as the view tag.
 */
package com.melletix.android.chenssh.view.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.NewsDetailTwo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 相关新闻
 */

public class RelatedNewsTwoAdapter extends BaseAdapter {


    private List<NewsDetailTwo.OtherListBean> mOtherList;
    private Context mContext;

    public RelatedNewsTwoAdapter(Context context, List<NewsDetailTwo.OtherListBean> otherListBeen) {
        this.mOtherList = otherListBeen;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Dereferences mOtherList directly, so the constructor and refresh must be given a
        // non-null list.
        return mOtherList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOtherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across a refresh that reorders
        // entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ViewHolder mHolder = new ViewHolder();
            // Inflating with a null parent means the row root's XML layout params are not applied;
            // the list view gives the row its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.news_detail_more_item, null);
            mHolder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
            mHolder.textTitle = (TextView) convertView.findViewById(R.id.text_title);
            mHolder.textFrom = (TextView) convertView.findViewById(R.id.text_from);
            mHolder.textTime = (TextView) convertView.findViewById(R.id.text_time);
            mHolder.textZan = (TextView) convertView.findViewById(R.id.text_zan);
            convertView.setTag(mHolder);
            // Applied only when a row is first inflated, not on reuse.
            AutoUtils.autoSize(convertView);
        }
        ViewHolder mHolder = (ViewHolder) convertView.getTag();
        NewsDetailTwo.OtherListBean other = mOtherList.get(position);
        // Every field is set on every bind, so a recycled row never shows the previous entry's
        // values.
        ImageLoadUtil.loadPhotos(mContext, other.getPic(),mHolder.imageIcon);
        mHolder.textTitle.setText(other.getTitle());
        mHolder.textTime.setText(other.getDateline());
        mHolder.textFrom.setText(other.getType_name());
        mHolder.textZan.setText(other.getClick_count());

        return convertView;
    }

    public void refresh(List<NewsDetailTwo.OtherListBean> cmtListBean) {
        this.mOtherList = cmtListBean;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private ImageView imageIcon;
        private TextView textTitle, textTime, textFrom, textZan;
    }
}
