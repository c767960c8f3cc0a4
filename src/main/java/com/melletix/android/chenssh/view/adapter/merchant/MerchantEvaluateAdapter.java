/*
 * Turns a merchant's reviews into list rows holding an avatar, account name, star rating, time,
 * text and a strip of three picture slots. Rows are inflated once and their views cached in a
 * ViewHolder tag. Every bind resets every field and every visibility, so a recycled row shows
 * nothing left over from an earlier review. Star values come from MerchantAdapter.parseMark, so
 * unreadable marks show no stars. refresh updates the parent adapter's list and the local list
 * that getView reads.
 */
package com.melletix.android.chenssh.view.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MerchantEvaluate;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Reviews of a merchant: reviewer, stars, time, text and up to three pictures (the row of
 * pictures is hidden when the review has none).
 */
public class MerchantEvaluateAdapter extends MyBaseAdapter<MerchantEvaluate.Evaluate> {

    private Context context;
    /**
     * The list getView reads; the constructor and refresh keep it equal to the list handed to the
     * parent.
     */
    private List<MerchantEvaluate.Evaluate> list;

    public MerchantEvaluateAdapter(Context context, List<MerchantEvaluate.Evaluate> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<MerchantEvaluate.Evaluate> list) {
        // The local list must change too, or getView would keep drawing the old reviews.
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_merchant_evaluate, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.icon = (CircleImageView) convertView.findViewById(R.id.image_item_evaluate_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.text_item_evaluate_name);
            viewHolder.star = (RatingBar) convertView.findViewById(R.id.rating_item_evaluate);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_item_evaluate_time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.text_item_evaluate_content);
            viewHolder.pictures = (LinearLayout) convertView.findViewById(R.id.ll_item_evaluate_picture);
            // The three image views are stored in on-screen order so the bind loop can pair
            // picture i with slot i.
            viewHolder.images = new ImageView[]{
                    (ImageView) convertView.findViewById(R.id.image_item_evaluate_one),
                    (ImageView) convertView.findViewById(R.id.image_item_evaluate_two),
                    (ImageView) convertView.findViewById(R.id.image_item_evaluate_three)};
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        MerchantEvaluate.Evaluate evaluate = list.get(position);
        // The reviewer's avatar goes through loadIcon, while the review pictures below go through
        // loadPosts.
        ImageLoadUtil.loadIcon(context, evaluate.getTx_pic(), viewHolder.icon);
        viewHolder.name.setText(evaluate.getUser_account());
        viewHolder.star.setRating(MerchantAdapter.parseMark(evaluate.getMark()));
        viewHolder.time.setText(evaluate.getCtime());
        viewHolder.content.setText(evaluate.getContent());
        List<String> pictures = evaluate.getPictures();
        // A null or empty picture list hides the whole strip with GONE, so it takes no height.
        if (pictures == null || pictures.size() == 0) {
            viewHolder.pictures.setVisibility(View.GONE);
        } else {
            // Visibility is set on every bind because a recycled row may come from a review whose
            // strip was hidden.
            viewHolder.pictures.setVisibility(View.VISIBLE);
            // The loop runs over the three slots, not over the pictures, so a review with five
            // pictures shows only its first three.
            for (int i = 0; i < viewHolder.images.length; i++) {
                if (i < pictures.size()) {
                    viewHolder.images[i].setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadPosts(context, pictures.get(i), viewHolder.images[i]);
                } else {
                    // INVISIBLE keeps the slot's space, so the shown pictures stay in place. For
                    // example, two pictures fill slots one and two and leave slot three blank.
                    viewHolder.images[i].setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        CircleImageView icon;
        RatingBar star;
        TextView name, time, content;
        LinearLayout pictures;
        ImageView[] images;
    }
}
