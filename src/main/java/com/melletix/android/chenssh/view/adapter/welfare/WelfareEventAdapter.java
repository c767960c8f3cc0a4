/*
 * Binds event list entries to item_welfare_event rows: name, participation count, poster image, a
 * time with status, and either a detail marker or an ended marker. Views are found once per
 * inflated row and kept in a ViewHolder tag. Each check sets text, color and visibility in both of
 * its branches, so a recycled row shows nothing left over from its previous entry. refresh updates
 * both the base adapter and the local list before redrawing.
 */
package com.melletix.android.chenssh.view.adapter.welfare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.EventList;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WelfareEventAdapter extends MyBaseAdapter<EventList> {

    private Context context;
    private List<EventList> list;
    private OnItemChildClickListener onItemClickListener;

    public WelfareEventAdapter(Context context, List<EventList> list, OnItemChildClickListener onItemClickListener) {
        super(list);
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_welfare_event, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.text_item_welfare_title);
            viewHolder.joinNumber = (TextView) convertView.findViewById(R.id.text_item_welfare_join_number);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_item_welfare_time);
            viewHolder.detail = (TextView) convertView.findViewById(R.id.text_item_welfare_detail);
            viewHolder.end = (TextView) convertView.findViewById(R.id.text_item_welfare_end);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image_item_welfare_pictures);

            convertView.setTag(viewHolder);
            // Scaling happens only on fresh inflation, so a recycled row is not rescaled.
            AutoUtils.autoSize(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        EventList eventList = list.get(position);
        viewHolder.title.setText(eventList.getAct_name());
        // When is_join is 1 the count comes from fact_num, so 12 gives "已有12人参加". Any other value
        // uses click_num instead, so 30 gives "已有30人感兴趣".
        if(eventList.getIs_join() == 1){
            viewHolder.joinNumber.setText("已有"+eventList.getFact_num()+"人参加");
        }else{
            viewHolder.joinNumber.setText("已有"+eventList.getClick_num()+"人感兴趣");
        }
        // The poster is requested on every bind, so a recycled row's image view is retargeted to
        // this entry's picture.
        ImageLoadUtil.loadPosts(context, eventList.getPic_url(), viewHolder.image);
        // Status 1 marks an ongoing event: the time gets a green "正在进行 " prefix, detail is shown
        // and end is hidden. Any other status is treated as ended: the prefix is "已结束 " in
        // text_red, detail is hidden and end is shown.
        if(eventList.getStatus() == 1){
            viewHolder.time.setText("正在进行 "+eventList.getTime());
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.detail.setVisibility(View.VISIBLE);
            viewHolder.end.setVisibility(View.GONE);
        }else {
            viewHolder.time.setText("已结束 "+eventList.getTime());
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.text_red));
            viewHolder.detail.setVisibility(View.GONE);
            viewHolder.end.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public void refresh(List<EventList> list) {
        super.refresh(list);
        // getView indexes this field, so it must follow the list passed to the base class.
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView image;
        TextView title, time, detail, joinNumber, end;
    }
}
