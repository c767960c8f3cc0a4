/*
 * Binds visitor records to item_visitor_record rows: account name, signature, visit time, a sex
 * icon and an avatar. Views are found once per inflated row and cached in a ViewHolder tag.
 * refresh gives the new list to the base adapter and to the local field that getView indexes, then
 * redraws, so both read the same data.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.VisitorRecord;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class VisitorRecordAdapter extends MyBaseAdapter<VisitorRecord> {

    private List<VisitorRecord> list;
    private Context context;

    public VisitorRecordAdapter(Context context, List<VisitorRecord> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<VisitorRecord> list) {
        // The list goes both to the base class and to the local field below, because getView reads
        // only the local field.
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_visitor_record, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.nickname = (TextView) convertView.findViewById(R.id.text_item_visitor_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_item_visitor_time);
            viewHolder.sign = (TextView) convertView.findViewById(R.id.text_item_visitor_sign);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_item_visitor_icon);
            viewHolder.sex = (ImageView) convertView.findViewById(R.id.image_item_visitor_sex);

            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        VisitorRecord visitorRecord = list.get(position);
        viewHolder.nickname.setText(visitorRecord.getUser_account());
        viewHolder.sign.setText(visitorRecord.getSignature());
        viewHolder.time.setText(visitorRecord.getAtime());
        // Only the string "1" selects the male icon, and any other value, including null, selects
        // the female icon. Calling equals on the literal means a null sex does not throw. Both
        // branches set the image, so a recycled row never keeps the previous visitor's icon.
        if("1".equals(visitorRecord.getSex())){
            viewHolder.sex.setImageResource(R.mipmap.sex_man);
        }else{
            viewHolder.sex.setImageResource(R.mipmap.sex_women);
        }
        // The avatar is requested on every bind, recycled rows included, with this row's icon view
        // as the target.
        ImageLoadUtil.loadIcon(context, visitorRecord.getTx_pic(), viewHolder.icon);
        return convertView;
    }

    class ViewHolder {
        ImageView icon, sex;
        TextView nickname, time, sign;
    }
}
