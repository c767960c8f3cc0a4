/*
 * Drives a grid of chosen pictures with a trailing add tile, so the user can add up to selectMax
 * images. The LocalMedia list is set from outside, and the adapter counts one extra slot while
 * below the limit; getItemViewType marks that slot as the add tile. Binding first checks storage
 * permission. It then wires the add tile and each picture's delete control to one of two callback
 * interfaces, chosen by the constructor used, passing 0 for add and 1 for delete. Pictures are
 * loaded with Glide according to their media type.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melletix.android.chenssh.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;

    /**
     * Read only in onCreateViewHolder, so setOnItemClickListener must run before holders are
     * created to take effect.
     */
    protected OnItemClickListener mItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Upper bound on pictures; defaults to 9 unless setSelectMax changes it.
     */
    private int selectMax = 9;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    private onAddPicClickListener2 mOnAddPicClickListener2;

    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * A caller-chosen value passed back unchanged in onAddPicClick2, so one listener can tell
     * several grids apart. Only the second constructor sets it.
     */
    private int item;


    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener2 {
        void onAddPicClick2(int type, int position,int item);
    }

    public GridImageAdapter(Context context, onAddPicClickListener2 mOnAddPicClickListener2,int item) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnAddPicClickListener2 = mOnAddPicClickListener2;
        this.item = item;
    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Replaces the list reference without notifying, so callers must notify the adapter afterwards
     * for the grid to redraw.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;

    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add tile while below the limit. With selectMax 9, 3 pictures
        // give 4 items and 9 pictures give 9 items with no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
        return viewHolder;
    }

    /**
     * 判断最后一项是否显示加号图片
     */
    private boolean isShowAddItem(int position) {
        // The add tile is the slot just past the last picture, so with 3 pictures position 3 is
        // the add tile.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * 动态获取存储卡权限
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Without storage write permission, this requests it and leaves the holder unbound; the
        // row is filled on a later bind once permission is granted. mContext has to be an Activity
        // for the cast to succeed.
        int itemViewType = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (itemViewType != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            // The add tile shows the add icon and reports type 0 with its position. Its delete
            // control is made invisible rather than gone, so the tile keeps its layout.
            if (getItemViewType(position) == TYPE_CAMERA) {
                viewHolder.mImg.setImageResource(R.mipmap.add_picture);
                viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 选择照片
                        if (mOnAddPicClickListener != null) {
                            mOnAddPicClickListener.onAddPicClick(0, viewHolder.getAdapterPosition());
                        } else {
                            mOnAddPicClickListener2.onAddPicClick2(0, viewHolder.getAdapterPosition(),item);
                        }

                    }
                });
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
            } else {
                // Picture tiles show the delete control, which reports type 1 with the holder's
                // current adapter position. The first listener gets the call when set; otherwise
                // the second one does.
                viewHolder.ll_del.setVisibility(View.VISIBLE);
                viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnAddPicClickListener != null) {
                            mOnAddPicClickListener.onAddPicClick(1, viewHolder.getAdapterPosition());
                        } else {
                            mOnAddPicClickListener2.onAddPicClick2(1, viewHolder.getAdapterPosition(),item);
                        }

                    }
                });
                LocalMedia media = list.get(position);
                int chooseModel = media.getType();
                String path = media.getPath();
                // Media type 1 loads a center-cropped bitmap with full disk caching and a plain
                // colour placeholder. Type 2 loads a half-size thumbnail first. Any other type
                // leaves the image view unchanged.
                switch (chooseModel) {
                    case 1:
                        Glide.with(mContext).load(path).asBitmap().centerCrop().placeholder(R.color.color_f6)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.mImg);
                        break;
                    case 2:
                        Glide.with(mContext).load(path).thumbnail(0.5f).into(viewHolder.mImg);

                        break;
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }
}
