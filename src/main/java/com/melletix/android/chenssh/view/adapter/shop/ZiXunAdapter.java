/*
 * Shows news search results as a RecyclerView list, one row per item of the list handed in at
 * construction. A header block appears only above the first row and a "more" block only below the
 * last. Tapping a row opens NewsDetailTwoActivity with that item's data. Tapping the "more" block
 * is handed back to the OnClickSearchListener supplied by the caller. The adapter never changes
 * the list; it only reads it while binding.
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
import com.melletix.android.chenssh.view.activity.news.NewsDetailTwoActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Desc：搜索资讯 adapter
 */
public class ZiXunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<SearchResultInfo.ListBean.ZixunBean> list;
    /**
     * Receives taps on the "more" block of the last row.
     */
    private OnClickSearchListener onClickSearchListener;

    public ZiXunAdapter(Context context,List<SearchResultInfo.ListBean.ZixunBean> list,OnClickSearchListener onClickSearchListener){
        this.context=context;
        this.list=list;
        this.onClickSearchListener=onClickSearchListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zixun_item,null,false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder.
        ViewHolder mHolder=(ViewHolder)holder;
        final SearchResultInfo.ListBean.ZixunBean ziXunInfo = list.get(position);
        // Html.fromHtml renders any markup in the title for display, while the click handler below
        // puts the raw title string into the intent.
        mHolder.title.setText(Html.fromHtml(ziXunInfo.getTitle()));
        ImageLoadUtil.loadPosts(context,ziXunInfo.getThumb(),mHolder.imageView);
        mHolder.time.setText(ziXunInfo.getCtime());
        mHolder.see.setText(ziXunInfo.getView());

        // Rows are recycled, so the header must be hidden again on every other position, not only
        // shown on the first.
        if (position==0) {
            mHolder.relative_title.setVisibility(View.VISIBLE);
        }else {
            mHolder.relative_title.setVisibility(View.GONE);
        }

        // A one-item list has position 0 as its last position too, so that single row shows both
        // the header and the "more" block.
        if (position==list.size()-1){
            mHolder.relative_more.setVisibility(View.VISIBLE);
        }else{
            mHolder.relative_more.setVisibility(View.GONE);
        }

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailTwoActivity.class);
                intent.putExtra("id",ziXunInfo.getId());
                // Every row of this adapter sends the same fixed "sid" value of "2".
                intent.putExtra("sid","2");
                intent.putExtra("title",ziXunInfo.getTitle());
                intent.putExtra("time",ziXunInfo.getCtime());
                context.startActivity(intent);
            }
        });

        mHolder.relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument 1 is passed on every tap; what it selects is up to the listener.
                onClickSearchListener.onItemClick(v,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return list==null?0:list.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView imageView;
        private TextView time;
        private TextView see;
        private RelativeLayout relative_title;
        private RelativeLayout relative_more;

        public ViewHolder(View view) {
            super(view);
            // AutoUtils scales the inflated layout's sizes before the child views are looked up.
            AutoUtils.autoSize(view);
            title=(TextView)view.findViewById(R.id.title);
            imageView=(ImageView)view.findViewById(R.id.iv_pic);
            time=(TextView)view.findViewById(R.id.time);
            see=(TextView)view.findViewById(R.id.see);

            relative_title = (RelativeLayout)view.findViewById(R.id.relative_title);
            relative_more = (RelativeLayout)view.findViewById(R.id.relative_more);
        }
    }
}
