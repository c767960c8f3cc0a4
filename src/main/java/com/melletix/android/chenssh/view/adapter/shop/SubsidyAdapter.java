/*
 * Binds a list of subsidy beans into rows of recycle_subsidy_item. onCreateViewHolder inflates a
 * row, whose holder looks up its three text views once, and onBindViewHolder fills them for each
 * position. The list is held by reference, and refresh swaps it for another and redraws every row.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.SubsidyInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Subsidy records: what it was for, when, and the amount.
 */
public class SubsidyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, and may be null, which getItemCount treats as an empty list.
     */
    private List<SubsidyInfo.AllBean> list;

    public SubsidyAdapter(Context context, List<SubsidyInfo.AllBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the whole list and redraws every row; passing null leaves the adapter with no rows.
     */
    public void refresh(List<SubsidyInfo.AllBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_subsidy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        SubsidyInfo.AllBean bean = list.get(position);
        mHolder.tvTitle.setText(bean.getTitle());
        mHolder.tvTime.setText(bean.getTime());
        // The amount always gets a plus sign in front, so a money value of 5 shows as +5.
        mHolder.tvPrice.setText("+" + bean.getMoney());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvTime, tvPrice;

        public ViewHolder(View view) {
            super(view);
            // Scales the row's dimensions once per inflated view, before the child views are
            // looked up.
            AutoUtils.autoSize(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
