/*
 * Binds cash withdrawal records to rows, reusing the wallet item layout and its view ids for
 * remark, amount and time. Row views are cached in a holder tag when a row is first inflated.
 * refresh passes the list to the base adapter and stores it in the field getView reads, then
 * redraws.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.ShopWithdrawRecordInfo;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawRecordAdapter extends MyBaseAdapter<ShopWithdrawRecordInfo> {

    private List<ShopWithdrawRecordInfo> list;
    private Context context;

    public WithdrawRecordAdapter(List<ShopWithdrawRecordInfo> list, Context context) {
        super(list);
        this.list = list;
        this.context = context;
    }

    @Override
    public void refresh(List<ShopWithdrawRecordInfo> list) {
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // This shares the wallet detail row layout, so changing the ids or structure of
            // item_my_wallet affects both lists.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_wallet, parent, false);
            MyViewHolder viewHolder = new MyViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.text_item_wallet_title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_item_wallet_time);
            viewHolder.money = (TextView) convertView.findViewById(R.id.text_item_wallet_money);
            convertView.setTag(viewHolder);
            AutoUtils.autoSize(convertView);
        }
        MyViewHolder viewHolder = (MyViewHolder) convertView.getTag();

        ShopWithdrawRecordInfo shopWithdrawRecordInfo = list.get(position);

        viewHolder.title.setText(shopWithdrawRecordInfo.getRemark());
        // Every withdrawal amount uses color_de0000, with no check of its sign. The wallet list,
        // by contrast, picks its color from a "+" in the text.
        viewHolder.money.setTextColor(context.getResources().getColor(R.color.color_de0000));
        // The cash string is shown exactly as it comes, with no sign or formatting added.
        viewHolder.money.setText(shopWithdrawRecordInfo.getCash());
        viewHolder.time.setText(shopWithdrawRecordInfo.getTime());
        return convertView;
    }

    class MyViewHolder {
        TextView title, time, money;
    }
}
