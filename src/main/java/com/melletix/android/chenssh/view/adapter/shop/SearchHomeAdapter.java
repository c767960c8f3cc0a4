/*
 * Feeds a RecyclerView with search type tabs, each row showing the name of one SearchHomeInfo.
 * Each bind attaches a click listener that hands the tapped view and that entry's id to the
 * OnClickSearchListener given at construction. The list and the listener never change after
 * construction.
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
import com.melletix.android.chenssh.model.SearchHomeInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Search type tabs. Tapping one reports the type id of that tab (1 to 9), not its position.
 */
public class SearchHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SearchHomeInfo> list;
    private OnClickSearchListener onClickSearchListener;

    public SearchHomeAdapter(Context context, List<SearchHomeInfo> list, OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_search_home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is final so that the click listener captures the item bound at this moment. A
        // later bind of the same holder installs a new listener with the new item.
        final SearchHomeInfo info = list.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvName.setText(info.getName());
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry's id is reported, not its position. For example, tapping the third row
                // whose id is 7 reports 7.
                onClickSearchListener.onItemClick(view, info.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no tabs.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            // Row sizing runs once when the holder is created.
            AutoUtils.autoSize(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
