/*
 * Shows place search results as rows of a name and an address. Each tap reports the tapped view
 * and its row index to the listener supplied by the caller, which looks up the result itself.
 * refresh swaps in a new list and rebinds every row.
 */
package com.melletix.android.chenssh.view.adapter.paotui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.PoiSearchResults;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RunnerAddressAdapter extends RecyclerView.Adapter<RunnerAddressAdapter.ViewHolder> {


    private Context mContext;
    private List<PoiSearchResults> list;
    private OnClickSearchListener onClickSearchListener;

    public RunnerAddressAdapter(Context mContext, List<PoiSearchResults> list, OnClickSearchListener onClickSearchListener) {
        this.mContext = mContext;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RunnerAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the item take the RecyclerView's
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_item, parent, false);

        return new RunnerAddressAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_addr_det.setText(list.get(position).getMname());
        holder.tv_addr.setText(list.get(position).getMaddress());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the position captured at bind time; because refresh rebinds all rows, it
                // stays aligned with the current list.
                onClickSearchListener.onItemClick(v, position);

            }
        });

    }

    public void refresh(List<PoiSearchResults> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, including any list passed to refresh.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_addr_det, tv_addr;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);

            tv_addr = (TextView) itemView.findViewById(R.id.tv_addr);
            tv_addr_det = (TextView) itemView.findViewById(R.id.tv_addr_det);
        }
    }
}
