/*
 * Shows one area name per row from a list of LareaInfo. refresh replaces the list and redraws, and
 * a null list shows no rows.
 */
package com.melletix.android.chenssh.view.adapter.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.LareaInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * One row per area name of the current level.
 */
public class AreaBeanAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced whole by refresh; the adapter reads this list but never changes it.
     */
    private ArrayList<LareaInfo> list;

    public AreaBeanAdapter(Context context, ArrayList<LareaInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void refresh(ArrayList<LareaInfo> list) {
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
            // The tag is the name TextView itself, found once when the row is inflated.
            convertView.setTag(convertView.findViewById(R.id.text_item_area_name));
            AutoUtils.auto(convertView);
        }
        ((TextView) convertView.getTag()).setText(list.get(position).getArea_name());
        return convertView;
    }
}
