/*
 * Displays image file paths in a grid and loads each one from disk through Glide, with a default
 * placeholder. The caller sets the list and the full flag through refresh. While full is false the
 * last entry is drawn as the add-photo icon instead of being loaded. Every cell tap, the add cell
 * included, forwards the list entry at that position to the child listener, and the caller can use
 * isAddCell to tell the two cases apart.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Picked photos in a grid. Until the limit is reached (full is false) the last entry is not a
 * photo but the add-photo cell. A tap reports the path and position of the cell.
 */
public class PhotoRecycleAdapter extends RecyclerView.Adapter<PhotoRecycleAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<String> list;
    /**
     * Stays false until the first refresh, so a list given only through the constructor shows its
     * last entry as the add cell.
     */
    private boolean full;
    private OnItemChildClickListener onItemChildClickListener;

    public PhotoRecycleAdapter(Context context, ArrayList<String> list, OnItemChildClickListener onItemChildClickListener) {
        this.context = context;
        this.list = list;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void refresh(ArrayList<String> list, boolean full) {
        this.list = list;
        this.full = full;
        notifyDataSetChanged();
    }

    /**
     * Whether the cell at position is the add-photo cell rather than a photo.
     */
    public boolean isAddCell(int position) {
        // With three entries and full false, position 2 is the add cell; with full true no
        // position is. An empty list has no add cell, because position would have to be -1.
        return !full && position == getItemCount() - 1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_posts_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (isAddCell(position)) {
            holder.picture.setImageResource(R.mipmap.add_picture);
        } else {
            // Entries are opened as local file paths, not as URLs.
            Glide.with(context).load(new File(list.get(position))).placeholder(R.mipmap.default_posts).into(holder.picture);
        }
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at tap time using the bound position, so the add cell reports
                // whatever string sits last in the list.
                onItemChildClickListener.onClick(v, list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            picture = (ImageView) itemView.findViewById(R.id.image_item_posts_picture);
        }
    }
}
