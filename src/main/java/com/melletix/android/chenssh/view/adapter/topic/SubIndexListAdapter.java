/*
 * Shows the posts of a topic, one row per post, with the author's avatar, name and gender icon,
 * the time, group name, text, read count, like count and up to three thumbnails. getView fills
 * each recycled row from the post at its position and wires its taps. A like tap goes to the
 * server through zanTopic, and zanSetView applies the answer to the row's view and to the post in
 * the list. Comment, avatar and group taps are handed to the OnPostsChildClickListener, each with
 * a different id. clickZan allows one like request at a time across all rows, and refresh keeps
 * this class's list reference in step with the base class.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnPostsChildClickListener;
import com.melletix.android.chenssh.model.SubIndexListInfo;
import com.melletix.android.chenssh.model.Zan;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Desc：话题首页帖子列表
 */

public class SubIndexListAdapter extends MyBaseAdapter<SubIndexListInfo.ListBean> {

    private Context context;
    /**
     * The same list the base class holds. It is kept here because getView, the click handlers and
     * the like code read and change the posts directly, so refresh has to update both references.
     */
    private List<SubIndexListInfo.ListBean> list;

    /**
     * True while a like request is in flight. It is set on the tap and cleared in both callbacks,
     * so a second tap on any row only shows a toast.
     */
    private boolean clickZan=false;
    /**
     * Receives comment, avatar and group taps as well as like results, each with the row position.
     */
    private OnPostsChildClickListener onChildClickListener;

    public SubIndexListAdapter(Context context, List<SubIndexListInfo.ListBean> list, OnPostsChildClickListener onChildClickListener) {
        super(list);
        this.list=list;
        this.context=context;
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are looked up once per inflated row and kept in its tag; recycled rows skip this
        // and are only bound again.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.sub_index_list_item,parent,false);
            ViewHolder mHolder=new ViewHolder();
            mHolder.linearTopic=(LinearLayout)convertView.findViewById(R.id.linear_topic);
            mHolder.relativeTopic=(RelativeLayout)convertView.findViewById(R.id.relative_topic);

            mHolder.imagePhoto=(CircleImageView)convertView.findViewById(R.id.image_photo);
            mHolder.nameTopic=(TextView)convertView.findViewById(R.id.text_name);
            mHolder.timeTopic=(TextView)convertView.findViewById(R.id.text_time);
            mHolder.valueTopic=(TextView)convertView.findViewById(R.id.text_from_value);

            mHolder.imageTopic1=(ImageView)convertView.findViewById(R.id.image_topic_icon1);
            mHolder.imageTopic2=(ImageView)convertView.findViewById(R.id.image_topic_icon2);
            mHolder.imageTopic3=(ImageView)convertView.findViewById(R.id.image_topic_icon3);

            mHolder.contentTopic=(TextView)convertView.findViewById(R.id.text_content);
            mHolder.eyeTopic=(TextView)convertView.findViewById(R.id.text_eye);
            mHolder.zanTopic=(TextView)convertView.findViewById(R.id.text_zan);
            mHolder.commentTopic=(TextView)convertView.findViewById(R.id.text_item_posts_comment);

            mHolder.relativeEye=(RelativeLayout)convertView.findViewById(R.id.relative_eye);
            mHolder.relativeComment=(RelativeLayout)convertView.findViewById(R.id.relative_comments);
            mHolder.relativeZan=(RelativeLayout)convertView.findViewById(R.id.relative_zan);
            convertView.setTag(mHolder);
            AutoUtils.autoSize(convertView);
        }
        ViewHolder mHolder=(ViewHolder)convertView.getTag();
        final SubIndexListInfo.ListBean postsList = list.get(position);
        // A null post leaves the recycled row showing whatever it was last bound to.
        if (postsList!=null){
            ImageLoadUtil.loadIcon(context,postsList.getTx_pic(),mHolder.imagePhoto);
            mHolder.nameTopic.setText(postsList.getUser_account());
            mHolder.contentTopic.setText(postsList.getContent());
            mHolder.timeTopic.setText(postsList.getCtime());
            mHolder.eyeTopic.setText(String.valueOf(postsList.getRead_num()));
            mHolder.valueTopic.setText(postsList.getGroup_name());

            // A post with likes shows its count, one without the word "赞". zanSetView counts the
            // same way from the stored value: "赞" stands for zero.
            if (postsList.getZan()>0){
                mHolder.zanTopic.setText(String.valueOf(postsList.getZan()));
            }else{
                mHolder.zanTopic.setText("赞");
            }

            // No icon is shown when parseEmpty yields an empty string. "1" shows the male icon and
            // any other number the female one; a value that is not a number throws from parseInt.
            if (!StrUtil.parseEmpty(postsList.getSex()).equals("")){
                if (Integer.parseInt(postsList.getSex())==1){
                    Drawable drawable=context.getResources().getDrawable(R.mipmap.sex_man);
                    mHolder.nameTopic.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }else{
                    Drawable drawable=context.getResources().getDrawable(R.mipmap.sex_women);
                    mHolder.nameTopic.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                }
            }else{
                // The icon is cleared because a recycled row may still carry the icon of an
                // earlier post.
                mHolder.nameTopic.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }

            // An is_zan of 1 marks a post the current user liked, drawn with the filled icon and
            // red text. The boolean tag records the same state on the text view.
            if (postsList.getIs_zan()==1){
                Drawable drawable=context.getResources().getDrawable(R.mipmap.zan_yes);
                mHolder.zanTopic.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                mHolder.zanTopic.setTextColor(context.getResources().getColor(R.color.text_red));
                mHolder.zanTopic.setTag(true);
            }else{
                Drawable drawable=context.getResources().getDrawable(R.mipmap.zan_no);
                mHolder.zanTopic.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                mHolder.zanTopic.setTag(false);
                mHolder.zanTopic.setTextColor(context.getResources().getColor(R.color.text_gray));
            }
            // Every thumbnail URL goes through StrUtil.replaceStr with "200x200" before loading.
            // Unused slots are hidden because the row may have shown more pictures before.
            final List<String> picturesList = postsList.getPictures();
            if (picturesList!=null){
                 switch (picturesList.size()){
                     case 0:
                         mHolder.imageTopic1.setVisibility(View.GONE);
                         mHolder.imageTopic2.setVisibility(View.GONE);
                         mHolder.imageTopic3.setVisibility(View.GONE);
                         break;
                     case 1:
                         mHolder.imageTopic1.setVisibility(View.VISIBLE);
                         mHolder.imageTopic2.setVisibility(View.GONE);
                         mHolder.imageTopic3.setVisibility(View.GONE);
                         ImageLoadUtil.loadPosts(context,StrUtil.replaceStr(picturesList.get(0),"200x200"),mHolder.imageTopic1);
                         break;
                     case 2:
                         mHolder.imageTopic1.setVisibility(View.VISIBLE);
                         mHolder.imageTopic2.setVisibility(View.VISIBLE);
                         mHolder.imageTopic3.setVisibility(View.GONE);
                         ImageLoadUtil.loadPosts(context,StrUtil.replaceStr(picturesList.get(0),"200x200"),mHolder.imageTopic1);
                         ImageLoadUtil.loadPosts(context,StrUtil.replaceStr(picturesList.get(1),"200x200"),mHolder.imageTopic2);
                         break;
                     case 3:
                         mHolder.imageTopic1.setVisibility(View.VISIBLE);
                         mHolder.imageTopic2.setVisibility(View.VISIBLE);
                         mHolder.imageTopic3.setVisibility(View.VISIBLE);
                         ImageLoadUtil.loadPosts(context,StrUtil.replaceStr(picturesList.get(0),"200x200"),mHolder.imageTopic1);
                         ImageLoadUtil.loadPosts(context,StrUtil.replaceStr(picturesList.get(1),"200x200"),mHolder.imageTopic2);
                         ImageLoadUtil.loadPosts(context,StrUtil.replaceStr(picturesList.get(2),"200x200"),mHolder.imageTopic3);
                         break;
                     // Four or more pictures land here and show only the first three, as in the
                     // three-picture case.
                     default:
                         mHolder.imageTopic1.setVisibility(View.VISIBLE);
                         mHolder.imageTopic2.setVisibility(View.VISIBLE);
                         mHolder.imageTopic3.setVisibility(View.VISIBLE);
                         ImageLoadUtil.loadPosts(context,StrUtil.replaceStr(picturesList.get(0),"200x200"),mHolder.imageTopic1);
                         ImageLoadUtil.loadPosts(context,StrUtil.replaceStr(picturesList.get(1),"200x200"),mHolder.imageTopic2);
                         ImageLoadUtil.loadPosts(context,StrUtil.replaceStr(picturesList.get(2),"200x200"),mHolder.imageTopic3);
                         break;
                 }
            }else{
                mHolder.imageTopic1.setVisibility(View.GONE);
                mHolder.imageTopic2.setVisibility(View.GONE);
                mHolder.imageTopic3.setVisibility(View.GONE);
            }

            //赞
            mHolder.relativeZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MyApplication.isLogin){
                        toLogin();
                    }else{
                        if (clickZan){
                            ToastUtils.makeToast(context,"操纵太过频繁");
                        }else{
                            clickZan=true;
                            zanTopic(v,list.get(position).getId(), position);
                        }
                    }
                }
            });

            //评论
            mHolder.relativeComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This bounds check skips the tap when the list has shrunk since the row was
                    // bound.
                    if (list!=null&&list.size()>position){
                        // is_pub is parsed to an int for the listener, so it must hold a number.
                        // For comments the post id is passed, and the poster's user id always goes
                        // last.
                        onChildClickListener.onClick(v,list.get(position).getId(),Integer.parseInt(list.get(position).getIs_pub()),position,list.get(position).getUser_id());
                    }
                }
            });

            //头像
            mHolder.imagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list!=null&&list.size()>position){
                        // The poster's user id opens their home page.
                        onChildClickListener.onClick(v,list.get(position).getUser_id(),Integer.parseInt(list.get(position).getIs_pub()),position,list.get(position).getUser_id());
                    }
                }
            });

            //名称
            mHolder.valueTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list!=null&&list.size()>position){
                        // The group id opens the topic the post belongs to.
                        onChildClickListener.onClick(v,list.get(position).getGroup_id(),Integer.parseInt(list.get(position).getIs_pub()),position,list.get(position).getUser_id());
                    }
                }
            });
        }
        return convertView;
    }

    public void  toLogin(){
        // Opens the login screen from the adapter's context; the tap that led here does nothing
        // else.
        Intent intent=new Intent(context,LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The tapped like area travels to zanSetView so that the same row's text is updated.
     * data.getType() gives the new state, and zanSetView reads 0 as unliked and any other value as
     * liked.
     */
    public void zanTopic(final View view, String postsID, final int position){
        RequestParams param= AppUtils.getParams(context);
        param.put("id",postsID);
        NetworkManager.zanTopic(context,param, new CallBack.CommonCallback<Zan>() {
            @Override
            public void onSuccess(Zan data) {
                // Cleared first so that a null body still frees the lock; with a null body nothing
                // on screen changes.
                clickZan=false;
                if (data!=null){
                    zanSetView(view,position,data.getType());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(context,msg);
                clickZan=false;
            }
        });
    }

    // 点赞
    public void zanSetView(View view,int position,int type){
        // Looked up inside the tapped area. If the text view is missing, a toast reports failure
        // and neither the list nor the listener is updated.
        TextView zan = (TextView)view.findViewById(R.id.text_zan);
        // The count is read from the list, as the view may show another post by now.
        String shown=list.get(position).getZan()>0?String.valueOf(list.get(position).getZan()):"赞";
        // The new count written back to the post. It stays 0 when unliking a post that already
        // shows "赞".
        int zanNumber=0;
        if (zan!=null){
            // Type 0 means the like was removed, so the count drops by one and "1" falls back to
            // "赞". A stored count of 5 becomes 4, and a count of 1 becomes "赞" with 0 stored. Any
            // other type adds one: "赞" becomes 1 and 4 becomes 5.
            if (type==0){
                zan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.zan_no),null,null,null);
                if (!shown.equals("赞")){
                    if (shown.equals("1")){
                        zan.setText("赞");
                        zanNumber=0;
                    }else{
                        int i=Integer.parseInt(shown)-1;
                        zan.setText(String.valueOf(i));
                        zanNumber=i;
                    }
                }
                zan.setTextColor(context.getResources().getColor(R.color.text_gray));
            }else{
                if (shown.equals("赞")){
                    zan.setText("1");
                    zanNumber=1;
                }else{
                    int i=Integer.parseInt(shown)+1;
                    zan.setText(String.valueOf(i));
                    zanNumber=i;
                }
                zan.setTextColor(context.getResources().getColor(R.color.text_red));
                zan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.zan_yes),null,null,null);
            }
            // The new is_zan and count are stored in the post so the next getView draws the same
            // state, and notifyDataSetChanged rebinds the rows at once.
            setListZan(position,type,zanNumber);
            notifyDataSetChanged();
            // The listener is told of the change with an empty id and the like type in the slot
            // that otherwise carries is_pub.
            onChildClickListener.onClick(view,"",type,position,list.get(position).getUser_id());
        }else{
            ToastUtils.makeToast(context,"操作失败");
        }
    }

    // 赞改变数据
    public void setListZan(int po,int isZan,int zanNumber){
        // po indexes the current list, so the post at that position takes the new like state and
        // count.
        list.get(po).setIs_zan(isZan);
        list.get(po).setZan(zanNumber);
    }

    @Override
    public void refresh(List<SubIndexListInfo.ListBean> list) {
        // The base class needs the new list for getCount and getItem, and this class's copy serves
        // getView and the click handlers, so both are set.
        super.refresh(list);
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers see the like states and counts that setListZan has
     * written.
     */
    public List<SubIndexListInfo.ListBean> zan(){
        return list;
    }

    class ViewHolder{
        private LinearLayout linearTopic;
        private RelativeLayout relativeTopic;

        private CircleImageView imagePhoto;
        private TextView nameTopic;
        private TextView timeTopic;
        private TextView valueTopic;

        private ImageView imageTopic1;
        private ImageView imageTopic2;
        private ImageView imageTopic3;

        private TextView contentTopic;
        private TextView eyeTopic;
        private TextView zanTopic;
        private TextView commentTopic;

        private RelativeLayout relativeEye;
        private RelativeLayout relativeComment;
        private RelativeLayout relativeZan;
    }
}
