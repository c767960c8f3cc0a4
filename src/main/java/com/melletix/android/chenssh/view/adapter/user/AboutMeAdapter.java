/*
 * Renders reply notifications in a ListView on top of MyBaseAdapter, keeping its own list
 * reference alongside the one given to the base class. Each bind fills the replier's avatar, name,
 * time and text, and rebuilds the nested reply lines as plain TextViews. It then loads the replied
 * post's picture and title and wires three taps to the same OnItemChildClickListener. The three
 * taps differ in the view passed and in what fills the id and number slots.
 */
package com.melletix.android.chenssh.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.AboutMe;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Replies to the user: who replied, when and what, the replies under it (who answered and the text),
 * above the post replied to. The icon reports the replier's id; the post box reports the post id with
 * its tz_type (1 a post, 3 a news item, else a life show) in the position slot; the reply button reports the row position.
 */
public class AboutMeAdapter extends MyBaseAdapter<AboutMe> {

    private Context context;
    /**
     * The reference getView reads; refresh hands the new list to the base class and also stores it
     * here.
     */
    private List<AboutMe> list;
    private OnItemChildClickListener onItemChildClickListener;

    public AboutMeAdapter(Context context, List<AboutMe> list, OnItemChildClickListener onItemChildClickListener) {
        super(list);
        this.context = context;
        this.list = list;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public void refresh(List<AboutMe> list) {
        // The base class is updated first, then the local field, and notifyDataSetChanged runs
        // after both so getView binds from the new list.
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_about_me, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_item_about_me_reply_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.text_item_about_me_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.text_item_about_me_time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.text_item_about_me_content);
            viewHolder.rep = (LinearLayout) convertView.findViewById(R.id.ll_item_about_me_rep);
            viewHolder.reply = (TextView) convertView.findViewById(R.id.text_item_about_me_reply);
            viewHolder.posts = (RelativeLayout) convertView.findViewById(R.id.rl_item_about_me_posts);
            viewHolder.postsPicture = (ImageView) convertView.findViewById(R.id.image_item_about_me_posts);
            viewHolder.postsTitle = (TextView) convertView.findViewById(R.id.text_item_about_me_posts);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        final AboutMe aboutMe = list.get(position);
        ImageLoadUtil.loadIcon(context, aboutMe.getUser_tx_pic(), viewHolder.icon);
        viewHolder.name.setText(aboutMe.getUser_account());
        viewHolder.time.setText(aboutMe.getRel_time());
        viewHolder.content.setText(aboutMe.getRel_content());
        // A recycled row still holds the TextViews added for its previous item, so they are
        // cleared first; otherwise the lines would pile up across binds.
        viewHolder.rep.removeAllViews();
        // Each nested reply becomes one line such as name：text; an empty rep list leaves the block
        // empty.
        for (AboutMe.RepBean rep : aboutMe.getRep()) {
            TextView text = new TextView(context);
            text.setText(rep.getC_user_account() + "：" + rep.getContent());
            text.setTextColor(context.getResources().getColor(R.color.textColor_3));
            // setTextSize(float) is in sp, so these lines are 14sp and are not scaled by AutoUtils
            // the way the inflated views are.
            text.setTextSize(14f);
            viewHolder.rep.addView(text);
        }
        ImageLoadUtil.loadPosts(context, aboutMe.getTz_pictures(), viewHolder.postsPicture);
        viewHolder.postsTitle.setText(aboutMe.getTz_title());

        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onClick(v, aboutMe.getUser_id(), position);
            }
        });
        viewHolder.posts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id goes in the id slot and tz_type in the position slot, so for a news
                // item the listener receives 3 here, not the row index.
                onItemChildClickListener.onClick(v, aboutMe.getTz_id(), aboutMe.getTz_type());
            }
        });
        viewHolder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports rel_id, the reply's own id, not the replier's user id that the icon tap
                // sends.
                onItemChildClickListener.onClick(v, aboutMe.getRel_id(), position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView icon, postsPicture;
        TextView name, time, content, reply, postsTitle;
        RelativeLayout posts;
        LinearLayout rep;
    }
}
