/*
 * Lists the sub-tasks of a task with the title and unit price of each, from a list fixed at
 * construction. No method swaps the list, and a null list gives an empty view.
 */
package com.melletix.android.chenssh.view.adapter.jqb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.TaskDetail;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * The sub-tasks of a task: title and reward of each.
 */
public class SubAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TaskDetail.Sub> list;

    public SubAdapter(Context context, ArrayList<TaskDetail.Sub> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_sub, parent, false);
            // The holder stores both text views, so reused rows skip findViewById.
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.text_item_sub_title);
            viewHolder.price = (TextView) convertView.findViewById(R.id.text_item_sub_price);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        TaskDetail.Sub sub = list.get(position);
        viewHolder.title.setText(sub.getTitle());
        // getUnit_price is set as text without formatting, so the row shows the price exactly as
        // the model gives it.
        viewHolder.price.setText(sub.getUnit_price());
        return convertView;
    }

    class ViewHolder {
        /**
         * Filled once per inflated row, then read back from the tag.
         */
        TextView title, price;
    }
}
