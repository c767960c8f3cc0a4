/*
 * Feeds a list widget from commodity category entries and draws each one as a single text row
 * holding its category name. The caller builds it with a list and a context, then passes a new
 * list to refresh whenever the categories change. Every row is rebuilt from whichever list is
 * current.
 */
package com.melletix.android.chenssh.view.adapter.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ChoiceCommodityTypeInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * One row per commodity category name.
 */
public class ChoiceCommodityTypeAdapter extends BaseAdapter {

    private ArrayList<ChoiceCommodityTypeInfo> list;
    private Context context;

    public ChoiceCommodityTypeAdapter(ArrayList<ChoiceCommodityTypeInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Keeps the passed list reference instead of copying it, then asks the widget to redraw.
     */
    public void refresh(ArrayList<ChoiceCommodityTypeInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commodity_type, parent, false);
            // The tag holds the TextView itself, with no holder object. Recycled rows were
            // inflated here, so the cast on getTag below finds that TextView.
            convertView.setTag(convertView.findViewById(R.id.text_item_commodity_type));
            // Sizing runs only on freshly inflated rows; recycled rows keep what they already got.
            AutoUtils.auto(convertView);
        }
        ((TextView) convertView.getTag()).setText(list.get(position).getFl_name());
        return convertView;
    }
}
