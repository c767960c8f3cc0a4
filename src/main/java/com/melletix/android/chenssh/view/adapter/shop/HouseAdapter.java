/*
 * Binds the house entries of a search result into RecyclerView rows that show a title, thumbnail,
 * time, monthly price, type and area. The constructor takes the list and an OnClickSearchListener.
 * onBindViewHolder fills the views cached by ViewHolder, shows a section header on the first row
 * and a "more" area on the last, and wires the clicks. Tapping a row opens FoodActivity with that
 * entry's url. Tapping the "more" area passes control back to the listener.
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
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SearchResultInfo.ListBean.HouseBean> list;
    /**
     * Receives taps on the last row's "more" area. It is only dereferenced inside that click
     * handler, so it is not touched while rows are bound.
     */
    private OnClickSearchListener onClickSearchListener;

    public HouseAdapter(Context context, List<SearchResultInfo.ListBean.HouseBean> list, OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.house_item, null, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder) mHolder;

        // Declared final so the row click listener created below can capture this entry.
        final SearchResultInfo.ListBean.HouseBean houseInfo = list.get(position);
        // The title is parsed as HTML, so markup inside it is rendered rather than shown as
        // literal tags.
        holder.title.setText(Html.fromHtml(houseInfo.getTitle()));
        ImageLoadUtil.loadPosts(context, houseInfo.getThumb(), holder.imageView);
        holder.time.setText(houseInfo.getCtime());
        // The text is cleared when the price is empty because a recycled holder would otherwise
        // keep the previous row's price. A price of 1500 is shown as 1500 followed by the suffix.
        if (!StrUtil.isEmpty(houseInfo.getPrice())){
            holder.price.setText(houseInfo.getPrice()+"元/月");
        }else {
            holder.price.setText("");
        }
        holder.type.setText(houseInfo.getHtype());
        holder.area.setText(houseInfo.getArea());

        // Visibility is set in both branches on every bind because holders are reused. With three
        // entries, the header shows only at position 0 and the "more" area only at position 2. A
        // single entry shows both.
        if (position == 0){
            holder.relative_title.setVisibility(View.VISIBLE);
        }else {
            holder.relative_title.setVisibility(View.GONE);
        }

        if (position == list.size()-1){
            holder.relative_more.setVisibility(View.VISIBLE);
        }else {
            holder.relative_more.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, replacing the one left by the holder's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FoodActivity.class);
                intent.putExtra("url", houseInfo.getUrl());
                context.startActivity(intent);
            }
        });

        holder.relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tapped view with the fixed value 5. The market adapter passes 4 for
                // its own "more" area.
                onClickSearchListener.onItemClick(v, 5);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is set.
        return null == list ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView title;
        private TextView time;
        private TextView price;
        private TextView type;
        private TextView area;
        private RelativeLayout relative_title, relative_more;

        public ViewHolder(View view) {
            super(view);
            // Rescales the inflated row before its child views are looked up. After super(view),
            // view and itemView are the same object, so mixing them below finds the same children.
            AutoUtils.autoSize(view);
            relative_title = (RelativeLayout) view.findViewById(R.id.relative_title);
            relative_more = (RelativeLayout) view.findViewById(R.id.relative_more);
            title = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
            time = (TextView) itemView.findViewById(R.id.time);
            price = (TextView) itemView.findViewById(R.id.price);
            type = (TextView) itemView.findViewById(R.id.type);
            area = (TextView) itemView.findViewById(R.id.area);
        }
    }
}
