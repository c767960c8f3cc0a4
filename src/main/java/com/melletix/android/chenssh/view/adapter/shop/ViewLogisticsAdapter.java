/*
 * Lists logistics tracking entries in order, each row showing a time and a status text. The first
 * row is styled as the current step, with the logistics_ok icon, an accent text colour, a hidden
 * top line and a price-coloured bottom line. Every other row uses the logistics_no icon, grey
 * colours and a visible top line.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.ViewLogisticsInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 查看物流信息
 */

public class ViewLogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ViewLogisticsInfo.ResultBean.ListBean> list;

    private Context context;

    public ViewLogisticsAdapter(Context context, List<ViewLogisticsInfo.ResultBean.ListBean> list){
        this.list=list;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_view_logistics_item,null,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder=(ViewHolder)holder;
        ViewLogisticsInfo.ResultBean.ListBean listBean=list.get(position);

        // Each branch sets every styled view, so a recycled holder never keeps the first row's
        // look.
        if(position==0){
            mHolder.imageIcon.setImageResource(R.mipmap.logistics_ok);
            mHolder.textDescribe.setTextColor(context.getResources().getColor(R.color.color_ff9a44));
            // The top connector is hidden on the first row, so the timeline starts at that icon.
            mHolder.viewHead.setVisibility(View.GONE);
            mHolder.viewBotton.setBackgroundResource(R.color.textColor_price);
        } else {
            mHolder.viewHead.setVisibility(View.VISIBLE);
            mHolder.imageIcon.setImageResource(R.mipmap.logistics_no);
            mHolder.textDescribe.setTextColor(context.getResources().getColor(R.color.textColor_3));
            mHolder.viewBotton.setBackgroundResource(R.color.textColor_9);
        }

        mHolder.textTime.setText(listBean.getTime());
        // Removes literal "&nbsp;" entities from the status text, so "A&nbsp;B" shows as "AB".
        mHolder.textDescribe.setText(listBean.getStatus().replaceAll("&nbsp;",""));
    }

    @Override
    public int getItemCount() {
        // May be null; getItemCount then reports no rows.
        return list==null?0:list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView textDescribe,textTime;
        ImageView imageIcon;
        View viewHead,viewBotton;
        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            textDescribe=(TextView)view.findViewById(R.id.text_describe);
            textTime=(TextView)view.findViewById(R.id.text_time);
            imageIcon=(ImageView)view.findViewById(R.id.image_state);
            viewHead=(View)view.findViewById(R.id.view_head);
            viewBotton=(View)view.findViewById(R.id.view_botton);
        }
    }
}
