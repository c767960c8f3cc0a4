/*
 * Shows a post's pictures in a RecyclerView grid and opens a full-size preview when one is tapped.
 * It keeps two parallel path lists: thumbnails are what each cell loads and how many cells there
 * are, while the full-size paths feed the preview. Index i in both lists must refer to the same
 * picture, because a tapped thumbnail position becomes the preview's starting index. Cell size is
 * chosen per bind from how many pictures there are, so one picture fills the width and larger sets
 * shrink to fixed scaled boxes. refresh swaps both lists together and redraws every cell.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class LifeShowPictureAdapter extends RecyclerView.Adapter<LifeShowPictureAdapter.MyViewHolder> {

    private Context context;
    /**
     * Thumbnail paths; their count is the item count and decides the cell size.
     */
    private ArrayList<String> thumbPics;
    /**
     * Full-size paths, read only when a cell is tapped.
     */
    private ArrayList<String> list;//大图数据

    private DisplayMetrics metric;

    public LifeShowPictureAdapter(Context context, ArrayList<String> list, ArrayList<String> thumbPics) {
        this.context = context;
        this.thumbPics = thumbPics;
        this.list = list;
    }

    /**
     * Both lists are replaced at once so their indexes stay paired, then every cell is rebound.
     */
    public void refresh(ArrayList<String> list,ArrayList<String> thumbPics){
        this.list = list;
        this.thumbPics = thumbPics;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder=new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_posts_picture,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        metric = new DisplayMetrics();
        // Worked sizes: 1 thumbnail gives full width and height from the image; 2 thumbnails, or 4
        // full-size paths, give a 325 by 200 scaled box; 3 thumbnails give 200 by 200.
        if(thumbPics.size()==1){
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else if (thumbPics.size()==2||list.size()==4){
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.width = AutoUtils.getPercentWidthSize(325);
            layoutParams.height = AutoUtils.getPercentHeightSize(200);
        }else {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.width = AutoUtils.getPercentWidthSize(200);
            layoutParams.height = AutoUtils.getPercentHeightSize(200);
        }
        // The changed params are set back on the view so the new size takes effect.
        holder.imageView.setLayoutParams(layoutParams);

        ImageLoadUtil.loadPosts(context, thumbPics.get(position), holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every full-size path becomes a LocalMedia, so the preview can page through the
                // whole set and starts at the tapped position.
                List<LocalMedia> localMedias = new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    LocalMedia localMedia=new LocalMedia();
                    localMedia.setPath(list.get(i));
                    localMedias.add(localMedia);
                }
                PictureConfig.getPictureConfig().externalPicturePreview(context, position, localMedias);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null thumbnail list counts as empty, so no cells are bound.
        return thumbPics==null?0:thumbPics.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;

        public MyViewHolder( View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.image_item_posts_picture);
        }
    }

}
