/*
 * Backs a list of topic names in which at most one row, the one whose position equals checkedItem,
 * is drawn green while the rest use text_black3. refresh swaps the selection and the data
 * together, then redraws.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.TopicName;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Topic names to publish under. The chosen one is green, the others text_black3; -1 chooses none.
 */
public class TopicNamePublishAdapter extends BaseAdapter {

    private Context context;
    private List<TopicName> list;
    /**
     * Position of the highlighted row. getView compares it with each position, so a value outside
     * 0..count-1, such as -1, highlights nothing.
     */
    private int checkedItem;

    public TopicNamePublishAdapter(Context context, List<TopicName> list, int checkedItem) {
        this.context = context;
        this.list = list;
        this.checkedItem = checkedItem;
    }

    /**
     * Sets the selection and the list before a single notify, so one redraw covers both changes.
     */
    public void refresh(int checkedItem, List<TopicName> list) {
        this.checkedItem = checkedItem;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows and never asks getView for
        // one.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_name, parent, false);
            // The tag holds the name TextView itself rather than a holder object, and getView
            // reads it back on reuse, so this layout must keep that single text view.
            convertView.setTag(convertView.findViewById(R.id.text_item_topic_name));
            AutoUtils.auto(convertView);
        }
        TextView name = (TextView) convertView.getTag();
        name.setText(list.get(position).getGroup_name());
        // The color is set on every bind, including text_black3, because a recycled row may still
        // carry green from an earlier position.
        name.setTextColor(context.getResources().getColor(position == checkedItem ? R.color.green : R.color.text_black3));
        return convertView;
    }
}
