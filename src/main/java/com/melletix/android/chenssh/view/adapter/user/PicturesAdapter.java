/*
 * Supplies a RecyclerView with one ImageView per photo URL, loading each through
 * ImageLoadUtil.loadPhotos. Each bind also wires a tap that reports the URL and its adapter
 * position to the listener given at construction. refresh swaps the URL list and rebinds every
 * item.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * The user's photos in a grid. A tap reports the photo URL and its position.
 */
public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<String> list;
    private OnItemChildClickListener onItemChildClickListener;

    public PicturesAdapter(Context context, ArrayList<String> list, OnItemChildClickListener onItemChildClickListener) {
        this.context = context;
        this.list = list;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void refresh(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_posts_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ImageLoadUtil.loadPhotos(context, list.get(position), holder.picture);
        // The listener is replaced on each bind, so a recycled holder reports the photo it
        // currently shows.
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL string goes in the id slot, so tapping the third photo sends its URL and
                // 2.
                onItemChildClickListener.onClick(v, list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        MyViewHolder(View itemView) {
            super(itemView);
            // Scaling happens once per holder, at creation, not on every bind.
            AutoUtils.autoSize(itemView);
            picture = (ImageView) itemView.findViewById(R.id.image_item_posts_picture);
        }
    }
}
