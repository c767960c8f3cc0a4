/*
 * Shows the store-goods section of a search result. Each row shows the title rendered from HTML,
 * an image, the subtitle, the app name, the minimum price and the sold count. The header shows
 * only on the first row and the "more" area only on the last, so a one-item list shows both. A row
 * click opens the goods details for that item's id, and a "more" click is passed to the search
 * listener with code 9.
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
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShopStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchResultInfo.ListBean.ShopstoreBean> list;

    private Context context;

    /**
     * Receives only the "more" click, tagged with code 9.
     */
    private OnClickSearchListener onClickSearchListener;

    public ShopStoreAdapter(Context context, List<SearchResultInfo.ListBean.ShopstoreBean> list, OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root's layout_ attributes are not resolved
        // against the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_store_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {

        ViewHolder holder = (ViewHolder) mHolder;
        final SearchResultInfo.ListBean.ShopstoreBean shopStoreInfo = list.get(position);
        // The title is parsed as HTML, so its tags render as styling rather than showing as text.
        holder.title.setText(Html.fromHtml(shopStoreInfo.getTitle()));
        ImageLoadUtil.loadPosts(context, shopStoreInfo.getThumb(), holder.imageView);
        holder.descript.setText(shopStoreInfo.getSubtitle());
        holder.city.setText(shopStoreInfo.getApp_name());
        holder.price.setText("￥" + shopStoreInfo.getPrice_min());
        // Shows the sold count followed by a fixed suffix, for example 12 gives "12人付款".
        holder.buy_number.setText(shopStoreInfo.getSaled_num() + "人付款");


        // The visibility is set on every bind because holders are reused, so a header from the
        // first row does not carry over to other rows.
        if (position == 0) {
            holder.relative_title.setVisibility(View.VISIBLE);
        } else {
            holder.relative_title.setVisibility(View.GONE);
        }

        // With a single item, position 0 is also the last position, so both the header and "more"
        // show.
        if (position == list.size() - 1) {
            holder.relative_more.setVisibility(View.VISIBLE);
        } else {
            holder.relative_more.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id", shopStoreInfo.getId());
                context.startActivity(intent);
            }
        });

        holder.relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 9 tells the listener which section's "more" was tapped.
                onClickSearchListener.onItemClick(v, 9);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        private TextView title;

        private TextView descript;

        private TextView city;

        private TextView price;

        private TextView buy_number;

        private RelativeLayout relative_title;

        private RelativeLayout relative_more;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            title = (TextView) itemView.findViewById(R.id.title);

            imageView = (ImageView) itemView.findViewById(R.id.iv_pic);

            descript = (TextView) itemView.findViewById(R.id.descript);

            city = (TextView) itemView.findViewById(R.id.city);


            price = (TextView) itemView.findViewById(R.id.price);

            buy_number = (TextView) itemView.findViewById(R.id.buy_number);

            relative_title = (RelativeLayout) itemView.findViewById(R.id.relative_title);

            relative_more = (RelativeLayout) itemView.findViewById(R.id.relative_more);
        }
    }
}
