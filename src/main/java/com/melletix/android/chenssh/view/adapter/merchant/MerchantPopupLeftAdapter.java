/*
 * Feeds the left list of a two-level category popup, with one row per category in the shared popup
 * row layout. A single chosen row is marked by its colors. The caller moves the mark with
 * setChoosePosition, which redraws every row. The adapter never changes the choice by itself, and
 * its list is fixed at construction.
 */
package com.melletix.android.chenssh.view.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MerchantClassify;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Left list of the category popup: category names, the chosen one on white in green, the others
 * on grey.
 */
public class MerchantPopupLeftAdapter extends BaseAdapter {

    private Context context;
    private List<MerchantClassify> list;
    /**
     * Starts at 0 so the first category shows as chosen before any tap. A value outside 0 to
     * count-1 matches no row, so none is marked.
     */
    private int choosePosition = 0;

    public MerchantPopupLeftAdapter(Context context, List<MerchantClassify> list) {
        this.context = context;
        this.list = list;
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        // A full redraw is needed because both the old and the new chosen row change colors.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_merchant_popup, parent, false);
            // The tag holds the name TextView directly, and getView casts it back on every bind.
            convertView.setTag(convertView.findViewById(R.id.text_item_merchant_popup));
            AutoUtils.auto(convertView);
        }
        TextView name = (TextView) convertView.getTag();
        name.setText(list.get(position).getCat_name());
        // Both branches set the text color and the background, because a recycled row may still
        // carry the chosen colors from another position.
        if (position == choosePosition) {
            name.setTextColor(context.getResources().getColor(R.color.green));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            name.setTextColor(context.getResources().getColor(R.color.textColor_3));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.color_f6));
        }
        return convertView;
    }
}
