/*
 * Lists shop results from a search. Each row shows an HTML title, a rating bar and score from the
 * mark, an image, a per-person price, the shop type and area. A header is visible only on the
 * first row and a "more" section only on the last row. Tapping a row opens FoodActivity with the
 * shop's url, and tapping "more" notifies the search listener.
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
import android.widget.RatingBar;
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

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read by position on every bind; its size also decides which row is last.
     */
    private List<SearchResultInfo.ListBean.ShopBean> list;
    private OnClickSearchListener onClickSearchListener;

    public ShopAdapter(Context context, List<SearchResultInfo.ListBean.ShopBean> list, OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder)mHolder;
        final SearchResultInfo.ListBean.ShopBean shopInfo = list.get(position);

        // The title is parsed as HTML, so tags in it render as styling instead of showing as text.
        holder.title.setText(Html.fromHtml(shopInfo.getTitle()));

        // When StrUtil.isEmpty reports the mark empty, the bar is left untouched and keeps
        // whatever a reused holder last showed. A non-empty mark that is not a number makes
        // parseFloat throw NumberFormatException.
        if (!StrUtil.isEmpty(shopInfo.getMark()))
            holder.bar.setRating(Float.parseFloat(shopInfo.getMark()));

        ImageLoadUtil.loadPosts(context, shopInfo.getThumb(), holder.imageView);
        // String concatenation turns a null mark into the text "null" here.
        holder.scord.setText(shopInfo.getMark()+"分");
        holder.price.setText("人均：￥"+shopInfo.getShop_price()+"元/人");
        holder.type.setText(shopInfo.getShoptype());
        holder.store.setText(shopInfo.getArea());

        // Both branches set visibility because holders are reused, so a holder that was once row 0
        // must be hidden again.
        if (position == 0){
            holder.relative_title.setVisibility(View.VISIBLE);
        }else {
            holder.relative_title.setVisibility(View.GONE);
        }

        // A one-item list shows both the header and the "more" section on its single row.
        if (position == list.size() -1){
            holder.relative_more.setVisibility(View.VISIBLE);
        }else {
            holder.relative_more.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FoodActivity.class);
                // The detail screen reads the address under the key "url".
                intent.putExtra("url", shopInfo.getUrl());
                context.startActivity(intent);
            }
        });

        holder.relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes the fixed value 6 with the clicked view.
                onClickSearchListener.onItemClick(v, 6);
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
        private TextView scord;
        private TextView price;
        private RatingBar bar;
        private TextView type;
        private TextView store;
        private RelativeLayout relative_title;
        private RelativeLayout relative_more;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            relative_title = (RelativeLayout)view.findViewById(R.id.relative_title);
            relative_more = (RelativeLayout)view.findViewById(R.id.relative_more);
            // itemView is the view passed to super, so these lookups match the ones made on view
            // above.
            title = (TextView)itemView.findViewById(R.id.title);
            imageView = (ImageView)itemView.findViewById(R.id.iv_pic);
            scord = (TextView)itemView.findViewById(R.id.scord);
            price = (TextView)itemView.findViewById(R.id.price);
            bar = (RatingBar)itemView.findViewById(R.id.bar);
            type = (TextView)itemView.findViewById(R.id.type);
            store = (TextView)itemView.findViewById(R.id.store);
        }
    }
}
