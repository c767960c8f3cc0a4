/*
 * Lists the goods lines of one order in a RecyclerView. Each row has a thumbnail, name, spec text,
 * price and quantity. The state passed to the constructor decides which of two quantity views is
 * shown and keeps the apply button hidden. The data comes from the constructor's list.
 * onBindViewHolder fills the ViewHolder's views. Tapping a row opens GoodsDetailsActivity for that
 * line's goods id when the id is present.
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

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.OrderDetailsInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderDetailsInfo.ContentBean> list;

    /**
     * state and orderId are fixed for the adapter's lifetime. Only state is read while binding.
     */
    public OrderDetailsAdapter(Context context, List<OrderDetailsInfo.ContentBean> list, int state, String orderId) {
        this.list = list;
        this.orderId = orderId;
        this.state = state;
        this.context = context;
    }
    private String orderId;
    /**
     * Only the value 1 is tested while binding. Any other value takes the else branch.
     */
    private int state;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_order_details_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        OrderDetailsInfo.ContentBean contentBean = list.get(position);
        ImageLoadUtil.loadPosts(context,contentBean.getThumb(),mHolder.imageGoods);
        mHolder.textGoodsName.setText(contentBean.getGoods_name());
        mHolder.textGoodsWeight.setText(contentBean.getSpec_string());
        // Both quantity views get the same text, such as x2 for a num of 2. state only chooses
        // which one is visible.
        mHolder.textGoodsNum.setText("x" + contentBean.getNum());
        mHolder.textGoodsNum1.setText("x" + contentBean.getNum());
        mHolder.textGoodsPrice.setText("￥" + contentBean.getPrice());
        // With state 1, textGoodsNum is shown and textGoodsNum1 is gone. With any other state it
        // is the reverse. Every view's visibility is set in both branches because holders are
        // recycled.
        if (state == 1){
            mHolder.tvApply.setVisibility(View.VISIBLE);
            mHolder.textGoodsNum1.setVisibility(View.GONE);
            mHolder.textGoodsNum.setVisibility(View.VISIBLE);
            // The apply button ends up hidden in this state as well
            mHolder.tvApply.setBackgroundResource(R.drawable.btn_open_group_3);
            mHolder.tvApply.setVisibility(View.GONE);
        }else {
            // The apply button stays gone here too, so no state leaves it visible.
            mHolder.tvApply.setVisibility(View.GONE);
            mHolder.textGoodsNum1.setVisibility(View.VISIBLE);
            mHolder.textGoodsNum.setVisibility(View.GONE);
        }
        mHolder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
            }
        });
        // A new listener replaces the previous one on each bind.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the line at the position captured when the row was bound, and opens the
                // goods screen only when its goods_id is non-empty.
                if (!StrUtil.isEmpty(list.get(position).getGoods_id())){
                    Intent intent=new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("id",list.get(position).getGoods_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return null==list?0:list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageGoods;
        TextView textGoodsName;
        TextView textGoodsPrice;
        TextView textGoodsNum;
        TextView textGoodsNum1;
        TextView textGoodsWeight;
        TextView tvApply;
        public ViewHolder(View view){
            super(view);
            // Rescales the row before its child views are found.
            AutoUtils.autoSize(view);
            imageGoods=view.findViewById(R.id.image_goods);
            textGoodsName=view.findViewById(R.id.text_goods_name);
            textGoodsPrice=view.findViewById(R.id.text_goods_price);
            textGoodsNum=view.findViewById(R.id.text_goods_number);
            textGoodsNum1=view.findViewById(R.id.text_goods_number1);
            textGoodsWeight=view.findViewById(R.id.text_goods_weight);
            tvApply=view.findViewById(R.id.tv_apply);
        }
    }
}
