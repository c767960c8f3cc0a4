/*
 * Lists the names of HousesBean entries, one per row, with the same row layout as the area list.
 * refresh replaces the list and redraws, and a null list shows nothing.
 */
package com.melletix.android.chenssh.view.adapter.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.HouseRentalAreaInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * One row per house type name.
 */
public class HousesBeanAdapter extends BaseAdapter {

    private Context context;
    private List<HouseRentalAreaInfo.HousesBean> list;

    public HousesBeanAdapter(Context context, List<HouseRentalAreaInfo.HousesBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Takes the new list by reference; later changes to it appear after the next
     * notifyDataSetChanged.
     */
    public void refresh(List<HouseRentalAreaInfo.HousesBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_area_name, parent, false);
            // The row's only TextView is kept as the tag, so reused rows skip the lookup.
            convertView.setTag(convertView.findViewById(R.id.text_item_area_name));
            AutoUtils.auto(convertView);
        }
        ((TextView) convertView.getTag()).setText(list.get(position).getName());
        return convertView;
    }
}
