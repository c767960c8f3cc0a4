/*
 * Shows search keywords as tappable chips in a RecyclerView. Each chip gets one of two background
 * colours at random when it is bound. A click is passed to the OnItemChildClickListener supplied
 * by the caller, together with the item position. refresh swaps the list reference and redraws
 * everything. This adapter has no base class of its own.
 */
package com.melletix.android.chenssh.view.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.SearchKeyWord;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Random;

/**
 * 搜索关键字适配器
 */
public class SearchKeyWordRecycleAdapter extends RecyclerView.Adapter<SearchKeyWordRecycleAdapter.MyViewHolder> {

    private Context context;
    private List<SearchKeyWord> list;
    private OnItemChildClickListener onItemChildClickListener;
    public SearchKeyWordRecycleAdapter(Context context, List<SearchKeyWord> list,
                                       OnItemChildClickListener onItemChildClickListener) {
        this.context = context;
        this.list = list;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_key_word, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //随机显示两种颜色背景
        int i = new Random().nextInt(2);
        // The colour is picked again on every bind, so a keyword's colour can change when it
        // scrolls back into view or after refresh.
        if (i == 0){
            holder.keyword.setBackgroundResource(R.drawable.blue_solid_2);
        }else {
            holder.keyword.setBackgroundResource(R.drawable.pink_solid_3);
        }
        holder.keyword.setText(list.get(position).getWord());
        // The listener captures the position as it was at bind time and sends an empty string as
        // the second argument. The caller must therefore look the keyword up by position.
        holder.keyword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //点击的关键字
                onItemChildClickListener.onClick(view, "", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero items rather than throwing an exception.
        return list == null ? 0 : list.size();
    }

    /**
     * The list reference is replaced rather than copied, so later changes by the caller to this
     * list show up on the next redraw.
     */
    public void refresh(List<SearchKeyWord> list){
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView keyword;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Sizes are scaled once, when the holder is created. Binding does not scale them
            // again.
            AutoUtils.autoSize(itemView);
            keyword = (TextView) itemView.findViewById(R.id.text_search_key_word);
        }
    }
}
