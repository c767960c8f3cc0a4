/*
 * Lists the goods lines of one order in a RecyclerView. Every row shows a thumbnail, name, price,
 * quantity and spec text. The order id and state given to the constructor are shared by all rows,
 * so tapping any row opens the same screen for the whole order. An order whose state equals the
 * checked literal opens BuyActivity. Any other state opens OrderDetailsActivity. refresh replaces
 * the rows.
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
import com.melletix.android.chenssh.model.shop.OrderListInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.activity.shop.BuyActivity;
import com.melletix.android.chenssh.view.activity.shop.OrderDetailsActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderListInfo.ContentBean> list;

    public OrderListItemAdapter(Context context, List<OrderListInfo.ContentBean> list, String orderId, String state) {
        this.list = list;
        this.context = context;
        // Per-order values: every row of this adapter uses the same id and state.
        this.orerId = orderId;
        this.state = state;
    }

    private String orerId;
    private String state;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_order_record_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        OrderListInfo.ContentBean contentBean = list.get(position);
        // Loads the thumbnail through loadPhotos, not the loadPosts call the other shop adapters
        // use.
        ImageLoadUtil.loadPhotos(context, contentBean.getThumb(), mHolder.imageGoods);
        mHolder.goodsName.setText(contentBean.getGoods_name());
        mHolder.goodsPrice.setText("￥" + contentBean.getPrice());
        // The quantity is prefixed with x, so 4 shows as x4.
        mHolder.goodsNum.setText("x" + contentBean.getNum());
        mHolder.goodsWeight.setText(contentBean.getSpec_string());
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // equals is called on state, so it must not be null when a row is tapped. A
                // matching state goes to the purchase screen, and every other value goes to the
                // order details screen.
                if (state.equals("待付款")) {
                    intent.setClass(context, BuyActivity.class);
                    intent.putExtra("orderId", orerId);
                    // The purchase screen gets the order under "orderId", together with an empty
                    // code and a from value of 1.
                    intent.putExtra("code", "");
                    intent.putExtra("from", 1);
                    context.startActivity(intent);
                } else {
                    intent.setClass(context, OrderDetailsActivity.class);
                    // The details screen expects the order under the key "id", not "orderId".
                    intent.putExtra("id", orerId);
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Replaces the list reference and redraws all rows. orerId and state stay unchanged.
     */
    public void refresh(List<OrderListInfo.ContentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return null == list ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageGoods;
        private TextView goodsName;
        private TextView goodsPrice;
        private TextView goodsNum;
        private TextView goodsWeight;

        public ViewHolder(View view) {
            super(view);
            // Rescales the inflated row before the child views are looked up.
            AutoUtils.autoSize(view);
            imageGoods = view.findViewById(R.id.image_goods);
            goodsName = view.findViewById(R.id.text_goods_name);
            goodsPrice = view.findViewById(R.id.text_goods_price);
            goodsNum = view.findViewById(R.id.text_goods_number);
            goodsWeight = view.findViewById(R.id.text_goods_weight);
        }
    }
}
