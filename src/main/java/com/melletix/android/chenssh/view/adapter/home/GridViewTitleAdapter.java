/*
 * Shows news channel names in a grid and colours the one at checkedItem green. refresh moves that
 * mark and redraws every cell. Row views are reused, and each one holds its TextView as the tag.
 */
package com.melletix.android.chenssh.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.NewsClassify;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Grid of all news channels. The chosen channel is drawn green, the others text_black3.
 */
public class GridViewTitleAdapter extends BaseAdapter {

    private Context context;
    private List<NewsClassify> list;
    /**
     * Position of the chosen channel; a value outside 0 to getCount()-1, such as -1, leaves every
     * cell text_black3.
     */
    private int checkedItem;

    public GridViewTitleAdapter(Context context, List<NewsClassify> list, int checkedItem) {
        this.context = context;
        this.list = list;
        this.checkedItem = checkedItem;
    }

    /**
     * Marks another channel as chosen and redraws.
     */
    public void refresh(int checkedItem) {
        this.checkedItem = checkedItem;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_title, parent, false);
            // The tag is the TextView itself, so a one-view row needs no holder class.
            convertView.setTag(convertView.findViewById(R.id.text_item_grid_title));
            AutoUtils.auto(convertView);
        }
        TextView title = (TextView) convertView.getTag();
        title.setText(list.get(position).getCat_name());
        // Both branches set a colour because a reused view may still carry green from an earlier
        // position. With checkedItem 2, a view moved from position 2 to 5 turns back to
        // text_black3.
        if (position == checkedItem) {
            title.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            title.setTextColor(context.getResources().getColor(R.color.text_black3));
        }
        return convertView;
    }
}
