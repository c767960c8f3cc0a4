/*
 * Shows the user's own evaluations in a RecyclerView, one row per MyEvaluationInfo. Each row holds
 * the comment text, the first evaluated goods item, a star rating, a type label and an optional
 * reply. The constructor or refresh supplies the list. onBindViewHolder reads each entry into the
 * views cached by ViewHolder, colours the type label by its value and hides the reply area when
 * there is no reply.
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
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.MyEvaluationInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyEvaluationInfo> list;
    private Context context;

    public MyEvaluationAdapter(Context context, List<MyEvaluationInfo> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_my_evaluation_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Not captured by any listener, so it need not be final.
        MyEvaluationInfo myEvaluationInfo = list.get(position);
        mHolder.textDescribe.setText(myEvaluationInfo.getContent());
        // Only the first goods_info entry is shown. Each evaluation therefore needs at least one
        // goods entry, or get(0) throws.
        ImageLoadUtil.loadPosts(context, myEvaluationInfo.getGoods_info().get(0).getThumb(), mHolder.imageGoods);
        mHolder.textGoodsName.setText(myEvaluationInfo.getGoods_info().get(0).getGoods_name());
        mHolder.textPrice.setText("￥" + myEvaluationInfo.getGoods_info().get(0).getPrice());
        mHolder.textGoodsWeight.setText(myEvaluationInfo.getGoods_info().get(0).getSpec_string());
        // The quantity is prefixed with x, so a num of 3 shows as x3.
        mHolder.textGoodsNum.setText("x" + myEvaluationInfo.getGoods_info().get(0).getNum());
        // The goods grade drives the stars directly. The bar's own step size and star count, set
        // in the layout, decide how it is drawn.
        mHolder.bar.setRating(myEvaluationInfo.getGoods_grade());
        mHolder.textReply.setText(myEvaluationInfo.getReply());
        mHolder.tvCommentType.setText(myEvaluationInfo.getType());
        // Either of the two literal type values gets the color_evaluate colour. Every other value
        // falls to textColor_price. Both branches set a colour because holders are reused.
        if (myEvaluationInfo.getType().equals("好评") || myEvaluationInfo.getType().equals("差评")) {
            mHolder.tvCommentType.setTextColor(context.getResources().getColor(R.color.color_evaluate));
        } else {
            mHolder.tvCommentType.setTextColor(context.getResources().getColor(R.color.textColor_price));
        }
        // The reply text is set above even when empty, but the whole reply area is hidden in that
        // case and shown again otherwise.
        if (StrUtil.isEmpty(myEvaluationInfo.getReply())) {
            mHolder.linearReply.setVisibility(View.GONE);
        } else {
            mHolder.linearReply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * Swaps in the new list reference and redraws every row. No item-level change notices are
     * sent.
     */
    public void refresh(List<MyEvaluationInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textDescribe;
        ImageView imageGoods;
        TextView textGoodsName;
        TextView textPrice;
        TextView textGoodsWeight;
        TextView textGoodsNum;
        RatingBar bar;
        TextView tvCommentType;
        TextView textReply;
        LinearLayout linearReply;

        public ViewHolder(View view) {
            super(view);
            // Rescales the inflated row before its child views are looked up.
            AutoUtils.autoSize(view);
            textDescribe = view.findViewById(R.id.text_describe);
            imageGoods = view.findViewById(R.id.image_goods);
            textGoodsName = view.findViewById(R.id.text_goods_name);
            textPrice = view.findViewById(R.id.text_goods_price);
            textGoodsWeight = view.findViewById(R.id.text_goods_weight);
            textGoodsNum = view.findViewById(R.id.text_goods_number);
            bar = view.findViewById(R.id.goods_evaluate_bar);
            tvCommentType = view.findViewById(R.id.tv_comment_type);
            textReply = view.findViewById(R.id.text_reply);
            linearReply = view.findViewById(R.id.linear_reply);
        }
    }
}
