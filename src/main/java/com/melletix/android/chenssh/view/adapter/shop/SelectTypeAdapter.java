/*
 * Shows spec groups, each row a group name above a wrapping layout of clickable labels, one for
 * each child option. The labels for a row are built on its first bind and cached in listTv; later
 * binds move the cached labels into the current holder and restyle them from the selected flags.
 * listTv is appended in bind order but read by position, so entry i matches position i only while
 * positions are first bound in ascending order. Tapping a label rewrites the group's selected
 * flags and reports the group to the listener. refresh swaps the data and empties the cache.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSelectSpecListener;
import com.melletix.android.chenssh.model.shop.SelectTypeInfo;
import com.melletix.android.chenssh.model.shop.TextViewInfo;
import com.melletix.android.chenssh.view.widget.shop.WarpLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SelectTypeInfo.SpecBean> mList;
    /**
     * Cache of the created labels, one TextViewInfo per bound position.
     */
    private List<TextViewInfo> listTv = new ArrayList<TextViewInfo>();
    private OnClickSelectSpecListener onClickSelectSpecListener;

    public SelectTypeAdapter(Context context, List<SelectTypeInfo.SpecBean> data, OnClickSelectSpecListener onClickSelectSpecListener) {
        mContext = context;
        mList = data;
        this.onClickSelectSpecListener = onClickSelectSpecListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycle_select_type_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder)viewHolder;
        holder.tv_type.setText(mList.get(position).getName());

        // Final because the click listeners below capture it and change the selected flags on
        // these model objects directly.
        final List<SelectTypeInfo.SpecBean.ChildrenBean> childrenBeen = mList.get(position).getChildren();
        // Clears the labels left by whatever row this holder showed before.
        holder.warpLinearLayout.removeAllViews();
        // A cached entry exists for this position, so the cached labels are moved into this holder
        // and restyled from the selected flags. The group must have at least as many children as
        // there are cached labels.
        if (listTv.size() - 1 >= position){
            TextViewInfo tv = listTv.get(position);
            for (int i = 0; i < tv.getTvlist().size(); i++) {
                TextView label = tv.getTvlist().get(i).getTextview();
                // A view can have only one parent, and addView throws if the label is still
                // attached to the holder that showed it before.
                if (label.getParent() != null) ((ViewGroup) label.getParent()).removeView(label);
                holder.warpLinearLayout.addView(label);
                // A flag of 0 means unselected; any other value is drawn as selected.
                if (childrenBeen.get(i).getSelected() == 0){//未选中
                    tv.getTvlist().get(i).getTextview().setBackgroundResource(R.drawable.btn_fill_gray);
                    tv.getTvlist().get(i).getTextview().setTextColor(mContext.getResources().getColor(R.color.textColor_3));
                }else {
                    tv.getTvlist().get(i).getTextview().setBackgroundResource(R.drawable.btn_open_group);
                    tv.getTvlist().get(i).getTextview().setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }else {
            // First bind of this position: one label is built for each child and stored for reuse.
            TextViewInfo textViewInfo = new TextViewInfo();
            textViewInfo.setPosition(position);
            List<TextViewInfo.TvlistBean> tvlistBeens = new ArrayList<TextViewInfo.TvlistBean>();
            for (int i = 0; i < childrenBeen.size(); i++) {
                final TextView tv = new TextView(mContext);
                tv.setText(childrenBeen.get(i).getName());

                if (childrenBeen.get(i).getSelected() == 0){//未选中
                    tv.setBackgroundResource(R.drawable.btn_fill_gray);
                    tv.setTextColor(mContext.getResources().getColor(R.color.textColor_3));
                }else {
                    tv.setBackgroundResource(R.drawable.btn_open_group);
                    tv.setTextColor(mContext.getResources().getColor(R.color.white));
                }

                tv.setTextSize(14f);
                // Padding is in raw pixels, while setTextSize(14f) is in scaled pixels.
                tv.setPadding(40, 15, 40, 15);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //改变数据源
                        for (int i = 0; i < childrenBeen.size(); i++) {
                            childrenBeen.get(i).setSelected(0);
                            if (childrenBeen.get(i).getName().equals(tv.getText().toString())) {
                                childrenBeen.get(i).setSelected(1);
                            }
                        }
                        onClickSelectSpecListener.onSpecListener(view, childrenBeen, position);
                    }
                });
                TextViewInfo.TvlistBean tvlistBean = new TextViewInfo.TvlistBean();
                tvlistBean.setTextview(tv);
                tvlistBeens.add(tvlistBean);
                holder.warpLinearLayout.addView(tv);
            }
            textViewInfo.setTvlist(tvlistBeens);
            // Appended at the end, so its index equals position only under the ascending
            // first-bind order noted above.
            listTv.add(textViewInfo);
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        WarpLinearLayout warpLinearLayout;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            tv_type = (TextView)view.findViewById(R.id.tv_type);
            warpLinearLayout = (WarpLinearLayout)view.findViewById(R.id.ll_type);
        }
    }

    /**
     * Replaces the data and rebinds all rows. listTv is cleared, so labels are rebuilt from the
     * new data.
     */
    public void refresh(List<SelectTypeInfo.SpecBean> list) {
        this.mList = list;
        listTv.clear();
        notifyDataSetChanged();
    }
}
