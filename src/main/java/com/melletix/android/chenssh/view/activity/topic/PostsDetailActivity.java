/*
 * Shows one post and its comments, and lets the user like, share, delete, report, copy and reply.
 * initView reads the extras and wires the two adapters to the lists `list` and `pictures`. getData
 * requests the post, and this activity's own onSuccess fills the header. onSuccess then calls
 * getComment for the first comment page. Comment paging shares `page` and `isRefresh`: "more"
 * appends the next page, while a new or deleted comment reloads page 1. Liking, commenting and
 * replying send the user to LoginActivity when nobody is logged in.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnDialogItemClickListener;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.interfaces.OnItemChildLongClickListener;
import com.melletix.android.chenssh.interfaces.OnShareDeleteClickListener;
import com.melletix.android.chenssh.model.PostsCommentList;
import com.melletix.android.chenssh.model.PostsDetail;
import com.melletix.android.chenssh.model.Zan;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.user.home.BrowsePhotoActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.topic.PostsCommentAdapter;
import com.melletix.android.chenssh.view.adapter.user.PicturesAdapter;
import com.melletix.android.chenssh.view.widget.CommentDialog;
import com.melletix.android.chenssh.view.widget.CommentItemLongClickDialog;
import com.melletix.android.chenssh.view.widget.ListViewForScrollView;
import com.melletix.android.chenssh.view.widget.MyRecycleView;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情：帖子内容、图片、点赞、分享、评论
 * The post id comes from the "id" extra. With the "flg" extra set the screen scrolls to the
 * comments once they have loaded.
 */
public class PostsDetailActivity extends BaseActivity implements CallBack.CommonCallback<PostsDetail> {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.web_posts_detail)
    WebView webView;
    @BindView(R.id.image_posts_detail_zan)
    TextView zan;
    @BindView(R.id.lv_posts_detail)
    ListViewForScrollView listView;
    @BindView(R.id.text_posts_detail_topic_name)
    TextView topicName;
    @BindView(R.id.image_posts_detail_icon)
    CircleImageView icon;
    @BindView(R.id.text_posts_detail_name)
    TextView nickName;
    @BindView(R.id.image_posts_detail_sex)
    ImageView sex;
    @BindView(R.id.text_posts_detail_time)
    TextView time;
    @BindView(R.id.text_posts_detail_browse)
    TextView blBrowse;
    @BindView(R.id.text_posts_detail_content)
    TextView content;
    @BindView(R.id.text_posts_detail_location)
    TextView location;
    @BindView(R.id.lv_posts_detail_picture)
    MyRecycleView pictureListView;
    @BindView(R.id.text_no_comment)
    TextView noComment;
    @BindView(R.id.image_top_title_right)
    ImageView titleRight;
    @BindView(R.id.text_no_data_hint)
    TextView noDataHint;
    @BindView(R.id.rl_no_data)
    RelativeLayout noData;
    @BindView(R.id.scroll_posts_detail)
    ScrollView scrollView;
    @BindView(R.id.image_posts_detail_ad)
    ImageView ad;
    @BindView(R.id.text_posts_detail_title)
    TextView topicTitle;
    @BindView(R.id.relative_ad)
    RelativeLayout relativeAd;
    @BindView(R.id.text_ad_title)
    TextView titleAd;
    @BindView(R.id.loading)
    RelativeLayout loading;

    private String id;                  //帖子id
    private boolean flg;                //是否直接查看评论
    private PostsDetail postsDetail;
    /**
     * Comment page to request next. It starts at 1, goes up on "more", steps back on a failed load
     * and is reset to 1 after a comment is posted or deleted.
     */
    private int page = 1;
    /**
     * When true, the next non-empty comment page replaces `list`; when false, it is appended.
     */
    private boolean isRefresh = true;
    /**
     * True while a like request is in flight. It blocks repeat taps and is cleared in both
     * callbacks of zanPosts.
     */
    private boolean clickZan = false;

    private PostsCommentAdapter adapter;
    /**
     * Backing list for the comment adapter. showCommentDialog indexes it by the row position, so
     * it must stay in step with what the adapter shows.
     */
    private List<PostsCommentList> list;
    private PicturesAdapter picturesAdapter;
    /**
     * Only this one instance is used: it is handed to picturesAdapter and to BrowsePhotoActivity,
     * and onSuccess refills it in place rather than replacing it.
     */
    private ArrayList<String> pictures = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.posts_detail_activity;
    }

    @Override
    public void initView() {
        // Dismissed in onSuccess on both its branches.
        showLoading();
        title.setText("帖子详情");
        Intent intent = getIntent();
        if (intent != null) {
            // The id is sent with the detail, comment, like and comment requests and forms the
            // draft key "posts_" + id.
            id = intent.getStringExtra("id");
            flg = intent.getBooleanExtra("flg", false);
        }
        titleRight.setImageResource(R.mipmap.more_white);
        titleRight.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        adapter = new PostsCommentAdapter(this, list, onItemChildClickListener, onItemChildLongClickListener, "1");
        listView.setAdapter(adapter);
        pictureListView.setLayoutManager(new LinearLayoutManager(this));
        picturesAdapter = new PicturesAdapter(this, pictures, onPictureClickListener);
        pictureListView.setAdapter(picturesAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    public void getData() {
        // Passing `this` as the callback routes the reply to onSuccess or onFailure below.
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.getPostsDetail(this, params, this);
    }

    @Override
    public void onSuccess(PostsDetail data) {
        dismissLoading();
        // A null reply means the post is gone. The no-data hint replaces the scroll view, and
        // comments are not fetched.
        if (data == null) {
            showNoData("帖子不存在或已被删除");
            return;
        }
        // Click handlers and showShareDialog check this field for null. Until it is set, taps on
        // the topic name, avatar or ad do nothing, and share shows a toast.
        postsDetail = data;
        scrollView.setVisibility(View.VISIBLE);
        topicTitle.setText(data.getTitle());
        topicName.setText(data.getGroup_name());
        nickName.setText(data.getUser_account());
        Glide.with(this).load(data.getTx_pic()).placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).into(icon);
        // A sex of 1 shows the male icon; any other value shows the female icon.
        sex.setImageResource(data.getSex() == 1 ? R.mipmap.sex_man : R.mipmap.sex_woman);
        time.setText(data.getDateline());
        blBrowse.setText(data.getBrowse());
        content.setText(data.getContent());
        if (StrUtil.isEmpty(data.getAddress())) {
            location.setVisibility(View.GONE);
        } else {
            location.setVisibility(View.VISIBLE);
            location.setText(data.getAddress());
        }
        // A post that links a page shows it below the text.
        if (StrUtil.isEmpty(data.getUrl())) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            // JavaScript is turned on only when there is a page to load.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(data.getUrl());
        }
        setZanView(data.getIs_zan(), data.getZan());
        // Cleared and refilled rather than replaced, because the adapter and the photo browser
        // hold this same list. A null picture list leaves it empty.
        pictures.clear();
        if (data.getPictures() != null) {
            pictures.addAll(data.getPictures());
        }
        picturesAdapter.refresh(pictures);
        setAdView(data.getAd());
        // Comments load only after the post succeeds, so the flg scroll runs once the header is
        // filled in.
        getComment();
    }

    @Override
    public void onFailure(String msg) {
        // The current connectivity picks between the load-failed and no-network screens.
        if (AppUtils.isNetworkAvailable(this)) {
            loadFail();
        } else {
            noNetwork();
        }
    }

    private void showNoData(String hint) {
        scrollView.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataHint.setText(hint);
    }

    private void setZanView(int isZan, String number) {
        // isZan of 1 shows the liked icon; any other value shows the unliked one.
        zan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(isZan == 1 ? R.mipmap.zan_yes : R.mipmap.zan_no), null, null, null);
        // An empty or "0" count shows the word "赞" instead of a number. For example, "0" shows 赞
        // and "12" shows 12.
        zan.setText(StrUtil.isEmpty(number) || "0".equals(number) ? "赞" : number);
    }

    private void setAdView(PostsDetail.AdBean adBean) {
        // The ad block is hidden when there is no ad or it has no picture.
        if (adBean == null || StrUtil.isEmpty(adBean.getAd_pic())) {
            relativeAd.setVisibility(View.GONE);
            return;
        }
        relativeAd.setVisibility(View.VISIBLE);
        titleAd.setText(adBean.getAd_name());
        Glide.with(this).load(adBean.getAd_pic()).placeholder(R.mipmap.advert).error(R.mipmap.advert).into(ad);
    }

    //获取评论列表
    public void getComment() {
        // Callers set `page` and `isRefresh` before calling. A non-empty page clears `list` first
        // only when isRefresh is true. An empty reply for page 1, which is judged by the server's
        // currentPage, clears the list and shows the no-comment hint. An empty later page shows a
        // toast and leaves the list as it was.
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        params.put("page", page);
        NetworkManager.getPostsCommentList(this, params, new CallBack.ListCallback<ArrayList<PostsCommentList>>() {
            @Override
            public void onSuccess(ArrayList<PostsCommentList> data, int totalNum, int currentPage) {
                if (data != null && data.size() > 0) {
                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(data);
                    adapter.refresh(list);
                    noComment.setVisibility(View.GONE);
                } else if (currentPage == 1) {
                    list.clear();
                    adapter.refresh(list);
                    noComment.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.makeToast(PostsDetailActivity.this, getResources().getString(R.string.tishi_more));
                }
                // flg is cleared so later reloads do not jump again. The scroll is posted so that
                // it runs after layout, when listView.getTop() gives the list's position.
                if (flg) {
                    flg = false;
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, listView.getTop());
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // Stepping back means the next "more" requests the same page again. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                ToastUtils.makeToast(PostsDetailActivity.this, msg);
            }
        }, page);
    }

    @OnClick({R.id.image_posts_detail_zan, R.id.text_posts_detail_topic_name, R.id.image_posts_detail_icon,
            R.id.image_top_title_right, R.id.image_posts_detail_ad, R.id.text_ad_title, R.id.image_ad_see_now,
            R.id.top_title_return, R.id.edit_posts_detail_comment, R.id.text_posts_detail_share,
            R.id.text_posts_detail_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.image_posts_detail_zan:
                // clickZan stops a second like request while the first is still pending.
                if (!MyApplication.isLogin) {
                    toLogin();
                } else if (clickZan) {
                    ToastUtils.makeToast(this, "操纵太过频繁");
                } else {
                    clickZan = true;
                    zanPosts();
                }
                break;
            case R.id.text_posts_detail_topic_name:
                if (postsDetail != null) {
                    Intent intent = new Intent(this, TopicHomeActivity_01.class);
                    intent.putExtra("id", postsDetail.getGroup_id());
                    startActivity(intent);
                }
                break;
            case R.id.image_posts_detail_icon:
                if (postsDetail != null) {
                    Intent intent = new Intent(this, PersonalHomeActivity.class);
                    intent.putExtra("userId", postsDetail.getUser_id());
                    startActivity(intent);
                }
                break;
            case R.id.image_posts_detail_ad:
            case R.id.text_ad_title:
            case R.id.image_ad_see_now:
                // Requires both the loaded post and its ad. The ad's url_type picks the target
                // screen.
                if (postsDetail != null && postsDetail.getAd() != null) {
                    // Ad URL type 1 opens in WebActivity; every other type opens in FoodActivity.
                    Intent intent = new Intent(this, postsDetail.getAd().getUrl_type() == 1 ? WebActivity.class : FoodActivity.class);
                    intent.putExtra("url", postsDetail.getAd().getAd_url());
                    startActivity(intent);
                }
                break;
            case R.id.edit_posts_detail_comment:
                if (!MyApplication.isLogin) {
                    toLogin();
                } else {
                    // An empty cid makes the dialog comment on the post itself rather than reply.
                    showDialog("");
                }
                break;
            case R.id.image_top_title_right:
            case R.id.text_posts_detail_share:
                showShareDialog();
                break;
            case R.id.text_posts_detail_more:
                // The next page of comments is appended to the list.
                page++;
                isRefresh = false;
                getComment();
                break;
            default:
                break;
        }
    }

    //跳转登录页
    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    //点赞帖子
    public void zanPosts() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.zanTopic(this, params, new CallBack.CommonCallback<Zan>() {
            @Override
            public void onSuccess(Zan data) {
                clickZan = false;
                if (data != null) {
                    // The count is recomputed locally from the stored string, with an empty string
                    // counting as 0. Type 0 means unliked: the count drops by 1 but not below 0.
                    // Any other type adds 1. For example, "3" with type 0 gives "2"; "0" with type
                    // 0 stays "0"; "3" with type 1 gives "4".
                    int number = StrUtil.isEmpty(postsDetail.getZan()) ? 0 : Integer.parseInt(postsDetail.getZan());
                    number = data.getType() == 0 ? Math.max(number - 1, 0) : number + 1;
                    postsDetail.setZan(String.valueOf(number));
                    // Storing the new state keeps the next setZanView and share refresh consistent
                    // without reloading the post.
                    postsDetail.setIs_zan(data.getType() == 0 ? 0 : 1);
                    setZanView(postsDetail.getIs_zan(), postsDetail.getZan());
                }
            }

            @Override
            public void onFailure(String msg) {
                clickZan = false;
                ToastUtils.makeToast(PostsDetailActivity.this, msg);
            }
        });
    }

    /**
     * Created once and reused, so the delete listener is bound only on first use.
     */
    private ShareDialog shareDialog;

    public void showShareDialog() {
        // The share content and ownership check need the loaded post.
        if (postsDetail == null) {
            ToastUtils.makeToast(this, "分享信息加载异常");
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setDeleteListener(new OnShareDeleteClickListener() {
                @Override
                public void onClick(String shareId, int position) {
                    deletePosts(shareId);
                }
            });
        }
        // Owner, id and mode are set again on every show because the dialog instance is reused.
        shareDialog.setBlackInfo(postsDetail.getUser_id(), "1");
        shareDialog.setID(id);
        // 1 marks the user's own post, which offers delete; 2 is someone else's.
        shareDialog.isMyPosts(isMine() ? 1 : 2);
        shareDialog.isFinishActivity(false);
        PostsDetail.ShareBean share = postsDetail.getShare();
        if (share != null) {
            // Share data from the server wins. Otherwise the post title and first picture are
            // used, with an empty url and description.
            shareDialog.showDialog(share.getTitle(), share.getPic(), share.getUrl(), share.getDescription(), "2");
        } else {
            shareDialog.showDialog(postsDetail.getTitle(), pictures.size() == 0 ? "" : pictures.get(0), "", "", "2");
        }
    }

    private boolean isMine() {
        // Logged-out users, a missing user or a null post owner id all count as not mine.
        return MyApplication.isLogin && MyApplication.user != null
                && postsDetail.getUser_id() != null && postsDetail.getUser_id().equals(MyApplication.user.getUser_id());
    }

    //删除帖子
    public void deletePosts(String postsId) {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", postsId);
        NetworkManager.deletePosts(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(PostsDetailActivity.this, "删除成功");
                // Result code 1 tells the caller that the post was deleted, and then this screen
                // closes.
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(PostsDetailActivity.this, msg);
            }
        });
    }

    //举报评论
    public void reportComment(String cid) {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", cid);
        NetworkManager.reportComment(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(PostsDetailActivity.this, "举报成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(PostsDetailActivity.this, msg);
            }
        });
    }

    //点击图片查看大图
    OnItemChildClickListener onPictureClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String url, int position) {
            Intent intent = new Intent(PostsDetailActivity.this, BrowsePhotoActivity.class);
            intent.putStringArrayListExtra("url", pictures);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };

    //评论里的点击
    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String cid, int position) {
            // Every comment child action needs a login, including opening a profile.
            if (!MyApplication.isLogin) {
                toLogin();
                return;
            }
            switch (view.getId()) {
                case R.id.image_item_comment_icon:
                    Intent intent = new Intent(PostsDetailActivity.this, PersonalHomeActivity.class);
                    // For an avatar tap, the adapter passes the user id in the cid argument.
                    intent.putExtra("userId", cid);
                    startActivity(intent);
                    break;
                case R.id.text_item_comment_zan:
                    // The adapter has sent the like; its list holds the new state.
                    list = adapter.zan();
                    break;
                case R.id.text_item_comment_reply:
                    showDialog(cid);
                    break;
                default:
                    break;
            }
        }
    };

    //长按单条评论
    OnItemChildLongClickListener onItemChildLongClickListener = new OnItemChildLongClickListener() {
        @Override
        public void onLongClick(View view, String uId, String cid, int position) {
            // Long presses count only on a comment row, and only for a logged-in user.
            if (!MyApplication.isLogin) {
                toLogin();
            } else if (view.getId() == R.id.relative_comments) {
                showCommentDialog(uId, cid, position);
            }
        }
    };

    private CommentItemLongClickDialog commentDialog;

    public void showCommentDialog(String uId, String cid, int position) {
        // A new dialog is built on each long press and stored in commentDialog. deleteComment's
        // callbacks dismiss whatever dialog that field then holds. The row's content is read from
        // list at position.
        commentDialog = new CommentItemLongClickDialog(this, new OnDialogItemClickListener() {
            @Override
            public void onClick(View v, String uId, String cid, int position, String type, TextView textView) {
                switch (v.getId()) {
                    case R.id.text_reply_dialog:// 回复
                        showDialog(cid);
                        commentDialog.dismiss();
                        break;
                    case R.id.text_copy_dialog:// 复制到粘贴板
                        if (!ViewUtils.isEmpty(textView)) {
                            AppUtils.copy(PostsDetailActivity.this, textView.getText().toString());
                            ToastUtils.makeToast(PostsDetailActivity.this, "复制成功");
                        }
                        commentDialog.dismiss();
                        break;
                    case R.id.text_report_dialog:// 举报
                        reportComment(cid);
                        commentDialog.dismiss();
                        break;
                    // Not dismissed here; deleteComment dismisses the dialog once the request
                    // answers.
                    case R.id.text_delete:
                        deleteComment(cid);
                        break;
                    case R.id.text_cancel_dialog:// 取消
                    default:
                        commentDialog.dismiss();
                        break;
                }
            }
        }, uId, cid, position, "1", list.get(position).getContent());
        commentDialog.show();
    }

    //删除评论
    private void deleteComment(String cid) {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", cid);
        NetworkManager.delcommentPost(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(PostsDetailActivity.this, "删除成功");
                commentDialog.dismiss();
                // Reloads from page 1, replacing the list, so the deleted comment disappears.
                page = 1;
                isRefresh = true;
                getComment();
            }

            @Override
            public void onFailure(String msg) {
                if (!StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(PostsDetailActivity.this, msg);
                }
                commentDialog.dismiss();
            }
        });
    }

    // 评论输入框
    private CommentDialog dialog;

    public void showDialog(String cid) {
        // One input dialog is reused for both comments and replies; cid picks which one.
        if (dialog == null) {
            dialog = new CommentDialog(this);
        }
        dialog.showDialog(cid);
        // Drafts are kept per post, so an unsent comment survives closing the dialog.
        dialog.setKey("posts_" + id, onCommentClickListener);
        final EditText editText = dialog.getEditText();
        // The listener is set again on each show. It saves the trimmed text as the draft under the
        // same key given to setKey.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                StrUtil.saveComment(PostsDetailActivity.this, "posts_" + id, editText.getText().toString().trim());
                PostsDetailActivity.this.dialog.onDismiss();
            }
        });
    }

    CommentDialog.OnCommentClickListener onCommentClickListener = new CommentDialog.OnCommentClickListener() {
        @Override
        public void OnClick(View v, String comment, String cid) {
            comment(comment, cid);
        }
    };

    //评论帖子
    public void comment(String comment, String cid) {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        params.put("content", comment);
        // cid is "" for a comment on the post and a comment id for a reply.
        params.put("cid", cid);
        NetworkManager.postsComment(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(PostsDetailActivity.this, "评论成功");
                // The text is cleared before dismissing so the dismiss listener saves an empty
                // draft instead of the sent comment.
                dialog.getEditText().setText("");
                dialog.dismiss();
                // Reloads page 1, replacing the list, so the new comment shows.
                page = 1;
                isRefresh = true;
                getComment();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(PostsDetailActivity.this, msg);
            }
        });
    }
}
