/*
 * Lists the goods of a source area, one row per OriginListInfo, showing name, subtitle, price
 * range, a paid-count line and a thumbnail. Two flags from the data toggle badge views on each
 * row, and tapping a row opens GoodsDetailsActivity with that entry's id. refresh swaps the list
 * and rebinds all rows.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.OriginListInfo;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 产地商品列表适配器
 */

public class SourceAreaContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<OriginListInfo>  list;

    private Context context;

    public SourceAreaContentAdapter(Context context,List<OriginListInfo> list){
        this.list=list;
        this.context=context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_source_area_content_item,null,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder=(ViewHolder)holder;
        mHolder.name.setText(list.get(position).getName());
        mHolder.descrip.setText(list.get(position).getSubtitle());
        mHolder.price.setText(list.get(position).getPrice_range());
        // The sold count is joined with a fixed suffix text to form the paid-count line.
        mHolder.number.setText(list.get(position).getSaled_num()+"人付款");

        // Glide shows default_posts while the thumbnail loads and if loading fails.
        Glide.with(context)
            .load(list.get(position).getThumb())
                .error(context.getResources().getDrawable(R.mipmap.default_posts))
        .placeholder(R.mipmap.default_posts)
        .dontAnimate()
        .into(mHolder.image);

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details open only when StrUtil.isEmpty reports an id is present; otherwise the
                // tap does nothing.
                if (!StrUtil.isEmpty(list.get(position).getId())) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });

        // Only a value of exactly 1 shows the textIsSubsidy badge; any other value hides it, which
        // also resets recycled rows.
        if(list.get(position).getIs_butie()==1){
            mHolder.textIsSubsidy.setVisibility(View.VISIBLE);
        } else {
            mHolder.textIsSubsidy.setVisibility(View.GONE);
        }

        // The same rule applies to the coupon flag and the textIsYs badge.
        if(list.get(position).getIs_coupon()==1) {
            mHolder.textIsYs.setVisibility(View.VISIBLE);
        } else {
            mHolder.textIsYs.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,descrip,price,number;
        ImageView image;

        TextView textIsSubsidy,textIsYs;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            name=(TextView)view.findViewById(R.id.text_goods_name);
            descrip=(TextView)view.findViewById(R.id.text_goods_descrip);
            price=(TextView)view.findViewById(R.id.text_goods_price);
            number=(TextView)view.findViewById(R.id.text_buy_number);
            image=(ImageView)view.findViewById(R.id.image_goods);
            textIsSubsidy=(TextView)view.findViewById(R.id.tv_is_subsidy);
            textIsYs=(TextView)view.findViewById(R.id.tv_is_ys);
        }
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void refresh(List<OriginListInfo> list){
        this.list=list;
        notifyDataSetChanged();
    }
}
