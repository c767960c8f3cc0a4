/*
 * Binds wallet detail entries to rows of the item_my_wallet layout, showing remark, amount and
 * date. Each row's three text views are found once on inflation and kept in a holder stored as the
 * view's tag, so recycled rows skip the lookups. getView reads entries from this class's own list
 * field, which refresh replaces before asking the list to redraw.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.WalletShopInfo;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 钱包明细
 */
public class MyWalletAdapter extends MyBaseAdapter<WalletShopInfo.ListBean> {

    private List<WalletShopInfo.ListBean> list;
    private Context context;

    public MyWalletAdapter(List<WalletShopInfo.ListBean> list, Context context) {
        super(list);
        this.list = list;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_wallet, parent, false);
            MyViewHolder viewHolder = new MyViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.text_item_wallet_title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_item_wallet_time);
            viewHolder.money = (TextView) convertView.findViewById(R.id.text_item_wallet_money);
            convertView.setTag(viewHolder);
            // Scaling runs only when a row is first inflated, so a recycled row is not scaled a
            // second time.
            AutoUtils.autoSize(convertView);
        }
        MyViewHolder viewHolder = (MyViewHolder) convertView.getTag();

        WalletShopInfo.ListBean listBean = list.get(position);

        viewHolder.title.setText(listBean.getRemark());
        // An amount whose text contains "+", such as "+12.00", gets the color_35c033 color, and
        // any other text, such as "-12.00", gets color_de0000. The color is set in both branches
        // because a recycled row still carries the previous row's color.
        if(listBean.getMoney().contains("+")){
            viewHolder.money.setTextColor(context.getResources().getColor(R.color.color_35c033));
        }else{
            viewHolder.money.setTextColor(context.getResources().getColor(R.color.color_de0000));
        }
        viewHolder.money.setText(listBean.getMoney());
        viewHolder.time.setText(listBean.getDate());
        return convertView;
    }

    @Override
    public void refresh(List<WalletShopInfo.ListBean> list) {
        // getView indexes this field, so after the swap each position maps into the new list.
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewHolder {
        TextView title, time, money;
    }
}
