/*
 * Drives a sectioned recycler list in which each TopicSection is either a header or a topic row. A
 * header is bound by convertHead with its header text; a topic row is bound by convert through the
 * static bindTopic helper. bindTopic takes the row view and the listener as parameters instead of
 * reading fields, so the same filling and click logic works for any view with the same child ids.
 * The click listener given to the constructor is kept and handed to every topic row.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.TopicList;
import com.melletix.android.chenssh.model.TopicSection;
import com.melletix.android.chenssh.util.ImageLoadUtil;

import java.util.List;

/**
 * All topics grouped by category: a header row with the category name, then its topics. Tapping
 * a topic reports its id.
 */
public class TopicRecycleAdapter extends BaseSectionQuickAdapter<TopicSection> {

    private Context context;
    /**
     * May be null; bindTopic checks it before reporting a tap.
     */
    private OnRecycleItemClickListener onRecycleItemClickListener;

    public TopicRecycleAdapter(Context context, int layoutResId, int sectionHeadResId, List<TopicSection> data,
                               OnRecycleItemClickListener onRecycleItemClickListener) {
        // The layout ids go to the base class, which inflates sectionHeadResId for header sections
        // and layoutResId for topic rows.
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, TopicSection item) {
        holder.setText(R.id.text_item_topic_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicSection item) {
        // item.t is the topic bean carried by a non-header section.
        bindTopic(context, holder.itemView, item.t, onRecycleItemClickListener);
    }

    /**
     * Fills one topic row (icon, name, counts, description) and reports a tap with the topic id.
     */
    static void bindTopic(Context context, View itemView, final TopicList.FindBean findBean,
                          final OnRecycleItemClickListener listener) {
        ImageLoadUtil.loadPosts(context, findBean.getThumb_img(), (ImageView) itemView.findViewById(R.id.image_item_topic_icon));
        ((android.widget.TextView) itemView.findViewById(R.id.text_item_topic_title)).setText(findBean.getGroup_name());
        ((android.widget.TextView) itemView.findViewById(R.id.text_item_topic_number))
                .setText("已有" + findBean.getJoin_num() + "人参与·" + findBean.getSubject_num() + "条主题");
        ((android.widget.TextView) itemView.findViewById(R.id.text_item_topic_describe)).setText(findBean.getDescription());
        // A new listener replaces whatever a recycled row held, so a tap reports the topic bound
        // at that moment.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, findBean.getId());
                }
            }
        });
    }

    public interface OnRecycleItemClickListener {
        void onClick(View v, String id);
    }
}
