/*
 * Adapts one search result holding nine category lists. The item count is the sum of all nine list
 * sizes, and getItemViewType gives 0 for positions within bendi, 1 within fuli and the default
 * type after that. Every row inflates the same layout, and binding sets nothing on it.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.SearchResultInfo;
import com.zhy.autolayout.utils.AutoUtils;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private SearchResultInfo.ListBean listBean;

    public SearchResultAdapter(Context context, SearchResultInfo.ListBean listBean) {
        this.listBean = listBean;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {

        // Example with bendi of size 3 and fuli of size 2: positions 0 to 2 give 0, positions 3
        // and 4 give 1, and position 5 or later falls through to the superclass, which returns 0.
        if (position <= listBean.getBendi().size() - 1) {
            return 0;
        } else if (listBean.getBendi().size() - 1 < position
                && position <= listBean.getBendi().size() + listBean.getFuli().size() - 1) {
            return 1;
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zixun_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // A null listBean gives an empty list; otherwise all nine getters must return non-null
        // lists, or this sum throws.
        return listBean == null ? 0
                :
                listBean.getBendi().size() +
                        listBean.getFuli().size() +
                        listBean.getHouse().size() +
                        listBean.getMarket().size() +
                        listBean.getShop().size() +
                        listBean.getShopstore().size() +
                        listBean.getSubject().size() +
                        listBean.getZhaopin().size() +
                        listBean.getZixun().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
        }
    }

}
