/*
 * Lists strings as clickable rows with a divider under each row except the last. Every click
 * reports the row index together with the fixed mPosition given at construction, so one listener
 * can tell apart several of these adapters. refresh swaps in a new list and rebinds.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnItemClickListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Outer index supplied by the creator and passed unchanged as the third argument of every
     * click; nothing in this adapter changes it after construction.
     */
    private int mPosition=0;

    public CouponAdapter(Context context, List<String> list, OnItemClickListener onItemClickListener,int position) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        mPosition=position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_coupon_item, null, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvName.setText(list.get(position));
        View view = mHolder.itemView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,position,mPosition);
            }
        });
        // The divider shows for every row but the last: with three items, rows 0 and 1 satisfy
        // position <= 1 and row 2 hides it.
        if (position <= list.size() - 2) {
            mHolder.view_line.setVisibility(View.VISIBLE);
        } else {
            mHolder.view_line.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list and rebinds all rows, which also moves the hidden divider to the new last
     * row.
     */
    public void refresh(List<String>list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private View view_line;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            tvName = (TextView) view.findViewById(R.id.text_name);
            view_line = (View) view.findViewById(R.id.view_line);
        }
    }
}
