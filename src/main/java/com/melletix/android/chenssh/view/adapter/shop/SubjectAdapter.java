/*
 * Shows the subject part of a search result as one block: each row has a title, a thumbnail, a
 * time and a source group. The first row shows a section title and the last row shows a "more"
 * area. Tapping a row opens FoodActivity with that subject's url, and tapping "more" reports code
 * 2 to the OnClickSearchListener.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.shop.SearchResultInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<SearchResultInfo.ListBean.SubjectBean> list;
    /**
     * Receives the "more" tap; it is called without a null check.
     */
    private OnClickSearchListener onClickSearchListener;

    public SubjectAdapter(Context context, List<SearchResultInfo.ListBean.SubjectBean> list, OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.subject_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder) mHolder;

        final SearchResultInfo.ListBean.SubjectBean subjectInfo = list.get(position);

        // The title is parsed as HTML, so tags in the text are rendered rather than shown.
        holder.title.setText(Html.fromHtml(subjectInfo.getTitle()));
        ImageLoadUtil.loadPosts(context, subjectInfo.getThumb(), holder.imageView);
        holder.time.setText(subjectInfo.getCtime());
        // The group name follows a fixed label prefix.
        holder.from.setText("来自：" + subjectInfo.getGroup_name());

        // Only the first row shows the section title; hiding it elsewhere resets recycled rows.
        if (position == 0) {
            holder.relative_title.setVisibility(View.VISIBLE);
        } else {
            holder.relative_title.setVisibility(View.GONE);
        }

        // Only the last row shows "more", e.g. with 3 subjects only position 2 does; a single
        // subject shows both the title and "more".
        if (position == list.size() - 1) {
            holder.relative_more.setVisibility(View.VISIBLE);
        } else {
            holder.relative_more.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FoodActivity.class);
                intent.putExtra("url", subjectInfo.getUrl());
                context.startActivity(intent);
            }
        });

        holder.relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 is the value this adapter reports for "more"; ZhaoPinAdapter reports 8
                // through the same listener method.
                onClickSearchListener.onItemClick(v, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the title and "more" areas along with the content views of one subject row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout relative_title;
        private RelativeLayout relative_more;

        private TextView title;
        private ImageView imageView;
        private TextView time;
        private TextView from;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            relative_title = (RelativeLayout) view.findViewById(R.id.relative_title);
            relative_more = (RelativeLayout) view.findViewById(R.id.relative_more);

            title = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
            time = (TextView) itemView.findViewById(R.id.time);
            from = (TextView) itemView.findViewById(R.id.from);
        }
    }
}
