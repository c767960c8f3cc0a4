/*
 * Lists nearby people with their picture, account name, sex icon, signature and distance, on top
 * of MyBaseAdapter. It keeps its own reference to the list next to the base class's. getView reads
 * this reference while getCount comes from the base, so both must point to the same list.
 */
package com.melletix.android.chenssh.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.NearPeople;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * People near the user: icon, name, sex, signature and distance.
 */
public class NearPersonAdapter extends MyBaseAdapter<NearPeople> {

    private Context context;
    /**
     * Second reference to the list the base class holds; getView reads rows from it.
     */
    private List<NearPeople> list;

    public NearPersonAdapter(Context context, List<NearPeople> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<NearPeople> list) {
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are inflated and their children looked up only when no view is offered for
        // reuse; later calls take the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_near_person, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_item_near_icon);
            viewHolder.sex = (ImageView) convertView.findViewById(R.id.image_item_near_sex);
            viewHolder.name = (TextView) convertView.findViewById(R.id.text_item_near_name);
            viewHolder.sign = (TextView) convertView.findViewById(R.id.text_item_near_sign);
            viewHolder.distance = (TextView) convertView.findViewById(R.id.text_item_near_distance);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        NearPeople nearPeople = list.get(position);
        ImageLoadUtil.loadIcon(context, nearPeople.getTx_pic(), viewHolder.icon);
        viewHolder.name.setText(nearPeople.getUser_account());
        viewHolder.sign.setText(nearPeople.getSignature());
        viewHolder.distance.setText(nearPeople.getDistance());
        // Only the string "1" gives the man icon; any other value, null included, gives the women
        // icon.
        if ("1".equals(nearPeople.getSex())) {
            viewHolder.sex.setImageResource(R.mipmap.sex_man);
        } else {
            viewHolder.sex.setImageResource(R.mipmap.sex_women);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView icon, sex;
        TextView name, sign, distance;
    }
}
