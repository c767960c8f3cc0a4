/*
 * Shows post search results as list rows. Each row has the author's avatar, account name, time,
 * text content and a strip of up to three image thumbnails. refresh keeps the base adapter's list
 * and this class's own list the same, and getView reads from its own. Rows are recycled through a
 * ViewHolder tag, so every slot that a post does not fill is cleared or hidden on each bind.
 */
package com.melletix.android.chenssh.view.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.SearchItem;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 搜索动态适配器
 */
public class SearchPostsAdapter extends MyBaseAdapter<SearchItem> {

    private Context context;
    private List<SearchItem> list;

    public SearchPostsAdapter(Context context, List<SearchItem> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<SearchItem> list) {
        super.refresh(list);
        // getView reads this field, so it must be replaced together with the base list.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The children are looked up and scaled only for newly inflated rows. Recycled rows reuse
        // the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_posts, parent, false);
            holder = new ViewHolder();
            holder.icon = (CircleImageView) convertView.findViewById(R.id.image_item_posts_icon);
            holder.name = (TextView) convertView.findViewById(R.id.text_item_posts_nickname);
            holder.time = (TextView) convertView.findViewById(R.id.text_item_posts_time);
            holder.content = (TextView) convertView.findViewById(R.id.text_item_posts_details);
            holder.imageOne = (ImageView) convertView.findViewById(R.id.image_item_posts_one);
            holder.imageTwo = (ImageView) convertView.findViewById(R.id.image_item_posts_two);
            holder.imageThree = (ImageView) convertView.findViewById(R.id.image_item_posts_three);
            holder.images = (LinearLayout) convertView.findViewById(R.id.ll_item_posts_image);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchItem searchItem = list.get(position);
        // The avatar and all text fields are set on every bind, so nothing carries over from the
        // post this row showed before.
        ImageLoadUtil.loadIcon(context, searchItem.getTx_pic(), holder.icon);
        holder.name.setText(searchItem.getUser_account());
        holder.content.setText(searchItem.getContent());
        holder.time.setText(searchItem.getCtime());
        List<String> picturesList = searchItem.getPictures();
        // A null or empty picture list hides the whole strip. Otherwise the first three URLs are
        // passed through StrUtil.replaceStr with "200x200" before loading, and any extra pictures
        // are not shown. For example, with 2 pictures the first two slots load and the third is
        // cleared. The clearing stops a recycled row from showing the previous post's third image.
        if (picturesList != null && picturesList.size() > 0){
            holder.images.setVisibility(View.VISIBLE);
            // This check is always true inside this branch, so the first slot is always loaded.
            if (picturesList.size() > 0) {
                ImageLoadUtil.loadPosts(context, StrUtil.replaceStr(picturesList.get(0), "200x200") , holder.imageOne);
            }
            if (picturesList.size() > 1) {
                ImageLoadUtil.loadPosts(context, StrUtil.replaceStr(picturesList.get(1), "200x200") , holder.imageTwo);
            } else {
                holder.imageTwo.setImageDrawable(null);
            }
            if (picturesList.size() > 2) {
                ImageLoadUtil.loadPosts(context, StrUtil.replaceStr(picturesList.get(2), "200x200") , holder.imageThree);
            } else {
                holder.imageThree.setImageDrawable(null);
            }
        }else {
            // The hidden slots keep their old drawables. They are not visible while the strip is
            // GONE and are overwritten when it is shown again.
            holder.images.setVisibility(View.GONE);
        }
        return convertView;
    }


    class ViewHolder {
        CircleImageView icon;
        ImageView imageOne, imageTwo, imageThree;
        TextView name, time, content;
        LinearLayout images;
    }
}
