/*
 * Shows local search results as a RecyclerView list. Each row has an HTML-rendered title, a
 * thumbnail, a time, a worker and an area. Only the first row shows a header section and only the
 * last row shows a "more" footer, so the results read as one block with a title and a trailing
 * link. Tapping a row opens FoodActivity with that row's url as the "url" extra. Tapping the
 * footer is reported to the OnClickSearchListener with a fixed second argument of 7.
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

/****************
 *
 * 功能描述：本地（搜索结果）
 *          
 ****************/
public class BenDiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows to show, held by reference; a null list is treated as zero rows by getItemCount.
     */
    private List<SearchResultInfo.ListBean.BendiBean> list;
    /**
     * Receives the footer tap from the click handler set in onBindViewHolder.
     */
    private OnClickSearchListener onClickSearchListener;

    public BenDiAdapter(Context context, List<SearchResultInfo.ListBean.BendiBean> list, OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so it gets no layout params from the RecyclerView;
        // the holder rescales it with AutoUtils.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bendi_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder) mHolder;
        final SearchResultInfo.ListBean.BendiBean benDiInfo = list.get(position);
        // The title text is parsed as HTML, so markup in it is rendered rather than shown
        // literally.
        holder.title.setText(Html.fromHtml(benDiInfo.getTitle()));
        ImageLoadUtil.loadPosts(context, benDiInfo.getThumb(), holder.imageView);
        holder.time.setText(benDiInfo.getCtime());
        holder.type.setText(benDiInfo.getWorker());
        holder.area.setText(benDiInfo.getArea());
        // Visibility is set both ways on every bind because a recycled holder keeps the state its
        // last row left. With a single row, position 0 is also size - 1, so that row shows both
        // the header and the footer.
        if (position == 0) {
            holder.relative_title.setVisibility(View.VISIBLE);
        } else {
            holder.relative_title.setVisibility(View.GONE);
        }
        if (position == list.size() - 1) {
            holder.relative_more.setVisibility(View.VISIBLE);
        } else {
            holder.relative_more.setVisibility(View.GONE);
        }
        // A new listener is made on each bind and captures this row's bean, so a recycled view
        // always opens the url of the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FoodActivity.class);
                intent.putExtra("url", benDiInfo.getUrl());
                context.startActivity(intent);
            }
        });
        holder.relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed value 7 is passed as the second argument; what it selects is decided
                // by the listener.
                onClickSearchListener.onItemClick(v, 7);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView imageView;
        private TextView time;
        private TextView type;
        private TextView area;
        private RelativeLayout relative_title;
        private RelativeLayout relative_more;

        public ViewHolder(View view) {
            super(view);
            // The inflated view is scaled before the child lookups below.
            AutoUtils.autoSize(view);
            title = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
            time = (TextView) itemView.findViewById(R.id.time);
            type = (TextView) itemView.findViewById(R.id.type);
            area = (TextView) itemView.findViewById(R.id.area);
            // After super(view), itemView and view are the same object, so the two lookup styles
            // find the same children.
            relative_title = (RelativeLayout) view.findViewById(R.id.relative_title);
            relative_more = (RelativeLayout) view.findViewById(R.id.relative_more);
        }
    }
}
