/*
 * Binds the market entries of a search result into RecyclerView rows that show a title, thumbnail,
 * time, a struck-through original price and a current price. The constructor takes the list and an
 * OnClickSearchListener. onBindViewHolder fills the views held by ViewHolder, marks the first row
 * with a section header and the last with a "more" area, and sets the click handlers. Tapping a
 * row starts FoodActivity with the entry's url. Tapping "more" notifies the listener.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SearchResultInfo.ListBean.MarketBean> list;
    private OnClickSearchListener onClickSearchListener;

    public MarketAdapter(Context context, List<SearchResultInfo.ListBean.MarketBean> list, OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.market_item, null, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder) mHolder;

        // Final so the row click listener below can capture this entry.
        final SearchResultInfo.ListBean.MarketBean marketInfo = list.get(position);
        // Parsed as HTML, so markup in the title is rendered instead of displayed as text.
        holder.title.setText(Html.fromHtml(marketInfo.getTitle()));
        ImageLoadUtil.loadPosts(context, marketInfo.getThumb(), holder.imageView);
        holder.time.setText(marketInfo.getCtime());
        // The strike-through flag is added to this view's existing paint flags.
        // It is set on every bind, whatever the old price is.
        holder.old_price.getPaint().setFlags(holder.old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Rows without an original price hide that view completely. Otherwise it is shown again,
        // since a recycled holder may have hidden it. An oprice of 20 then reads as ￥20 with a
        // line through it.
        if (StrUtil.isEmpty(marketInfo.getOprice())) {
            holder.old_price.setVisibility(View.GONE);
        } else {
            holder.old_price.setVisibility(View.VISIBLE);
            holder.old_price.setText("￥" + marketInfo.getOprice());
        }


        // Written on every bind with no empty check, so it always replaces the text a recycled
        // holder carried.
        holder.price.setText("￥" + marketInfo.getNprice());

        // Both branches run on each bind because holders are reused. Position 0 gets the header
        // and position size-1 gets the "more" area, so a one-item list shows both on the same row.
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

        // Re-attached on every bind so the captured entry matches the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FoodActivity.class);
                intent.putExtra("url", marketInfo.getUrl());
                context.startActivity(intent);
            }
        });

        holder.relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tapped view to the listener with the fixed value 4. The house adapter
                // uses 5.
                onClickSearchListener.onItemClick(v, 4);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so no row is requested until data is present.
        return null == list ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView title;
        private TextView time;
        private TextView price;
        private TextView old_price;
        private RelativeLayout relative_title, relative_more;

        public ViewHolder(View view) {
            super(view);
            // Rescales the row's dimensions before the child views are located. view and itemView
            // refer to the same object here.
            AutoUtils.autoSize(view);
            relative_title = (RelativeLayout) view.findViewById(R.id.relative_title);
            relative_more = (RelativeLayout) view.findViewById(R.id.relative_more);
            title = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
            time = (TextView) itemView.findViewById(R.id.time);
            price = (TextView) itemView.findViewById(R.id.price);
            old_price = (TextView) itemView.findViewById(R.id.old_price);
        }
    }
}
