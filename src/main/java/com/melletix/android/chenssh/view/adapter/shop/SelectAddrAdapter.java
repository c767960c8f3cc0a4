/*
 * Shows the address choice made so far as a row of text slots, one string per slot. The caller
 * rebuilds the whole list and passes it to refresh after each step, and every slot is redrawn from
 * it. Each bind attaches a click listener that reports the slot's position and text to the
 * OnClickCityListener given at construction.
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
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The chosen province, city and area as a row of slots. An empty slot is hidden and the slot still
 * to choose ("请选择") is drawn in the highlight color. Tapping a slot reports its position.
 */
public class SelectAddrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> list;
    private OnClickCityListener mOnClickCityListener;

    public SelectAddrAdapter(Context context, List<String> list, OnClickCityListener onClickCityListener) {
        this.context = context;
        this.list = list;
        this.mOnClickCityListener = onClickCityListener;
    }

    /**
     * The list reference is replaced, and all slots are redrawn from the new one.
     */
    public void refresh(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_addr_name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        final String name = list.get(position);
        mHolder.tvName.setText(name);
        // Visibility is set both ways on every bind, so a recycled slot hidden for an empty name
        // shows again for a real one. For example, with a province, "请选择" and "", only the first
        // two slots show text.
        mHolder.tvName.setVisibility(name == null || name.length() == 0 ? View.GONE : View.VISIBLE);
        // equals is called on the literal, so a null name goes to the else branch without failing.
        if ("请选择".equals(name)) {
            mHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_ff7703));
        } else {
            mHolder.tvName.setTextColor(context.getResources().getColor(R.color.textColor_3));
        }
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position and name are captured at bind time, and the last two arguments are
                // always 0 and "".
                mOnClickCityListener.onItemCityClick(view, position, name, 0, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no slots.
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
}
