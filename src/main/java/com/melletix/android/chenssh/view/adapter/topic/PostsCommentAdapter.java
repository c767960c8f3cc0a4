/*
 * A ListView adapter built on MyBaseAdapter that turns comment entries into rows with avatar,
 * nickname, time, emoji-rendered text, a like count and reply and shield buttons. getView builds a
 * holder once per inflated row and rebinds it when the row is reused. The like button's tag holds
 * the bound comment, so the asynchronous like callback can check that the row still shows it
 * before restyling. Like requests go through NetworkManager.zanComment with the adapter's type,
 * and the clickZan flag allows one at a time across all rows.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.interfaces.OnItemChildLongClickListener;
import com.melletix.android.chenssh.model.PostsCommentList;
import com.melletix.android.chenssh.model.Zan;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.EmojiUtil;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Comments of a post or life show (type "1" or "2"); only a life show's screens block, so only they show
 * the shield. Icon, shield and reply taps go to the child
 * listener with the commenter's user id (icon, shield) or the comment id (reply); a like is toggled
 * on the server and the row updated in place; a long press reports the commenter and the comment.
 */
public class PostsCommentAdapter extends MyBaseAdapter<PostsCommentList> {

    private Context context;
    /**
     * Kept alongside the base class's reference; getView and the like callback read this one,
     * which is why refresh updates both.
     */
    private List<PostsCommentList> list;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    /**
     * Sent as the like request's type and compared with "2" to decide whether the shield shows;
     * any other value hides it.
     */
    private String type;

    /**
     * Shared by all rows: while a like request is in flight, taps on any row only show a toast.
     */
    private boolean clickZan = false;

    public PostsCommentAdapter(Context context, List<PostsCommentList> list, OnItemChildClickListener onItemChildClickListener,
                               OnItemChildLongClickListener onItemChildLongClickListener, String type) {
        super(list);
        this.context = context;
        this.list = list;
        this.onItemChildClickListener = onItemChildClickListener;
        this.onItemChildLongClickListener = onItemChildLongClickListener;
        this.type = type;
    }

    @Override
    public void refresh(List<PostsCommentList> list) {
        // Updates the base class first and then this field, so both point to the same list before
        // the redraw.
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_posts_comment, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.root = (RelativeLayout) view.findViewById(R.id.relative_comments);
            holder.icon = (CircleImageView) view.findViewById(R.id.image_item_comment_icon);
            holder.nickname = (TextView) view.findViewById(R.id.text_item_comment_nickname);
            holder.time = (TextView) view.findViewById(R.id.text_item_comment_time);
            holder.content = (TextView) view.findViewById(R.id.text_item_comment_content);
            holder.zan = (TextView) view.findViewById(R.id.text_item_comment_zan);
            holder.reply = (TextView) view.findViewById(R.id.text_item_comment_reply);
            holder.shield = (TextView) view.findViewById(R.id.text_shield_comments);
            view.setTag(holder);
            // Runs only for a freshly inflated row; a recycled row keeps the scaling it already
            // got.
            AutoUtils.auto(view);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        final PostsCommentList comment = list.get(position);
        ImageLoadUtil.loadIcon(context, comment.getTx_pic(), holder.icon);
        holder.nickname.setText(comment.getUser_account());
        // Set on every bind because recycled rows keep whatever visibility the previous comment
        // left.
        holder.shield.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
        holder.time.setText(comment.getCtime());
        // If emoji parsing throws, the stack trace is printed and binding goes on with the
        // remaining views.
        try {
            EmojiUtil.handlerEmojiText(holder.content, comment.getContent(), context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        setZanStyle(holder.zan, comment.getIs_zan(), comment.getZan());
        // The tag lets zanComment's callback check, by reference, that this row still shows this
        // comment when the reply arrives.
        holder.zan.setTag(comment);

        // Listeners are replaced on each bind, so each handler uses the comment and position
        // captured for the current bind.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onClick(v, comment.getUser_id(), position);
            }
        });
        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onClick(v, comment.getId(), position);
            }
        });
        // Sends the same user id as the icon tap; the receiver tells the two apart by the view
        // passed in.
        holder.shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onClick(v, comment.getUser_id(), position);
            }
        });
        holder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen and no request is made; the flag
                // is set only when a request is actually sent.
                if (!MyApplication.isLogin) {
                    toLogin();
                } else if (!clickZan) {
                    clickZan = true;
                    // Cleared again in both the success and the failure callback of zanComment.
                    zanComment(v, comment.getId(), position);
                } else {
                    ToastUtils.makeToast(context, "操纵太过频繁");
                }
            }
        });
        holder.root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemChildLongClickListener.onLongClick(v, comment.getUser_id(), comment.getId(), position);
                // Returning true consumes the long press, so no normal click follows it on the
                // row.
                return true;
            }
        });
        return view;
    }

    /**
     * Liked rows are red with the liked icon; a count of 0 shows the word 赞.
     */
    private void setZanStyle(TextView zan, int isZan, int number) {
        // A number of 3 shows "3", while 0 or a negative count shows the word.
        zan.setText(number > 0 ? String.valueOf(number) : "赞");
        if (isZan == 1) {
            zan.setTextColor(context.getResources().getColor(R.color.text_red));
            zan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.evaluate_zan_yes), null, null, null);
        } else {
            zan.setTextColor(context.getResources().getColor(R.color.text_gray));
            zan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.evaluate_zan_no), null, null, null);
        }
    }

    /**
     * Toggles the like of one comment; the server's type (0 removed, else added) decides the new
     * state, which is written into the list and the row, then reported to the child listener.
     */
    public void zanComment(final View view, String commentId, final int position) {
        // Starts from the shared parameters AppUtils builds and adds the comment id and this
        // adapter's type.
        RequestParams params = AppUtils.getParams(context);
        params.put("id", commentId);
        params.put("type", type);
        NetworkManager.zanComment(context, params, new CallBack.CommonCallback<Zan>() {
            @Override
            public void onSuccess(Zan data) {
                clickZan = false;
                // The position was captured at tap time; the size check skips the update if the
                // list has since been replaced by a shorter one.
                if (data != null && list != null && list.size() > position) {
                    PostsCommentList comment = list.get(position);
                    int number = comment.getZan();
                    if (data.getType() == 0) {
                        comment.setIs_zan(0);
                        // A count of 4 becomes 3 on removal and 5 on adding; a count already at 0
                        // stays at 0 instead of going negative.
                        comment.setZan(number > 0 ? number - 1 : 0);
                    } else {
                        comment.setIs_zan(1);
                        comment.setZan(number + 1);
                    }
                    // The row may have been recycled for another comment while the request ran.
                    // Only a row still tagged with this exact comment is restyled; otherwise the
                    // next bind shows the updated list entry.
                    if (view.getTag() == comment) {
                        setZanStyle((TextView) view, comment.getIs_zan(), comment.getZan());
                    }
                    // Reported with an empty id, unlike the icon, shield and reply taps, which
                    // always carry an id.
                    onItemChildClickListener.onClick(view, "", position);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(context, msg);
                // Reset after the toast so that the next like tap can send a new request.
                clickZan = false;
            }
        });
    }

    /**
     * Returns the live list, including like changes made since the last refresh.
     */
    public List<PostsCommentList> zan() {
        return list;
    }

    /**
     * Opens the login screen from this adapter's context; a logged-out user's like tap ends here.
     */
    public void toLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    class ViewHolder {
        RelativeLayout root;
        CircleImageView icon;
        TextView nickname, time, content, zan, reply, shield;
    }
}
