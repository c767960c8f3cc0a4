/*
 * Lists the goods of one store inside a row of the order list. Each row shows a thumbnail, name,
 * spec string, price and quantity. Tapping a good opens GoodsDetailsActivity with the good's id as
 * the "id" extra. refresh replaces the list and rebinds all rows.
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
import com.melletix.android.chenssh.model.shop.BuyInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/****************
 *
 * 功能描述：立即购买商品
 *          
 ****************/
public class BuyGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Goods to show, held by reference; a null list is treated as zero rows by getItemCount.
     */
    private List<BuyInfo.ListBean.ContentBean> list;
    private Context context;

    public BuyGoodsAdapter(Context context, List<BuyInfo.ListBean.ContentBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the RecyclerView supplies no layout params; the
        // holder rescales it with AutoUtils.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_buy_goods_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        final BuyInfo.ListBean.ContentBean contentBean = list.get(position);
        ImageLoadUtil.loadPosts(context, contentBean.getThumb(), mHolder.imageGoods);
        mHolder.textGoodsName.setText(contentBean.getGoods_name());
        mHolder.textGoodsWeight.setText(contentBean.getSpec_string());
        // The price is formatted with StrUtils.decimal after a yuan sign; the quantity is shown on
        // its own line, not multiplied in.
        mHolder.textPrice.setText("￥" + StrUtils.decimal(contentBean.getPrice()));

        mHolder.textNumber.setText("数量：" + contentBean.getNum() + "件");

        // A new listener is made on each bind and captures this row's good, so a recycled view
        // opens the good it now shows.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id", contentBean.getGoods_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageGoods;
        private TextView textGoodsName;
        private TextView textGoodsWeight;
        private TextView textPrice;
        private TextView textNumber;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            imageGoods = (ImageView) view.findViewById(R.id.image_goods);
            textGoodsName = (TextView) view.findViewById(R.id.text_goods_name);
            textGoodsWeight = (TextView) view.findViewById(R.id.text_goods_weight);
            textPrice = (TextView) view.findViewById(R.id.text_goods_price);
            textNumber = (TextView) view.findViewById(R.id.text_goods_number);
        }
    }

    /**
     * The new list is held by reference, and every row is rebound from it.
     */
    public void refresh(List<BuyInfo.ListBean.ContentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
