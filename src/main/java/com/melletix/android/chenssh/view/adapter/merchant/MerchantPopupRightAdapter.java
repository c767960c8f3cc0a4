/*
 * Feeds the right list of the same category popup, using the same row layout as the left list,
 * with one row per sub-category. The caller swaps in a category's sub-list through refresh, which
 * also clears the choice, and then marks a row through setChoosePosition. Only the text color
 * shows the choice; the row background is left as the layout sets it.
 */
package com.melletix.android.chenssh.view.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MerchantClassify;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Right list of the category popup: the sub-categories of the chosen category, the chosen one in
 * green. It starts empty until refresh gives it a list.
 */
public class MerchantPopupRightAdapter extends BaseAdapter {

    private Context context;
    private List<MerchantClassify.FindBean> list;
    /**
     * -1 matches no position, so no row is green until setChoosePosition is called.
     */
    private int choosePosition = -1;

    public MerchantPopupRightAdapter(Context context, List<MerchantClassify.FindBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows another sub-list; no row of it is chosen yet.
     */
    public void refresh(List<MerchantClassify.FindBean> list) {
        this.list = list;
        // The choice is reset so that, for example, position 2 chosen in one sub-list is not shown
        // as chosen in the next one.
        this.choosePosition = -1;
        notifyDataSetChanged();
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, which lets the popup show an empty right side.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_merchant_popup, parent, false);
            convertView.setTag(convertView.findViewById(R.id.text_item_merchant_popup));
            AutoUtils.auto(convertView);
        }
        TextView name = (TextView) convertView.getTag();
        name.setText(list.get(position).getCat_name());
        // The color is set on every bind so a recycled row loses the green it had at the chosen
        // position.
        name.setTextColor(context.getResources().getColor(position == choosePosition ? R.color.green : R.color.textColor_3));
        return convertView;
    }
}
