/*
 * Lists FuliBean search results in rows that show a title parsed from HTML, a thumbnail, a time
 * and a status message. The first row also shows a section title and the last row a "more" footer,
 * so the list renders as one block inside a larger search page. Tapping a row opens FoodActivity
 * with the entry's URL. Tapping the footer reports to the OnClickSearchListener given at
 * construction, with the code 3.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.shop.SearchResultInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FuLiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SearchResultInfo.ListBean.FuliBean> list;
    private OnClickSearchListener onClickSearchListener;

    public FuLiAdapter(Context context, List<SearchResultInfo.ListBean.FuliBean> list,OnClickSearchListener onClickSearchListener) {
        this.context = context;
        this.list = list;
        this.onClickSearchListener = onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fuli_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder) mHolder;
        SearchResultInfo.ListBean.FuliBean fuLiInfo = list.get(position);
        // Html.fromHtml turns any markup in the title into styled text instead of showing the
        // tags.
        holder.title.setText(Html.fromHtml(fuLiInfo.getTitle()));
        ImageLoadUtil.loadPosts(context, fuLiInfo.getThumb(), holder.imageView);
        holder.time.setText(fuLiInfo.getCtime());
        // A message containing the listed marker text is shown in the ff3858 colour and any other
        // message in green; contains throws if the message is null.
        if (fuLiInfo.getMsg().contains("结束")) {
            holder.type.setTextColor(context.getResources().getColor(R.color.color_ff3858));
        } else {
            holder.type.setTextColor(context.getResources().getColor(R.color.green));
        }
        holder.type.setText(fuLiInfo.getMsg());
        // The header shows only on row 0 and the footer only on the last row, so a one-item list
        // shows both on the same row. Each branch also resets the opposite case for recycled
        // holders.
        if(position==0){
            holder.relative_title.setVisibility(View.VISIBLE);
        }else {
            holder.relative_title.setVisibility(View.GONE);
        }
        if(position==list.size()-1){
            holder.relative_more.setVisibility(View.VISIBLE);
        }else {
            holder.relative_more.setVisibility(View.GONE);
            }
        // A new listener is created on each bind so it captures this row's entry; the URL goes in
        // the "url" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FoodActivity.class);
                intent.putExtra("url", fuLiInfo.getUrl());
                context.startActivity(intent);
            }
        });
        holder.relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3 is the value this list passes to the search listener to identify itself. That
                // listener must be non-null at this point.
                onClickSearchListener.onItemClick(v,3);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView imageView;
        private TextView time;
        private TextView type;
        private RelativeLayout relative_title;
        private RelativeLayout relative_more;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            title = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.iv_pic);
            time = itemView.findViewById(R.id.time);
            type = itemView.findViewById(R.id.type);
            relative_title = view.findViewById(R.id.relative_title);
            relative_more = view.findViewById(R.id.relative_more);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
