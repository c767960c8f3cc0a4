/*
 * Feeds a ListView from InviteDetail.ListBean entries. It reuses the wallet row layout, filling
 * its title, time and amount fields with the invitee's account, the join time and the income. Row
 * views are cached in a ViewHolder kept as the row's tag.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.InviteDetail;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Invited friends: name, when they joined and what the invitation earned.
 */
public class InviteFriendDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Set once in the constructor with no refresh method, so new data needs a new adapter or a
     * notify on this same list.
     */
    private List<InviteDetail.ListBean> list;

    public InviteFriendDetailAdapter(Context context, List<InviteDetail.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
            // item_my_wallet is shared with the bonus income list, so its title, time and money
            // ids are filled with invitation data here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_wallet, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.text_item_wallet_title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_item_wallet_time);
            viewHolder.money = (TextView) convertView.findViewById(R.id.text_item_wallet_money);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        InviteDetail.ListBean bean = list.get(position);
        viewHolder.title.setText(bean.getUser_account());
        viewHolder.time.setText(bean.getCtime());
        // A plus sign is put before whatever getIncome returns, so an income of 5 shows as +5.
        viewHolder.money.setText("+" + bean.getIncome());
        return convertView;
    }

    class ViewHolder {
        TextView title, time, money;
    }
}
