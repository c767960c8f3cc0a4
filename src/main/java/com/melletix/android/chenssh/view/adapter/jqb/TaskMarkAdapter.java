/*
 * Shows each label of a task as one text cell in a RecyclerView. The holder finds its text view
 * once, and each bind only sets the label's name.
 */
package com.melletix.android.chenssh.view.adapter.jqb;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.TaskDetail;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * The label tags of a task, in a row.
 */
public class TaskMarkAdapter extends RecyclerView.Adapter<TaskMarkAdapter.ViewHolder> {

    private Context context;
    private ArrayList<TaskDetail.Label> list;

    public TaskMarkAdapter(Context context, ArrayList<TaskDetail.Label> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_mark, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text is set on every bind, so a recycled cell shows its new label.
        holder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells, so onBindViewHolder is never called with it.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            // Sizes are scaled once, when the holder is created, before the text view is looked
            // up.
            AutoUtils.autoSize(view);
            name = (TextView) view.findViewById(R.id.text_item_task_mark);
        }
    }
}
