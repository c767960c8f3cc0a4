/*
 * Lists the user's task records with title, time and money, on top of MyBaseAdapter. It keeps its
 * own reference to the list for getView, while getCount and getItem come from the base, so refresh
 * must update both.
 */
package com.melletix.android.chenssh.view.adapter.jqb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.TaskRecord;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The user's shared tasks: title, time and the money earned.
 */
public class TaskRecordAdapter extends MyBaseAdapter<TaskRecord> {

    private Context context;
    /**
     * getView reads this reference; getCount reads the base class's one.
     */
    private List<TaskRecord> list;

    public TaskRecordAdapter(Context context, List<TaskRecord> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<TaskRecord> list) {
        // The base call swaps its list and redraws; the next line brings this reference in line.
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_record, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.text_item_task_record_title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_item_task_record_time);
            viewHolder.money = (TextView) convertView.findViewById(R.id.text_item_task_record_money);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        TaskRecord taskRecord = list.get(position);
        viewHolder.title.setText(taskRecord.getTitle());
        // getCtime and getMoney are set as text unchanged; no formatting happens here.
        viewHolder.time.setText(taskRecord.getCtime());
        viewHolder.money.setText(taskRecord.getMoney());
        return convertView;
    }

    class ViewHolder {
        TextView title, time, money;
    }
}
