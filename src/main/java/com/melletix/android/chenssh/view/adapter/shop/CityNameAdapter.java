/*
 * Shows city names in a RecyclerView. A row is colored orange when its CityInfo is checked or its
 * name equals the address string addr, and grey otherwise. Each row click hands the row's index,
 * name, type and postcode to the OnClickCityListener given at construction. refresh swaps in a new
 * list and address and rebinds every row.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickCityListener;
import com.melletix.android.chenssh.model.shop.CityInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CityNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CityInfo> list;
    private Context context;
    private String addr;
    private OnClickCityListener mOnClickCityListener = null;

    public CityNameAdapter(Context context, List<CityInfo> list, OnClickCityListener onClickCityListener, String addr) {
        this.mOnClickCityListener = onClickCityListener;
        this.list = list;
        this.context = context;
        this.addr = addr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_addr_name_item, null, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvName.setText(list.get(position).getName());
        View view = mHolder.itemView;
        // A name match sets the check flag on the CityInfo itself, so the row keeps its highlight
        // on later binds even after refresh changes addr; nothing in this adapter clears the flag.
        if (addr.equals(list.get(position).getName())) {
            list.get(position).setCheck(true);
        }
        if (list.get(position).isCheck()) {
            mHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_ff7703));
        } else {
            mHolder.tvName.setTextColor(context.getResources().getColor(R.color.textColor_3));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name, type and postcode are read from the list when the click happens, using the
                // position captured at bind, and every refresh triggers a rebind that captures
                // fresh positions.
                mOnClickCityListener.onItemCityClick(view, position, list.get(position).getName(), list.get(position).getType(), list.get(position).getPostcode());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Replaces the data and the address together, then rebinds all rows so the name match is
     * checked again against the new addr.
     */
    public void refresh(List<CityInfo> list, String addr) {
        this.list = list;
        this.addr = addr;
        notifyDataSetChanged();
    }
}
