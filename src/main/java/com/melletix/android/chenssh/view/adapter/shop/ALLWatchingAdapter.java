/*
 * Lists the goods from a product's "also seen" data in a RecyclerView. Each item shows the
 * thumbnail, name, lowest price and subtitle. Tapping an item closes the current screen and opens
 * the details screen for that item.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.GoodsDetailsInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 全部看过的商品
 */
public class ALLWatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodsDetailsInfo.BothseeBean> list;
    private Context context;
    public ALLWatchingAdapter(Context context, List<GoodsDetailsInfo.BothseeBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout_* attributes on the item layout's
        // root are not turned into layout params. RecyclerView then applies its own defaults.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_all_watching_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder mHolder = (ViewHolder) holder;
        final GoodsDetailsInfo.BothseeBean bothseeBean = list.get(position);
        ImageLoadUtil.loadPosts(context, bothseeBean.getThumb(), mHolder.imageGoods);
        mHolder.goodsName.setText(bothseeBean.getName());
        // The lowest price is joined to a yuan sign as-is, with no formatting. For example, 99.5
        // is shown as "￥99.5".
        mHolder.goodsPrice.setText("￥" + bothseeBean.getPrice_min());
        mHolder.goodsDescrip.setText(bothseeBean.getSubtitle());
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
                if (!StrUtil.isEmpty(bothseeBean.getId())){
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("id", bothseeBean.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageGoods;
        TextView goodsName, goodsDescrip, goodsPrice;

        public ViewHolder(View view) {
            super(view);
            // Sizes are scaled once for each created holder.
            AutoUtils.autoSize(view);
            imageGoods = (ImageView) view.findViewById(R.id.image_goods);
            goodsName = (TextView) view.findViewById(R.id.text_goods_name);
            goodsDescrip = (TextView) view.findViewById(R.id.text_goods_descrip);
            goodsPrice = (TextView) view.findViewById(R.id.text_goods_price);
        }
    }
}
