/*
 * Feeds a RecyclerView with the names of one search classification level. A tap hands the view and
 * the row's index to the OnClickSearchListener given at construction, and the caller maps that
 * index back into its own list. Rows use the same layout as the address name rows.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.shop.SearchPopuInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Names of one search classification level. Tapping a row reports its position.
 */
public class SearchPopuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SearchPopuInfo> list;
    private OnClickSearchListener onClickSearchListener;

    public SearchPopuAdapter(Context context, List<SearchPopuInfo> list, OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_addr_name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder parameter is final so the click listener can read it when the tap happens.
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvName.setText(list.get(position).getName());
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at tap time, not bind time, so the reported index is
                // the holder's place in the current layout.
                onClickSearchListener.onItemClick(view, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as no rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            // Sizing is applied once per holder, when the holder is created.
            AutoUtils.autoSize(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
