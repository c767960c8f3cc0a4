/*
 * Turns a list of merchants into list rows that show a picture, name, star rating, per-head price,
 * address and distance. Each row is inflated once, and its child views are cached in a ViewHolder
 * kept as the row's tag. Every getView call rebinds all six fields from the merchant at that
 * position, so a recycled row never shows another merchant's data. The list goes to the parent
 * adapter and is also kept in a local field that getView reads, and refresh updates both.
 * parseMark turns text marks into star values and is also used by MerchantEvaluateAdapter.
 */
package com.melletix.android.chenssh.view.adapter.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.Merchant;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Merchant rows: picture, name, star mark, price per head, address and distance.
 */
public class MerchantAdapter extends MyBaseAdapter<Merchant> {

    private Context context;
    /**
     * This is the list getView reads. It is set from the same argument that goes to the parent
     * constructor and to super.refresh.
     */
    private List<Merchant> list;

    public MerchantAdapter(Context context, List<Merchant> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<Merchant> list) {
        // The local field must take the new list as well. Without this assignment, getView would
        // keep reading the old list even after the parent has the new one.
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_merchant, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.image_item_merchant_picture);
            viewHolder.name = (TextView) convertView.findViewById(R.id.text_item_merchant_name);
            viewHolder.star = (RatingBar) convertView.findViewById(R.id.image_item_merchant_star);
            viewHolder.price = (TextView) convertView.findViewById(R.id.text_item_merchant_price);
            viewHolder.addr = (TextView) convertView.findViewById(R.id.text_item_merchant_addr);
            viewHolder.distance = (TextView) convertView.findViewById(R.id.text_item_merchant_distance);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        // A recycled row already carries its holder, so no findViewById calls repeat on scrolling.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        Merchant merchant = list.get(position);
        ImageLoadUtil.loadPosts(context, merchant.getShop_pic(), viewHolder.picture);
        viewHolder.name.setText(merchant.getShop_name());
        // A mark of "4.5" gives 4.5 stars, and an unreadable mark gives 0.
        viewHolder.star.setRating(parseMark(merchant.getMark()));
        // A shop price of 35 shows as "¥35/人".
        viewHolder.price.setText("¥" + merchant.getShop_price() + "/人");
        viewHolder.addr.setText(merchant.getShop_addr());
        viewHolder.distance.setText(merchant.getShop_dis());
        return convertView;
    }

    /**
     * The mark as stars; an empty or unreadable mark shows none.
     */
    static float parseMark(String mark) {
        try {
            // A null mark throws NullPointerException and text such as "abc" throws
            // NumberFormatException. The catch below turns both into 0.
            return Float.parseFloat(mark);
        } catch (Exception e) {
            return 0;
        }
    }

    class ViewHolder {
        ImageView picture;
        RatingBar star;
        TextView name, price, addr, distance;
    }
}
