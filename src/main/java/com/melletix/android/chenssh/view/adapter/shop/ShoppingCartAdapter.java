/*
 * Shows a shopping cart as two sections in one RecyclerView: first the stores in list, then the
 * entries of sxdataBeen, each with its own layout and holder. An adapter position below
 * list.size() is a store, and any higher position maps to sxdataBeen at position minus
 * list.size(). isCheckInfos runs in step with list and supplies each store's check flag and the
 * check list for its nested ShopCommodityAdapter. Checkbox and button clicks are only reported to
 * the OnShopItemClickListener, which is expected to update the data and call refresh.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnShopItemClickListener;
import com.melletix.android.chenssh.model.shop.IsCheckInfo;
import com.melletix.android.chenssh.model.shop.ShoppingCartInfo;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 购物车适配器
 */

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stores in the first section; its size is the boundary between the two view types and the
     * offset for the second section.
     */
    private List<ShoppingCartInfo.StorelistBean> list;
    /**
     * Entries of the second section, read at index position minus list.size().
     */
    private List<ShoppingCartInfo.SxdataBean> sxdataBeen;

    private Context context;

    /**
     * Receives every checkbox and button event from this adapter and is also handed to each nested
     * adapter.
     */
    private OnShopItemClickListener mOnItemClickListener = null;

    /**
     * Holds only the nested adapter created by the latest initAdapter call, because each store
     * bind replaces it.
     */
    private ShopCommodityAdapter shopCommodityAdapter;

    /**
     * Kept in step with list: entry i gives store i's check flag (0 means unchecked) and the check
     * list for its nested items, so it must be at least as long as list.
     */
    private List<IsCheckInfo> isCheckInfos;

    public ShoppingCartAdapter(List<ShoppingCartInfo.SxdataBean> sxdataBeen, Context context,
                               List<ShoppingCartInfo.StorelistBean> list, OnShopItemClickListener onItemClickListener,
                               List<IsCheckInfo> isCheckInfos) {
        mOnItemClickListener = onItemClickListener;
        this.sxdataBeen = sxdataBeen;
        this.isCheckInfos = isCheckInfos;
        this.list = list;
        this.context = context;
    }

    /**
     * The ordinals are used as view types: ITEM1 (0) for store rows and ITEM2 (1) for
     * second-section rows.
     */
    public enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so its root layout params are not applied
        // against the RecyclerView.
        return viewType == ITEM_TYPE.ITEM1.ordinal() ? new ViewHolder(LayoutInflater.from(context).
                inflate(R.layout.recycle_shopping_cart_item, null, false)) : new ViewHolder2(LayoutInflater.from(context).inflate(R.layout.recycle_invalide_item, null, false));
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with 3 stores and 2 second-section entries, positions 0 to 2 are ITEM1 and
        // positions 3 to 4 are ITEM2.
        return position <= list.size() - 1 ? ITEM_TYPE.ITEM1.ordinal() : ITEM_TYPE.ITEM2.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder mHolder = (ViewHolder) holder;
            mHolder.name.setText(list.get(position).getStore());

            // Any nonzero flag checks the box; setting it on every bind also clears the state a
            // recycled holder carried over.
            if (isCheckInfos.get(position).getIsCheck() == 0) {
                mHolder.checkbox.setChecked(false);
            } else {
                mHolder.checkbox.setChecked(true);
            }

            // Builds a new layout manager and nested adapter on every bind, so a recycled row
            // never shows the previous store's items.
            initAdapter(position, mHolder.recyclerView, list.get(position).getList(), isCheckInfos.get(position).getChecklist());

            // A click listener is used rather than a change listener, so the setChecked calls
            // above report nothing while binding.
            mHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs the box has already toggled, so isCheck is the new
                    // state; the store position and action code 1 go to the listener, which owns
                    // the change.
                    boolean isCheck = mHolder.checkbox.isChecked();
                    mOnItemClickListener.onShopItemClick(v, position, 0, isCheck, 1, "");
                }
            });

            mHolder.ll_provenance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens FoodActivity with a "url" extra that embeds this store's id.
                    Intent intent = new Intent();
                    intent.setClass(context, FoodActivity.class);
                    intent.putExtra("url", "http://h5.shop.example/shop/Storeindex-store_id-" +
                            list.get(position).getStore_id() + "-cssh_shop_title_color_e");
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 mHolder = (ViewHolder2) holder;
            // Example: with 3 stores, position 4 reads sxdataBeen[1]; Glide shows default_posts
            // while loading and on failure.
            Glide.with(context)
                    .load(sxdataBeen.get(position - list.size()).getThumb())
                    .error(context.getResources().getDrawable(R.mipmap.default_posts))
                    .placeholder(R.mipmap.default_posts)
                    .dontAnimate()
                    .into(mHolder.image_goods);

            mHolder.tv_goods_name.setText(sxdataBeen.get(position - list.size()).getGoods_name());

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Details open only when StrUtil.isEmpty reports a goods id is present.
                    if (!StrUtil.isEmpty(sxdataBeen.get(position - list.size()).getGoods_id())) {
                        Intent intent = new Intent(context, GoodsDetailsActivity.class);
                        intent.putExtra("id", sxdataBeen.get(position - list.size()).getGoods_id());
                        context.startActivity(intent);
                    }

                }
            });

            mHolder.btn_see_other.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports position 0, action 0 and an empty string, so the listener can tell
                    // this apart from delete-all only by the view and the string.
                    mOnItemClickListener.onShopItemClick(v, 0, 0, false, 0 ,"");
                }
            });

            // The separator view is hidden only on the last second-section entry.
            if (position - list.size() == sxdataBeen.size() - 1)
                mHolder.mView.setVisibility(View.GONE);
            else
                mHolder.mView.setVisibility(View.VISIBLE);

            // Only the first second-section entry shows the header with the entry count and the
            // delete-all action; the else branch hides it on recycled holders.
            if (position - list.size() == 0) {
                mHolder.rlNum.setVisibility(View.VISIBLE);
                mHolder.tvNum.setText("失效宝贝" + sxdataBeen.size() + "件");
                mHolder.tvDeteleAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joins every entry id with commas, e.g. ids 5, 8 and 9 give "5,8,9", and
                        // a single entry gives no comma.
                        String str = "";
                        for (int i = 0; i < sxdataBeen.size(); i++) {
                            str += sxdataBeen.get(i).getId();

                            if (i < (sxdataBeen.size() - 1)) {
                                str += ",";
                            }
                        }
                        mOnItemClickListener.onShopItemClick(v, 0, 0, false, 0 ,str);
                    }
                });
            } else
                mHolder.rlNum.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // Adds both section sizes and counts a null list as empty, e.g. 3 stores and 2 entries
        // give 5.
        int all_item_size = 0;
        if (list == null)
            all_item_size = 0;
        else
            all_item_size += list.size();

        if (sxdataBeen != null)
            all_item_size += sxdataBeen.size();

        return all_item_size;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        CheckBox checkbox;

        LinearLayout ll_provenance;

        RecyclerView recyclerView;


        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            name = (TextView) itemView.findViewById(R.id.text_shop_name);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            ll_provenance = (LinearLayout) itemView.findViewById(R.id.ll_provenance);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycle_shop_commodity);
        }
    }

    /**
     * rlNum, tvNum and tvDeteleAll make up the header that only the first second-section row
     * shows.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        ImageView image_goods;
        TextView tv_goods_name;
        Button btn_see_other;
        View mView;

        RelativeLayout rlNum;
        TextView tvNum;
        TextView tvDeteleAll;

        public ViewHolder2(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            image_goods = (ImageView) itemView.findViewById(R.id.image_goods);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            btn_see_other = (Button) itemView.findViewById(R.id.btn_see_other);
            mView = itemView.findViewById(R.id.view);

            rlNum = (RelativeLayout) itemView.findViewById(R.id.rl_num);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvDeteleAll = (TextView) itemView.findViewById(R.id.tv_detele_all);
        }
    }


    /**
     * Calls setScrollEnabled(false) on the nested layout manager and passes the store position to
     * the nested adapter along with the shared listener.
     */
    private void initAdapter(int position, RecyclerView recyclerView, List<ShoppingCartInfo.StorelistBean.ListBean> listBeen
            , List<IsCheckInfo.ChecklistBean> checklistBeen) {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        shopCommodityAdapter = new ShopCommodityAdapter(position, context, listBeen, mOnItemClickListener, checklistBeen);

        recyclerView.setAdapter(shopCommodityAdapter);
    }

    /**
     * Replaces all three lists together because positions, view types and isCheckInfos indexes
     * depend on them matching, then rebinds every row.
     */
    public void refresh(List<ShoppingCartInfo.StorelistBean> list, List<IsCheckInfo> isCheckInfos,
                        List<ShoppingCartInfo.SxdataBean> sxdataBeen) {
        this.list = list;
        this.sxdataBeen = sxdataBeen;
        this.isCheckInfos = isCheckInfos;
        notifyDataSetChanged();
    }

}
