/*
 * Feeds a RecyclerView with the goods parameter entries, one name and value pair per row.
 * onCreateViewHolder inflates a row and builds its holder, and onBindViewHolder writes the two
 * texts of the entry at that position. The list is fixed at construction.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.GoodsDetailsInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Goods parameters, one name and value per row.
 */
public class GoodsParameterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsDetailsInfo.ParameterBean> list;

    public GoodsParameterAdapter(Context context, List<GoodsDetailsInfo.ParameterBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_goods_parameter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this ViewHolder type.
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvName.setText(list.get(position).getName());
        mHolder.tvValue.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvValue;

        public ViewHolder(View view) {
            super(view);
            // Sizing happens once per created holder in the constructor, not on each bind.
            AutoUtils.autoSize(view);
            tvName = (TextView) view.findViewById(R.id.tv_parameter_name);
            tvValue = (TextView) view.findViewById(R.id.tv_parameter_value);
        }
    }
}
