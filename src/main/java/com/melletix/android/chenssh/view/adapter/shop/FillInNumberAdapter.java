/*
 * Shows the goods of a refund from a list of RefundInfo.GoodsBean, one row each with thumbnail,
 * name and spec text. Rows are inflated in onCreateViewHolder, their views are found once in the
 * inner ViewHolder, and onBindViewHolder fills them by position. refresh swaps in a new list and
 * redraws all rows.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.RefundInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FillInNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RefundInfo.GoodsBean> list;
    private Context context;

    public FillInNumberAdapter(Context context, List<RefundInfo.GoodsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_fill_in_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        RefundInfo.GoodsBean goodsBean = list.get(position);
        ImageLoadUtil.loadPosts(context, goodsBean.getThumb(), mHolder.imageGoods);
        mHolder.tvTitle.setText(goodsBean.getName());
        mHolder.tvGoodsFlavor.setText(goodsBean.getSpec_string());
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged so every visible row rebinds; passing
     * null makes getItemCount report zero.
     */
    public void refresh(List<RefundInfo.GoodsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageGoods;
        private TextView tvGoodsFlavor;
        private TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            imageGoods = view.findViewById(R.id.image_goods);
            tvGoodsFlavor = view.findViewById(R.id.tv_goods_flavor);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
