/*
 * Shows product reviews in a RecyclerView. Each review has the reviewer's avatar, name, rating,
 * review type, time, text, the seller's reply, and up to three picture thumbnails with a "more"
 * label. Thumbnails come from getPictures, but taps on them open a full-screen preview built from
 * the separate getPic_urls list, through seeBigImage and the picture library's external preview.
 * Because holders are recycled, onBindViewHolder resets visibility, drawables and click listeners
 * for every case.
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
import com.melletix.android.chenssh.model.shop.AllCommentInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.TimeUtil;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论适配器
 */
public class AllCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<AllCommentInfo.CmtListBean> list;
    private Context context;

    public AllCommentAdapter(Context context, List<AllCommentInfo.CmtListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated with no parent, so the item layout's root layout_* attributes are
        // not applied and RecyclerView uses default layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_evaluate_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder mHolder = (ViewHolder) holder;
        final AllCommentInfo.CmtListBean commentBean = list.get(position);
        ImageLoadUtil.loadPhotos(context, commentBean.getUser_pic(), mHolder.imageHead);
        mHolder.userName.setText(commentBean.getUser_name());
        mHolder.evaluateBar.setRating(commentBean.getGoods_grade());
        mHolder.evaluateType.setText(commentBean.getType());
        // dateline is multiplied by 1000L, which converts seconds to milliseconds for TimeUtil.
        // The long literal keeps the product from overflowing an int. For example, 1,500,000,000 ×
        // 1000 is far above the int range of about 2.1 billion.
        mHolder.evaluateTime.setText(TimeUtil.getDateToString2(commentBean.getDateline() * 1000L));
        mHolder.evaluate.setText(commentBean.getContent());
        mHolder.sellerReplies.setText(commentBean.getReply());
        // Only the exact texts "好评" and "差评" get color_evaluate, and every other type gets
        // textColor_price. The type must not be null, because equals is called on it.
        if (commentBean.getType().equals("好评") || commentBean.getType().equals("差评")){
            mHolder.evaluateType.setTextColor(context.getResources().getColor(R.color.color_evaluate));
        }else {
            mHolder.evaluateType.setTextColor(context.getResources().getColor(R.color.textColor_price));
        }
        // The branches follow the thumbnail count. With 0, the strip and the "more" label are
        // hidden. With 1, image2 and image3 are cleared. With 2, image3 is cleared. With 3 or
        // more, three thumbnails are loaded and the label is shown. The clearing stops a recycled
        // row from showing another review's pictures.
        if (commentBean.getPictures().size() == 0){
            mHolder.relativeImage.setVisibility(View.GONE);
            mHolder.tvMoreImage.setVisibility(View.GONE);
        }else if (commentBean.getPictures().size() == 1){
            mHolder.image2.setImageDrawable(null);
            mHolder.image3.setImageDrawable(null);
            mHolder.relativeImage.setVisibility(View.VISIBLE);
            mHolder.tvMoreImage.setVisibility(View.GONE);
            ImageLoadUtil.loadPhotos(context, (String) commentBean.getPictures().get(0), mHolder.image1);
        }else if (commentBean.getPictures().size() == 2){
            mHolder.image3.setImageDrawable(null);
            mHolder.relativeImage.setVisibility(View.VISIBLE);
            mHolder.tvMoreImage.setVisibility(View.GONE);
            ImageLoadUtil.loadPhotos(context, (String) commentBean.getPictures().get(0), mHolder.image1);
            ImageLoadUtil.loadPhotos(context, (String) commentBean.getPictures().get(1), mHolder.image2);
        }else if (commentBean.getPictures().size() > 2){
            mHolder.relativeImage.setVisibility(View.VISIBLE);
            mHolder.tvMoreImage.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadPhotos(context, (String) commentBean.getPictures().get(0), mHolder.image1);
            ImageLoadUtil.loadPhotos(context, (String) commentBean.getPictures().get(1), mHolder.image2);
            ImageLoadUtil.loadPhotos(context, (String) commentBean.getPictures().get(2), mHolder.image3);
        }
        //如果回复内容为空则隐藏
        if (StrUtil.isEmpty(commentBean.getReply())){
            // The bottom view is set to GONE in both branches, so only the reply block's
            // visibility depends on the reply.
            mHolder.rl_seller_replies.setVisibility(View.GONE);
            mHolder.view_botton.setVisibility(View.GONE);
        }else {
            mHolder.rl_seller_replies.setVisibility(View.VISIBLE);
            mHolder.view_botton.setVisibility(View.GONE);
        }
        // Old listeners are removed first because holders are reused. Without this, a review with
        // fewer URLs would keep tap handlers that open the previous review's pictures.
        mHolder.image1.setOnClickListener(null);
        mHolder.image2.setOnClickListener(null);
        mHolder.rlMoreImage.setOnClickListener(null);
        // The tap targets follow the URL count, not the thumbnail count. With 1 URL, only image1
        // reacts to taps. With 2, image1 and image2 react. With 3 or more, image1, image2 and the
        // "more" area react, and the "more" area opens the third URL. With 0 URLs, nothing reacts
        // to taps.
        if (commentBean.getPic_urls().size() == 1){
            mHolder.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(), (String) commentBean.getPic_urls().get(0));
                }
            });
        }else if (commentBean.getPic_urls().size() == 2){
            mHolder.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(), (String) commentBean.getPic_urls().get(0));
                }
            });
            mHolder.image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(), (String) commentBean.getPic_urls().get(1));
                }
            });
        }else if (commentBean.getPic_urls().size() >= 3){
            mHolder.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(), (String) commentBean.getPic_urls().get(0));
                }
            });
            mHolder.image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(), (String) commentBean.getPic_urls().get(1));
                }
            });
            mHolder.rlMoreImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeBigImage(commentBean.getPic_urls(), (String) commentBean.getPic_urls().get(2));
                }
            });
        }
    }

    /**
     * The list reference is swapped and the whole list is redrawn. An item with a null list then
     * shows zero items.
     */
    public void refresh(List<AllCommentInfo.CmtListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        CircleImageView imageHead;
        RelativeLayout rlMoreImage, rl_seller_replies;
        LinearLayout relativeImage;
        ImageView image1, image2, image3;
        TextView userName, evaluateType, evaluate, sellerReplies, tvMoreImage, evaluateTime;
        RatingBar evaluateBar;
        View view_botton;

        public ViewHolder(View view) {
            super(view);
            // Sizes are scaled once, when the holder is created.
            AutoUtils.autoSize(view);
            imageHead = (CircleImageView) view.findViewById(R.id.image_head_portrait);
            userName = (TextView) view.findViewById(R.id.text_user_name);
            evaluateBar = (RatingBar) view.findViewById(R.id.goods_evaluate_bar);
            evaluateType = (TextView) view.findViewById(R.id.text_evaluate_type);
            evaluateTime = (TextView) view.findViewById(R.id.text_evaluate_time);
            evaluate = (TextView) view.findViewById(R.id.text_evaluate);
            sellerReplies = (TextView) view.findViewById(R.id.text_seller_replies);
            image1 = (ImageView) view.findViewById(R.id.image1);
            image2 = (ImageView) view.findViewById(R.id.image2);
            image3 = (ImageView) view.findViewById(R.id.image3);
            relativeImage = (LinearLayout) view.findViewById(R.id.relative_image);
            rlMoreImage = (RelativeLayout) view.findViewById(R.id.rl_more_image);
            view_botton = view.findViewById(R.id.view_botton2);
            rl_seller_replies = (RelativeLayout) view.findViewById(R.id.rl_seller_replies);
            tvMoreImage = (TextView) view.findViewById(R.id.tv_more_image);
        }
    }

    //跳转到查看大图界面
    private void seeBigImage(List<String> images, String image){

        // The preview starts at 0 unless a match is found. Because the loop does not stop at the
        // first match, the last equal URL wins. For example, for [a, b, a] and a, the position is
        // 2.
        int position = 0;
        List<LocalMedia> picks = new ArrayList<>();
        for (int i=0; i<images.size(); i++){
            if (images.get(i).equals(image)){
                position = i;
            }
            // Every URL is wrapped as a LocalMedia path, so the preview can page through all of
            // the review's pictures, not only the one that was tapped.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(images.get(i));
            picks.add(localMedia);
        }
        // The library opens its full-screen preview at the chosen index, using this adapter's
        // context.
        PictureConfig.getPictureConfig().externalPicturePreview(context, position, picks);
    }
}
