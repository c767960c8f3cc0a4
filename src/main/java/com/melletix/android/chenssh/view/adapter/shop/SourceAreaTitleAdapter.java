/*
 * Shows origin city tabs as a vertical list with one chosen tab marked by its text color and
 * background. The chosen index lives in checkPosition, which changes only through refresh, never
 * on a tap. A tap only reports the tapped index and the current checkPosition to the
 * OnItemClickListener. The caller must call refresh with the new index to move the mark.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnItemClickListener;
import com.melletix.android.chenssh.model.shop.OriginCityInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Origin city tabs down the side. The chosen tab is white with highlight text, the others grey.
 * A tap reports the tapped position and the one chosen before it.
 */
public class SourceAreaTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OriginCityInfo> list;
    private OnItemClickListener onItemClickListener;
    /**
     * 0 marks the first city as chosen until refresh sets another index.
     */
    private int checkPosition = 0;

    public SourceAreaTitleAdapter(Context context, List<OriginCityInfo> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list and the chosen index are replaced together, followed by one redraw.
     */
    public void refresh(List<OriginCityInfo> list, int checkPosition) {
        this.list = list;
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_addr_name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvName.setText(list.get(position).getCityname());
        // Both branches set the text color and the background, so a recycled row does not keep the
        // chosen look.
        if (position == checkPosition) {
            mHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_ff7703));
            mHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            mHolder.tvName.setTextColor(context.getResources().getColor(R.color.textColor_3));
            mHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_f6));
        }
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind, while checkPosition is read from the field at tap
                // time. For example, with tab 0 chosen, tapping tab 2 reports (2, 0), and the mark
                // stays on tab 0 until refresh(list, 2) is called.
                onItemClickListener.onItemClick(view, position, checkPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
