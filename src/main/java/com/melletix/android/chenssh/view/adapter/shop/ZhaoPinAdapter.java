/*
 * Shows the job part of a search result as one block: each row has a job title, a time, a monthly
 * pay text and a company name. As in SubjectAdapter, the first row shows a section title and the
 * last row shows a "more" area. Tapping a row opens FoodActivity with the entry's url, and tapping
 * "more" reports code 8 to the OnClickSearchListener.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.shop.SearchResultInfo;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 招聘搜索结果适配器
 */
public class ZhaoPinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<SearchResultInfo.ListBean.ZhaopinBean> list;
    private OnClickSearchListener onClickSearchListener;

    public ZhaoPinAdapter(Context context, List<SearchResultInfo.ListBean.ZhaopinBean> list,
                          OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhaopin_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder) mHolder;

        final SearchResultInfo.ListBean.ZhaopinBean zhaoPinInfo = list.get(position);

        // The title is parsed as HTML, so tags in the text are rendered rather than shown.
        holder.job.setText(Html.fromHtml(zhaoPinInfo.getTitle()));

        holder.time.setText(zhaoPinInfo.getCtime());
        // The pay text is joined with a fixed per-month suffix, so a value of 5000 shows 5000
        // followed by that suffix.
        holder.price.setText(zhaoPinInfo.getXinzichar() + "元/月");
        holder.compay.setText(zhaoPinInfo.getCmpname());


        // Only the first row shows the section title; the else branch resets recycled rows.
        if (position == 0) {
            holder.relative_title.setVisibility(View.VISIBLE);
        } else {
            holder.relative_title.setVisibility(View.GONE);
        }

        // Only the last row shows "more"; a one-entry list shows both the title and "more" on the
        // same row.
        if (position == list.size() - 1) {
            holder.relative_more.setVisibility(View.VISIBLE);
        } else {
            holder.relative_more.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FoodActivity.class);
                intent.putExtra("url", zhaoPinInfo.getUrl());
                context.startActivity(intent);
            }
        });

        holder.relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 8 tells the listener that the job "more" area was tapped.
                onClickSearchListener.onItemClick(v, 8);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout relative_title;
        private RelativeLayout relative_more;

        private TextView job;
        private TextView time;
        private TextView price;
        private TextView compay;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            relative_title = (RelativeLayout) view.findViewById(R.id.relative_title);
            relative_more = (RelativeLayout) view.findViewById(R.id.relative_more);

            job = (TextView) itemView.findViewById(R.id.job);
            time = (TextView) itemView.findViewById(R.id.time);
            price = (TextView) itemView.findViewById(R.id.price);
            compay = (TextView) itemView.findViewById(R.id.compay);
        }
    }
}
