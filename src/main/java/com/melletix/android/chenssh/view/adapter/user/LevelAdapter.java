/*
 * Lists user levels in a ListView, one row per UserLevelList with a level label, a name and a
 * score. The three text views are cached in a ViewHolder tag, and the list is fixed at
 * construction.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.UserLevelList;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The user levels: level, its name and the score it needs.
 */
public class LevelAdapter extends BaseAdapter {

    private Context context;
    private List<UserLevelList> list;

    public LevelAdapter(Context context, List<UserLevelList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as no levels.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_level, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.level = (TextView) convertView.findViewById(R.id.text_item_level);
            viewHolder.name = (TextView) convertView.findViewById(R.id.text_item_level_name);
            viewHolder.score = (TextView) convertView.findViewById(R.id.text_item_level_score);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        UserLevelList level = list.get(position);
        // Level 3 is shown as LV3.
        viewHolder.level.setText("LV" + level.getLevel());
        viewHolder.name.setText(level.getName());
        // getScore is passed straight to setText. If it returned an int, TextView would treat it
        // as a string resource id, so it has to stay a text value.
        viewHolder.score.setText(level.getScore());
        return convertView;
    }

    class ViewHolder {
        TextView level, name, score;
    }
}
