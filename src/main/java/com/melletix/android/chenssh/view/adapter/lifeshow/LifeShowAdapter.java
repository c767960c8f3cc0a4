/*
 * Binds life-show posts to cards in a staggered grid and reports taps to one
 * OnPostsChildClickListener. The posts list and the integers list run in parallel by position, and
 * refresh swaps both together. zan edits a post in the list so that the next bind matches the like
 * shown on screen. Each bind sets the cover height, the images and texts, the like state and four
 * click listeners.
 */
package com.melletix.android.chenssh.view.adapter.lifeshow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnPostsChildClickListener;
import com.melletix.android.chenssh.model.LifeShowList;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Life-show cards in a staggered grid: cover picture, text, poster and like count. Each card's
 * random value (0 to 8, one per item in list order) stretches its cover so the columns stagger.
 * Taps go to the listener with the post id (card, like, share) or the poster's user id (icon).
 */
public class LifeShowAdapter extends RecyclerView.Adapter<LifeShowAdapter.ViewHolder> {

    private List<LifeShowList> list;
    /**
     * Per-position height values read by onBindViewHolder; positions past the end of a shorter or
     * null list get 0.
     */
    private ArrayList<Integer> integers;
    private Context context;
    private OnPostsChildClickListener onPostsChildClickListener;

    public LifeShowAdapter(List<LifeShowList> list, ArrayList<Integer> integers, Context context,
                           OnPostsChildClickListener onPostsChildClickListener) {
        this.list = list;
        this.integers = integers;
        this.context = context;
        this.onPostsChildClickListener = onPostsChildClickListener;
    }

    public void refresh(List<LifeShowList> list, ArrayList<Integer> integers) {
        this.list = list;
        this.integers = integers;
        notifyDataSetChanged();
    }

    /**
     * Stores a like change made on screen, so a rebind shows the same state.
     */
    public void zan(int position, int isZan, int zanNumber) {
        // A position at or past the end of the list changes nothing. No notify call is made here,
        // so the visible cell is not redrawn by this method.
        if (list != null && position < list.size()) {
            list.get(position).setIs_zan(isZan);
            // The count is stored as a string because the bind code reads getZan as text.
            list.get(position).setZan(String.valueOf(zanNumber));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_life_show, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LifeShowList lifeShow = list.get(position);
        // Example: a value of 4 gives 300 + 4 * 30 = 420 pixels of minimum height; a missing value
        // gives 300, and 8 gives 540.
        int random = integers != null && position < integers.size() ? integers.get(position) : 0;
        holder.picture.setMinimumHeight(300 + random * 30);
        List<String> pictures = lifeShow.getPictures();
        // Only the first picture is shown; with a null or empty picture list, null is passed to
        // the loader.
        ImageLoadUtil.loadPosts(context, pictures != null && pictures.size() > 0 ? pictures.get(0) : null, holder.picture);
        ImageLoadUtil.loadIcon(context, lifeShow.getTx_pic(), holder.icon);
        holder.name.setText(lifeShow.getUser_account());
        holder.content.setText(lifeShow.getContent());

        // A liked card shows its count on the red side, an unliked one on the white side; a count of
        // 0 shows the word 赞. The tag holds the liked state, which LifeShowFragment flips on a tap.
        String zan = lifeShow.getZan();
        // Example: "12" shows 12, while null, "0" or "" shows 赞.
        holder.zan.setText(zan == null || "0".equals(zan) || "".equals(zan) ? "赞" : zan);
        // Any value other than 1 counts as not liked.
        if (lifeShow.getIs_zan() == 1) {
            // The tag is set again on every bind, since a reused TextView may carry the state of
            // another post.
            holder.zan.setTag(true);
            holder.zan.setTextColor(context.getResources().getColor(R.color.text_red));
            holder.zan.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.zan), null, null);
        } else {
            holder.zan.setTag(false);
            holder.zan.setTextColor(context.getResources().getColor(R.color.white));
            holder.zan.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.zan_cancle), null, null);
        }

        // All four calls pass 0, the position captured at this bind and the poster's user id as
        // their last three arguments. Only the second argument differs between them.
        holder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPostsChildClickListener.onClick(v, lifeShow.getId(), 0, position, lifeShow.getUser_id());
            }
        });
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPostsChildClickListener.onClick(v, lifeShow.getUser_id(), 0, position, lifeShow.getUser_id());
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPostsChildClickListener.onClick(v, lifeShow.getId(), 0, position, lifeShow.getUser_id());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPostsChildClickListener.onClick(v, lifeShow.getId(), 0, position, lifeShow.getUser_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture, more;
        CircleImageView icon;
        TextView name, content, zan;

        ViewHolder(View view) {
            super(view);
            // Scales the card's sizes once per holder, before its views are looked up.
            AutoUtils.autoSize(view);
            picture = (ImageView) view.findViewById(R.id.image_item_show_picture);
            icon = (CircleImageView) view.findViewById(R.id.image_item_show_icon);
            name = (TextView) view.findViewById(R.id.text_item_show_name);
            content = (TextView) view.findViewById(R.id.text_item_show_content);
            zan = (TextView) view.findViewById(R.id.text_item_show_zan);
            more = (ImageView) view.findViewById(R.id.image_item_posts_more);
        }
    }
}
