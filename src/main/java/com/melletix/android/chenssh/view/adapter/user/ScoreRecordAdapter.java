/*
 * Binds score record details to item_score_record rows that show a name, a time and a signed
 * score. Text views are looked up once per inflated row and cached in a ViewHolder tag. Each bind
 * reads the entry at its position from the list given to the constructor.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.TodayScoreRecord;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ScoreRecordAdapter extends MyBaseAdapter<TodayScoreRecord.DetailsBean> {

    private Context context;
    private List<TodayScoreRecord.DetailsBean> list;

    public ScoreRecordAdapter(Context context, List<TodayScoreRecord.DetailsBean> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_score_record, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.score = (TextView) convertView.findViewById(R.id.text_score_record_score);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_score_record_time);
            viewHolder.title = (TextView) convertView.findViewById(R.id.text_score_record_title);
            convertView.setTag(viewHolder);
            // This runs only for newly inflated rows, so a recycled row is not scaled again.
            AutoUtils.auto(convertView);
        }
        TodayScoreRecord.DetailsBean detailsBean = list.get(position);
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.title.setText(detailsBean.getScore_name());
        viewHolder.time.setText(detailsBean.getTime());
        // A score that already has a minus, such as "-5", is shown as given. Any other value, such
        // as "5", gets a leading plus and shows "+5". The null check keeps contains from running
        // on a missing score.
        if (detailsBean.getScore() != null && detailsBean.getScore().contains("-")) {
            viewHolder.score.setText(detailsBean.getScore());
        } else {
            viewHolder.score.setText("+" + detailsBean.getScore());
        }
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView time;
        TextView score;
    }
}
