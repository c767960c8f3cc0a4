/*
 * Shows saved search-history entries as single-text rows. refresh updates both the base adapter's
 * list and this class's own list, and getView reads from its own copy. Rows are reused through a
 * ViewHolder kept as the view tag.
 */
package com.melletix.android.chenssh.view.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.SearchHistory;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 搜索历史适配器
 */
public class SearchHistoryAdapter extends MyBaseAdapter<SearchHistory> {

    private Context context;
    private List<SearchHistory> list;

    public SearchHistoryAdapter(Context context, List<SearchHistory> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<SearchHistory> list) {
        super.refresh(list);
        // getView indexes this field, so it must follow the base list, or the row text would come
        // from the old list.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The row is inflated and scaled only when no recycled view is supplied. Later binds only
        // fetch the cached TextView from the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text_item_search_history);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the history string is shown, and it is reset on every bind so recycled rows are
        // overwritten.
        holder.textView.setText(list.get(position).getHistory());
        return convertView;
    }


    class ViewHolder{
        TextView textView;
    }

}
