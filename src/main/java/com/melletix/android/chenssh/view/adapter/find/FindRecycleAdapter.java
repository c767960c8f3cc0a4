/*
 * Shows discover sections in a RecyclerView, where each list entry is either a header or a block.
 * getItemViewType picks the view type from isHeader, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. Under a StaggeredGridLayoutManager, headers take the full
 * width. A block tap passes the block's type and content to the listener given at construction, if
 * there is one.
 */
package com.melletix.android.chenssh.view.adapter.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.FindList;
import com.melletix.android.chenssh.model.FindSection;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Discover grid: a header row (full width) per column, then one cell per block. Tapping a block
 * reports its type and content (a URL or an id, by type).
 */
public class FindRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; any code other than TYPE_HEADER gets the item layout.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private Context context;
    private List<FindSection> list;
    private OnRecycleItemClickListener onRecycleItemClickListener;

    public FindRecycleAdapter(Context context, List<FindSection> list, OnRecycleItemClickListener onRecycleItemClickListener) {
        this.context = context;
        this.list = list;
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // This would throw on a null list, but getItemCount returns 0 then, so RecyclerView never
        // asks for a position.
        return list.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_find_header, parent, false));
        }
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_find_recycle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FindSection section = list.get(position);
        // The holder class decides the branch, and it matches the entry because onCreateViewHolder
        // built it from this entry's type code.
        if (holder instanceof HeaderHolder) {
            // A header spans the whole row of the staggered grid.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // With any other layout manager the params are left unchanged, and the header takes a
            // single cell.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            ((HeaderHolder) holder).title.setText(section.header);
            // Returning here keeps a header from reaching the block code below, where section.t is
            // read.
            return;
        }
        final FindList.BlockBean block = section.t;
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.title.setText(block.getTitle());
        ImageLoadUtil.loadPosts(context, block.getPic(), itemHolder.icon);
        // A new listener is set on every bind, so a recycled cell always reports the block it now
        // shows.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (onRecycleItemClickListener != null) {
                    onRecycleItemClickListener.onClick(block.getType(), block.getContent());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView title;

        HeaderHolder(View view) {
            super(view);
            // Scales the cell's sizes before its child views are looked up.
            AutoUtils.autoSize(view);
            title = (TextView) view.findViewById(R.id.text_item_find_header);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        ItemHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            icon = (ImageView) view.findViewById(R.id.image_item_find_icon);
            title = (TextView) view.findViewById(R.id.text_item_find_title);
        }
    }

    public interface OnRecycleItemClickListener {
        /**
         * type 1 gives a URL as content; 2, 3 and 4 give an id.
         */
        void onClick(int type, String content);
    }
}
