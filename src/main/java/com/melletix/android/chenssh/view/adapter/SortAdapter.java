package com.melletix.android.chenssh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ChannelItem;
import com.melletix.android.chenssh.model.ContactSortModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * City list sorted by letter. The first row of each letter shows that letter above the city name.
 */
public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<ContactSortModel> list;
    private ArrayList<ChannelItem> channels;

    public SortAdapter(Context context, List<ContactSortModel> list, ArrayList<ChannelItem> channels) {
        this.context = context;
        this.list = list;
        this.channels = channels;
    }

    /**
     * Replaces the sorted rows and the channels behind them, then redraws.
     */
    public void updateListView(List<ContactSortModel> list, ArrayList<ChannelItem> channels) {
        this.list = list;
        this.channels = channels;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_city, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.letter = (TextView) convertView.findViewById(R.id.text_sort_letter);
            viewHolder.name = (TextView) convertView.findViewById(R.id.text_sort_name);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        ContactSortModel model = list.get(position);
        // The letter heads only the first row of its section.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.letter.setVisibility(View.VISIBLE);
            viewHolder.letter.setText(model.getSortLetters());
        } else {
            viewHolder.letter.setVisibility(View.GONE);
        }
        viewHolder.name.setText(model.getName());
        return convertView;
    }

    /**
     * The upper-case first letter of the row's sort letters.
     */
    public char getSectionForPosition(int position) {
        String letters = list.get(position).getSortLetters();
        return letters == null || letters.length() == 0 ? '#' : letters.toUpperCase().charAt(0);
    }

    /**
     * The first row whose sort letters start with section (case-insensitive), or -1 if none does.
     */
    public int getPositionForSection(char section) {
        char wanted = Character.toUpperCase(section);
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == wanted) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder {
        TextView letter, name;
    }
}
