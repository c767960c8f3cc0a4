/*
 * Backs a ListView of interest labels whose selection lives in a separate list of row indices, not
 * in the labels. getView marks a row by checking whether its position is in that index list. The
 * caller changes the selection by editing the indices and handing them back through setChooseList,
 * which redraws.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Interests to choose from; a chosen row (its index is in the choose list) shows a tick.
 */
public class ChooseInterestAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Holds positions, not labels, and may be null, which shows no ticks. A duplicate index has no
     * extra effect because contains only tests presence.
     */
    private List<Integer> chooseList;

    public ChooseInterestAdapter(Context context, List<String> list, List<Integer> chooseList) {
        this.context = context;
        this.list = list;
        this.chooseList = chooseList;
    }

    /**
     * Returns the list object held here, so the caller's edits to it show at the next redraw.
     */
    public List<Integer> getChooseList() {
        return chooseList;
    }

    public void setChooseList(List<Integer> chooseList) {
        this.chooseList = chooseList;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_interest, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.text_item_interest);
            viewHolder.check = (ImageView) convertView.findViewById(R.id.image_item_interest_check);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.name.setText(list.get(position));
        // contains(position) boxes the int to an Integer and matches by value, so for chooseList
        // [0, 2] rows 0 and 2 show the tick.
        boolean chosen = chooseList != null && chooseList.contains(position);
        // INVISIBLE rather than GONE keeps the tick's space, so labels stay aligned whether or not
        // the row is chosen.
        viewHolder.check.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView name;
        ImageView check;
    }
}
