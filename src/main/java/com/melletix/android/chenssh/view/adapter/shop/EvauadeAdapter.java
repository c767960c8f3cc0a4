/*
 * Binds product review entries to RecyclerView rows, each showing the reviewer's avatar, name,
 * rating, type label, date, text, seller reply and up to three review photos. onCreateViewHolder
 * inflates a row and the inner ViewHolder looks up its views once; onBindViewHolder then fills
 * them from one CommentBean in the list given at construction. Because holders are recycled, each
 * bind sets visibility, image slots and click listeners for every photo count it handles. Tapping
 * a photo calls seeBigImage, which turns the comment's whole URL list into LocalMedia entries and
 * opens the picture library's external preview at the tapped photo.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.GoodsDetailsInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EvauadeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from the caller; getItemCount treats a null list as empty.
     */
    private List<GoodsDetailsInfo.CmtBean.CommentBean> list;
    private Context context;

    public EvauadeAdapter(Context context, List<GoodsDetailsInfo.CmtBean.CommentBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_evaluate_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        GoodsDetailsInfo.CmtBean.CommentBean commentBean = list.get(position);
        ImageLoadUtil.loadPhotos(context,commentBean.getUser_pic(),mHolder.imageHead);
        mHolder.userName.setText(commentBean.getUser_name());
        mHolder.evaluateBar.setRating(commentBean.getGoods_grade());
        mHolder.evaluateType.setText(commentBean.getType());
        // The label colour follows the type text: the two listed labels get the evaluate colour
        // and any other label gets the price colour. A null type would throw here because equals
        // is called on it.
        if(commentBean.getType().equals("好评")||commentBean.getType().equals("差评")){
            mHolder.evaluateType.setTextColor(context.getResources().getColor(R.color.color_evaluate));
        }else {
            mHolder.evaluateType.setTextColor(context.getResources().getColor(R.color.textColor_price));
        }
        mHolder.evaluateTime.setText(commentBean.getDate());
        mHolder.evaluate.setText(commentBean.getContent());
        mHolder.sellerReplies.setText(commentBean.getReply());
        // The bottom divider shows under every row but the last, so with 4 comments rows 0 to 2
        // show it and row 3 hides it.
        if(position<list.size()-1){
            mHolder.view_botton.setVisibility(View.VISIBLE);
        }else {
            mHolder.view_botton.setVisibility(View.GONE);
        }

        // With no photos the photo area is hidden. With one or two, the unused slots are cleared
        // so a recycled row does not keep an earlier comment's pictures. With more than two, the
        // first three are loaded and the more-image label is shown.
        if(commentBean.getPic_urls().size()==0){
            mHolder.relativeImage.setVisibility(View.GONE);
            mHolder.tvMoreImage.setVisibility(View.GONE);
        }else if(commentBean.getPic_urls().size()==1){
            mHolder.relativeImage.setVisibility(View.VISIBLE);
            mHolder.tvMoreImage.setVisibility(View.GONE);
            ImageLoadUtil.loadPhotos(context,commentBean.getPic_urls().get(0),mHolder.image1);
            mHolder.image2.setImageDrawable(null);
            mHolder.image3.setImageDrawable(null);
        }else if(commentBean.getPic_urls().size()==2){
            mHolder.relativeImage.setVisibility(View.VISIBLE);
            mHolder.tvMoreImage.setVisibility(View.GONE);
            ImageLoadUtil.loadPhotos(context,commentBean.getPic_urls().get(0),mHolder.image1);
            ImageLoadUtil.loadPhotos(context,commentBean.getPic_urls().get(1),mHolder.image2);
            mHolder.image3.setImageDrawable(null);
        }else if(commentBean.getPic_urls().size()>2){
            mHolder.relativeImage.setVisibility(View.VISIBLE);
            mHolder.tvMoreImage.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadPhotos(context,commentBean.getPic_urls().get(0),mHolder.image1);
            ImageLoadUtil.loadPhotos(context,commentBean.getPic_urls().get(1),mHolder.image2);
            ImageLoadUtil.loadPhotos(context,commentBean.getPic_urls().get(2),mHolder.image3);
        }

        // The reply block is hidden when the reply is empty, although its text was set above in
        // either case.
        if(StrUtil.isEmpty(commentBean.getReply())){
            mHolder.rl_seller_replies.setVisibility(View.GONE);
        }else {
            mHolder.rl_seller_replies.setVisibility(View.VISIBLE);
        }

        // Listeners are rebound for each photo count. For three or more, the third photo opens
        // through the more-image container, not image3, and previews index 2. With no photos, no
        // listener is changed.
        if(commentBean.getPic_urls().size()==1){
            mHolder.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(),commentBean.getPic_urls().get(0));
                }
            });
            mHolder.image2.setOnClickListener(null);
            mHolder.rlMoreImage.setOnClickListener(null);
        }else if(commentBean.getPic_urls().size()==2){
            mHolder.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(),commentBean.getPic_urls().get(0));
                }
            });
            mHolder.image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(),commentBean.getPic_urls().get(1));
                }
            });
            mHolder.rlMoreImage.setOnClickListener(null);
        }else if(commentBean.getPic_urls().size()>=3){
            mHolder.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(),commentBean.getPic_urls().get(0));
                }
            });
            mHolder.image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(),commentBean.getPic_urls().get(1));
                }
            });
            mHolder.rlMoreImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(),commentBean.getPic_urls().get(2));
                }
            });
        }

    }

    /**
     * Holds the row's views, found once at creation. AutoUtils.autoSize scales the inflated row
     * before the lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageHead;
        TextView userName;
        RatingBar evaluateBar;
        TextView evaluateType;
        TextView evaluateTime;
        TextView evaluate;
        TextView sellerReplies;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        LinearLayout relativeImage;
        RelativeLayout rlMoreImage;
        TextView tvMoreImage;
        RelativeLayout rl_seller_replies;
        View view_botton;
        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            imageHead = view.findViewById(R.id.image_head_portrait);
            userName = view.findViewById(R.id.text_user_name);
            evaluateBar = view.findViewById(R.id.goods_evaluate_bar);
            evaluateType = view.findViewById(R.id.text_evaluate_type);
            evaluateTime = view.findViewById(R.id.text_evaluate_time);
            evaluate = view.findViewById(R.id.text_evaluate);
            sellerReplies = view.findViewById(R.id.text_seller_replies);
            image1 = view.findViewById(R.id.image1);
            image2 = view.findViewById(R.id.image2);
            image3 = view.findViewById(R.id.image3);
            relativeImage = view.findViewById(R.id.relative_image);
            rlMoreImage = view.findViewById(R.id.rl_more_image);
            tvMoreImage = view.findViewById(R.id.tv_more_image);
            rl_seller_replies = view.findViewById(R.id.rl_seller_replies);
            view_botton = view.findViewById(R.id.view_botton);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    // 查看大图
    private void seeBigImage(List<String> pic_urls ,String pic) {
        int selectPosition = 0;
        List<LocalMedia>     picts = new ArrayList<>();
        for (int i = 0; i < pic_urls.size(); i++) {
            if (pic_urls.get(i).equals(pic)) {
                selectPosition = i;
            }
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(pic_urls.get(i));
            picts.add(localMedia);
        }
        PictureConfig.getPictureConfig().externalPicturePreview(context, selectPosition, picts);
    }
}
