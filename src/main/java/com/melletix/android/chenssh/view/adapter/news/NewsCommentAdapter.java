/*
 * Lists news comments with author, time, emoji-rendered text and a like button, and sends like
 * toggles to the server. A tap on the like view checks login, then calls zanComment, which posts
 * the news and comment ids. On success, zanSetView updates the TextView's color, icon and count,
 * writes the new state back into the list through setListZan and notifies the listener given to
 * the constructor. The clickZan flag is shared by every row, so only one like request can be in
 * flight at a time, and both callbacks clear it.
 */
package com.melletix.android.chenssh.view.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.NewsComment;
import com.melletix.android.chenssh.model.Zan;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.EmojiUtil;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

public class NewsCommentAdapter extends MyBaseAdapter<NewsComment> {

    private Context context;
    private List<NewsComment> list;
    private String newsId;
    /**
     * Called from zanSetView after each successful toggle, with an empty string and the row
     * position.
     */
    private OnItemChildClickListener onItemClickListener;

    /**
     * True between sending a like request and its reply; a tap during that window shows a toast
     * instead of sending another request.
     */
    private boolean clickZan;

    public NewsCommentAdapter(Context context, List<NewsComment> list, String newsId, OnItemChildClickListener onItemClickListener) {
        super(list);
        clickZan = false;

        this.context = context;
        this.list = list;
        this.newsId = newsId;
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<NewsComment> list) {
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_news_comment, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.content = (TextView) view.findViewById(R.id.text_item_news_comment_content);
            holder.icon = (CircleImageView) view.findViewById(R.id.image_item_news_comment_icon);
            holder.nickname = (TextView) view.findViewById(R.id.text_item_news_comment_nickname);
            holder.time = (TextView) view.findViewById(R.id.text_item_news_comment_time);
            holder.zan = (TextView) view.findViewById(R.id.text_item_news_comment_zan);
            view.setTag(holder);
            AutoUtils.auto(view);
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        final NewsComment newsComment = list.get(position);
        ImageLoadUtil.loadIcon(context, newsComment.getUser_pic(), holder.icon);
        holder.nickname.setText(newsComment.getUser_nickname());
        holder.time.setText(newsComment.getCtime());

        try {
            EmojiUtil.handlerEmojiText(holder.content, newsComment.getContent(), context);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Zero means the current user has not liked the comment; any other value draws the red
        // liked style.
        if (newsComment.getIs_zan() == 0) {
            holder.zan.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.zan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.evaluate_zan_no), null, null, null);
        } else {
            holder.zan.setTextColor(context.getResources().getColor(R.color.text_red));
            holder.zan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.evaluate_zan_yes), null, null, null);
        }
        // A count of "0" is shown as the word 赞 instead of a number. zanSetView counts from the
        // same stored value.
        if ("0".equals(newsComment.getZan_num())) {
            holder.zan.setText("赞");
        } else {
            holder.zan.setText(newsComment.getZan_num());
        }
        // Records which comment this TextView shows, which lets zanSetView detect that the row was
        // rebound to another comment while the request was pending.
        holder.zan.setTag(newsComment);

        holder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Users who are not logged in are sent to the login screen and no request is made.
                if (!MyApplication.isLogin) {
                    toLogin();
                } else if (!clickZan) {
                    clickZan = true;
                    // Passes the tapped like view itself, so zanSetView edits that TextView
                    // directly.
                    zanComment(v, list.get(position).getId(), position);
                } else {
                    ToastUtils.makeToast(context, "操纵太过频繁");
                }
            }
        });

        return view;
    }

    /**
     * 点赞
     * @param view
     */
    public void zanComment(final View view, final String commentID, final int position) {
        RequestParams params = AppUtils.getParams(context);
        params.put("news_id", newsId);
        params.put("cmt_id", commentID);

        NetworkManager.zanCommentNews(context, params, new CallBack.CommonCallback<Zan>() {
            @Override
            public void onSuccess(final Zan data) {
                clickZan = false;
                if (data != null) {
                    // A null reply leaves the view unchanged, but clickZan is still cleared so the
                    // user can try again.
                    zanSetView(view, position, data.getType());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(context, msg);
                clickZan = false;
            }
        });
    }

    /**
     * 设置赞的内容样式
     * @param view
     */
    public void zanSetView(final View view, int position, int type) {
        // type 0 means the like was removed; any other value means it was added. The count is read
        // from the stored comment, e.g. "5" becomes "6" on like, and "1" becomes 赞 on unlike.
        TextView zan = (TextView) view.findViewById(R.id.text_item_news_comment_zan);
        // The count is read from the stored comment rather than from the TextView, so it is
        // correct even if the view was rebound meanwhile.
        NewsComment comment = list.get(position);
        String shown = "0".equals(comment.getZan_num()) ? "赞" : comment.getZan_num();
        // num stays 0 when an unlike starts from no likes or from one like; setListZan then stores
        // "0", which a later bind shows as 赞.
        int num = 0;
        if (zan != null) {
            if (type == 0) {
                zan.setTextColor(context.getResources().getColor(R.color.text_gray));
                zan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.evaluate_zan_no), null, null, null);
                if (!shown.equals("赞")) {
                    if (shown.equals("1")) {
                        zan.setText("赞");
                    } else {
                        // For example, a stored count of "5" becomes 4 on unlike.
                        num = Integer.parseInt(shown) - 1;
                        zan.setText(String.valueOf(num));
                    }
                }
            } else {
                if (shown.equals("赞")) {
                    num = 1;
                    zan.setText("1");
                } else {
                    // For example, a stored count of "5" becomes 6 on like.
                    num = Integer.parseInt(shown) + 1;
                    zan.setText(String.valueOf(num));
                }
                zan.setTextColor(context.getResources().getColor(R.color.text_red));
                zan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.evaluate_zan_yes), null, null, null);
            }

            // Stores type as the liked flag and num as the count; unliking from "1" stores a flag
            // of 0 and a count of "0".
            setListZan(position, type, num);
            // If the TextView now shows a different comment, the whole list is redrawn so each row
            // picks up its values from the stored data.
            if (zan.getTag() != comment) {
                notifyDataSetChanged();
            }
            onItemClickListener.onClick(view, "", position);
        } else {
            ToastUtils.makeToast(context, "操作失败");
        }
    }

    /**
     * Returns the live list, including the like changes written by setListZan.
     */
    public List<NewsComment> zan(){
        return list;
    }

    /**
     * po must be a valid index. The count is stored as the decimal string of zan.
     */
    public void setListZan(int po, int isZan, int zan) {
        list.get(po).setIs_zan(isZan);
        list.get(po).setZan_num("" + zan);
    }

    /*
     * 跳转到登录页面
     */
    public void toLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    class ViewHolder {
        CircleImageView icon;
        TextView nickname;
        TextView time;
        TextView content;
        TextView zan;
    }
}
