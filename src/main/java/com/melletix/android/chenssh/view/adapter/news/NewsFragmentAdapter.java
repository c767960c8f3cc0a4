/*
 * Binds News items into list rows, each inflated from one layout that holds two alternative
 * sections: a single-image block and a multi-image block. getView reuses recycled rows through a
 * ViewHolder kept in the view tag. It then picks a section by getIs_figure: 0 shows the
 * single-image block, and any other value shows the multi-image block with up to three thumbnails.
 * The adapter keeps its own list reference beside the one handed to MyBaseAdapter, and refresh
 * updates both before notifying the list.
 */
package com.melletix.android.chenssh.view.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.News;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewsFragmentAdapter extends MyBaseAdapter<News> {
    private Context context;
    /**
     * getView indexes this field, not the base class's copy, so it must always point at the same
     * list the base adapter was last given.
     */
    private List<News> list;

    public NewsFragmentAdapter(Context context, List<News> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<News> list) {
        super.refresh(list);
        // Without this reassignment getView would keep reading rows from the old list after the
        // base adapter switched to the new one.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only a newly inflated row needs its children looked up; a recycled row already carries
        // its holder as the tag.
        if (view == null) {
            ViewHolder holder = new ViewHolder();
            // Passing parent with attachToRoot false applies the row root's XML layout params
            // without adding the view; the list attaches it itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_news_fragment,
                    parent, false);
            holder.icon = (ImageView) view.findViewById(R.id.image_item_news_fragment_icon);
            holder.from = (TextView) view.findViewById(R.id.text_item_news_fragment_from);
            holder.title = (TextView) view.findViewById(R.id.text_item_news_fragment_title);
            holder.scan = (TextView) view.findViewById(R.id.text_item_news_fragment_zan);
            holder.time = (TextView) view.findViewById(R.id.text_news_fragment_time);

            holder.icon01 = (ImageView) view.findViewById(R.id.image_item_news_fragment_icon1);
            holder.icon02 = (ImageView) view.findViewById(R.id.image_item_news_fragment_icon2);
            holder.icon03 = (ImageView) view.findViewById(R.id.image_item_news_fragment_icon3);

            holder.title1 = (TextView) view.findViewById(R.id.text_item_news_fragment_title1);
            holder.scan1 = (TextView) view.findViewById(R.id.text_item_news_fragment_zan1);
            holder.from1 = (TextView) view.findViewById(R.id.text_item_news_fragment_from1);
            holder.time1 = (TextView) view.findViewById(R.id.text_news_fragment_time1);
            holder.imageHot = (ImageView) view.findViewById(R.id.image_hot);
            holder.imageHot1 = (ImageView) view.findViewById(R.id.image_hot1);

            holder.relative_multiple_image = (RelativeLayout) view.findViewById(R.id.relative_multiple_image);
            holder.relative_single_image = (RelativeLayout) view.findViewById(R.id.relative_single_image);

            view.setTag(holder);
            // Runs only for freshly inflated rows, so the AutoLayout adjustment is applied once
            // per view and never repeated on recycled ones.
            AutoUtils.auto(view);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        News news = list.get(position);
        // A value of 0 selects the single-image block; any other value, e.g. 1 or 2, selects the
        // multi-image block. Both branches set both visibilities because a recycled row may last
        // have shown the other kind.
        if (news.getIs_figure() == 0) {
            holder.relative_single_image.setVisibility(View.VISIBLE);
            holder.relative_multiple_image.setVisibility(View.GONE);
            holder.title.setText(news.getTitle());
            // Every thumbnail URL in this method passes through StrUtil.replaceStr with the same
            // "222x140" argument before loading.
            String url = StrUtil.replaceStr(news.getPic(), "222x140");
            ImageLoadUtil.loadPosts(context, url, holder.icon);
            holder.from.setText(news.getType_name());
            holder.scan.setText(news.getClick_count());
            holder.time.setText(news.getDateline());
            // Only is_hot equal to 1 shows the badge; GONE must be set explicitly, or a recycled
            // row could keep a badge from an earlier item.
            if (news.getIs_hot() == 1) {
                holder.imageHot.setVisibility(View.VISIBLE);
            } else {
                holder.imageHot.setVisibility(View.GONE);
            }
        } else {
            holder.relative_single_image.setVisibility(View.GONE);
            holder.relative_multiple_image.setVisibility(View.VISIBLE);
            if (news.getIs_hot() == 1) {
                holder.imageHot1.setVisibility(View.VISIBLE);
            } else {
                holder.imageHot1.setVisibility(View.GONE);
            }
            holder.title1.setText(news.getTitle());
            holder.scan1.setText(news.getClick_count());
            holder.time1.setText(news.getDateline());
            holder.from1.setText(news.getType_name());
            // The count of visible thumbnails follows pic_list size: 0 hides all three, 1 and 2
            // show that many, and 3 or more show three. With size 5, entries 0 to 2 are loaded and
            // 3 and 4 are ignored.
            switch (news.getPic_list().size()) {
                case 0:
                    holder.icon01.setVisibility(View.GONE);
                    holder.icon02.setVisibility(View.GONE);
                    holder.icon03.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.icon01.setVisibility(View.VISIBLE);
                    holder.icon02.setVisibility(View.GONE);
                    holder.icon03.setVisibility(View.GONE);

                    String s = StrUtil.replaceStr(news.getPic_list().get(0).getUrl(),"222x140");
                    ImageLoadUtil.loadPosts(context, s, holder.icon01);
                    break;
                case 2:
                    holder.icon01.setVisibility(View.VISIBLE);
                    holder.icon02.setVisibility(View.VISIBLE);
                    holder.icon03.setVisibility(View.GONE);
                    String s1 = StrUtil.replaceStr(news.getPic_list().get(0).getUrl(),"222x140");
                    String s2 = StrUtil.replaceStr(news.getPic_list().get(1).getUrl(),"222x140");
                    ImageLoadUtil.loadPosts(context, s1, holder.icon01);
                    ImageLoadUtil.loadPosts(context, s2, holder.icon02);

                    break;
                case 3:
                    holder.icon01.setVisibility(View.VISIBLE);
                    holder.icon02.setVisibility(View.VISIBLE);
                    holder.icon03.setVisibility(View.VISIBLE);
                    String s3 = StrUtil.replaceStr(news.getPic_list().get(0).getUrl(),"222x140");
                    String s4 = StrUtil.replaceStr(news.getPic_list().get(1).getUrl(),"222x140");
                    String s5 = StrUtil.replaceStr(news.getPic_list().get(2).getUrl(),"222x140");
                    ImageLoadUtil.loadPosts(context, s3, holder.icon01);
                    ImageLoadUtil.loadPosts(context, s4, holder.icon02);
                    ImageLoadUtil.loadPosts(context, s5, holder.icon03);

                    break;
                // Reached only for sizes above 3, and it loads the same first three entries as
                // case 3.
                default:
                    holder.icon01.setVisibility(View.VISIBLE);
                    holder.icon02.setVisibility(View.VISIBLE);
                    holder.icon03.setVisibility(View.VISIBLE);
                    String h1 = StrUtil.replaceStr(news.getPic_list().get(0).getUrl(),"222x140");
                    String h2 = StrUtil.replaceStr(news.getPic_list().get(1).getUrl(),"222x140");
                    String h3 = StrUtil.replaceStr(news.getPic_list().get(2).getUrl(),"222x140");
                    ImageLoadUtil.loadPosts(context, h1, holder.icon01);
                    ImageLoadUtil.loadPosts(context, h2, holder.icon02);
                    ImageLoadUtil.loadPosts(context, h3, holder.icon03);
                    break;
            }
        }
        return view;
    }

    /**
     * Fields with a 1 suffix, imageHot1 and icon01 to icon03 belong to the multi-image block; the
     * rest belong to the single-image block.
     */
    class ViewHolder {
        ImageView icon, icon01, icon02, icon03;
        TextView from, scan, time, title;
        TextView title1, scan1, from1, time1;
        ImageView imageHot, imageHot1;
        RelativeLayout relative_single_image, relative_multiple_image;
    }
}
