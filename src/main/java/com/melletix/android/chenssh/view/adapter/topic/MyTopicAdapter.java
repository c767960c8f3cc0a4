/*
 * Binds a list of topic groups through BaseQuickAdapter, filling each row with the group icon,
 * name, member and subject counts, and description. The context is kept only for the image loader.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MyTopicList;
import com.melletix.android.chenssh.util.ImageLoadUtil;

import java.util.List;

public class MyTopicAdapter extends BaseQuickAdapter<MyTopicList> {

    private Context context;
    public MyTopicAdapter(Context context, int layoutResId, List<MyTopicList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyTopicList myTopicList) {

        ImageLoadUtil.loadPosts(context,myTopicList.getThumb_img(), (ImageView) holder.getView(R.id.image_item_my_topic_icon));

        holder.setText(R.id.text_item_my_topic_title, myTopicList.getGroup_name());

        // With join_num 12 and subject_num 3 the row reads "已有12人参与·3条主题".
        holder.setText(R.id.text_item_my_topic_number, "已有"+myTopicList.getJoin_num()+"人参与·"+myTopicList.getSubject_num()+"条主题");

        holder.setText(R.id.text_item_my_topic_describe, myTopicList.getDescription());
    }

}
