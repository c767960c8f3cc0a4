/*
 * Shows one life show and lets the user act on it. initView reads the id and sets up both
 * adapters, initData requests the detail, and onSuccess fills the views and then calls getComment
 * for the first page of comments. Taps go through onClick and the listener fields to requests for
 * liking, sharing or deleting the post, commenting, blocking and reporting. Those that change
 * server data set result 1, and the comment ones reload the list. postsDetail stays null until the
 * detail arrives, and the flags clickZan and isClickBlack hold back repeat requests until their
 * callback clears them.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melletix.android.chenssh.model.LifeShowDetail;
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
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活秀详情：内容、图片或视频、点赞、分享、评论
 * The life show id comes from the "id" extra. Result code 1 tells the opening list to reload.
 */
public class LifeShowDetailActivity extends BaseActivity implements CallBack.CommonCallback<LifeShowDetail> {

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
    RecyclerView pictureListView;
    @BindView(R.id.ll_posts_detail_more)
    LinearLayout more;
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
    @BindView(R.id.rl_posts_detail_user_info)
    RelativeLayout userInfo;
    @BindView(R.id.text_posts_detail_title)
    TextView topicTitle;
    @BindView(R.id.relative_ad)
    RelativeLayout relativeAd;
    @BindView(R.id.text_ad_title)
    TextView titleAd;
    @BindView(R.id.video_play)
    JCVideoPlayerStandard video;
    @BindView(R.id.relative_video)
    RelativeLayout relativeVideo;
    @BindView(R.id.btn_all_comment)
    Button btnAllComment;

    /**
     * Read once in initView. It is the id sent by the detail, comment-list, like and comment
     * requests and the key for comment drafts.
     */
    private String id;                  //生活秀id
    /**
     * Null until onSuccess gets data. The avatar, ad and share paths check for null before using
     * it.
     */
    private LifeShowDetail postsDetail;
    /**
     * Set when a like request starts and cleared in both of its callbacks. A tap while it is set
     * only shows a toast.
     */
    private boolean clickZan = false;
    /**
     * True when no block request is running. Both block paths clear it before calling
     * addBlackList, and both of its callbacks set it again.
     */
    private boolean isClickBlack = true;

    private PostsCommentAdapter adapter;
    private List<PostsCommentList> list;
    private PicturesAdapter picturesAdapter;
    /**
     * Given to PicturesAdapter and to BrowsePhotoActivity. onSuccess clears and refills it rather
     * than assigning a new list.
     */
    private ArrayList<String> pictures = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.lifeshow_detail_activity;
    }

    @Override
    public void initView() {
        // The loading view is dismissed in onSuccess.
        showLoading();
        title.setText("详情");
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        titleRight.setImageResource(R.mipmap.more_white);
        titleRight.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        // list is shared with the comment adapter. getComment clears and refills it and then calls
        // refresh.
        adapter = new PostsCommentAdapter(this, list, onItemChildClickListener, onItemChildLongClickListener, "2");
        listView.setAdapter(adapter);
        pictureListView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the picture list scrolls along with the outer ScrollView
        // instead of on its own.
        pictureListView.setNestedScrollingEnabled(false);
        picturesAdapter = new PicturesAdapter(this, pictures, onPictureClickListener);
        pictureListView.setAdapter(picturesAdapter);
    }

    @Override
    public void initData() {
        // Only the detail is requested here. Comments are fetched from onSuccess once the detail
        // has arrived.
        getData();
    }

    public void getData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        // This activity is passed as the callback, so the reply arrives in its onSuccess or
        // onFailure.
        NetworkManager.getLifeShowDetail(this, params, this);
    }

    @Override
    public void onSuccess(LifeShowDetail data) {
        dismissLoading();
        // A null result means the post is gone. The no-data hint is shown and no comments are
        // requested.
        if (data == null) {
            showNoData("该生活秀不存在或已被删除");
            return;
        }
        postsDetail = data;
        scrollView.setVisibility(View.VISIBLE);
        topicTitle.setText(data.getTitle());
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
        // A life show that links a page shows it below the text.
        if (StrUtil.isEmpty(data.getUrl())) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(data.getUrl());
        }
        // The like state and count come from the server here. zanPosts later changes them locally.
        setZanView(data.getIs_zan(), data.getZan());
        // Cleared first so that a reload replaces the old pictures. If the picture list is null,
        // the list stays empty.
        pictures.clear();
        if (data.getPictures() != null) {
            pictures.addAll(data.getPictures());
        }
        picturesAdapter.refresh(pictures);
        // A life show carries either pictures or one video.
        if (StrUtil.isEmpty(data.getVideo_url())) {
            relativeVideo.setVisibility(View.GONE);
        } else {
            relativeVideo.setVisibility(View.VISIBLE);
            video.setUp(data.getVideo_url(), true, "");
            Glide.with(this).load(data.getVideo_pic()).into(video.thumbImageView);
        }
        // setAdView hides the whole ad block when there is no ad or no ad picture.
        setAdView(data.getAd());
        // Comments are loaded only after a detail has loaded successfully.
        getComment();
    }

    @Override
    public void onFailure(String msg) {
        // A failure shows the load-failed view when the network is available, and the no-network
        // view otherwise.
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

    /**
     * isZan 1 picks the filled icon. A count of "12" shows 12, while "" or "0" shows the word 赞.
     */
    private void setZanView(int isZan, String number) {
        zan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(isZan == 1 ? R.mipmap.zan_yes : R.mipmap.zan_no), null, null, null);
        zan.setText(StrUtil.isEmpty(number) || "0".equals(number) ? "赞" : number);
    }

    private void setAdView(LifeShowDetail.AdBean adBean) {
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
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        params.put("page", 1);
        NetworkManager.getLifeShowCommentList(this, params, new CallBack.ListCallback<ArrayList<PostsCommentList>>() {
            @Override
            public void onSuccess(ArrayList<PostsCommentList> data, int totalNum, int currentPage) {
                // Only the first page is shown here; the whole list is on LifeShowCommentActivity.
                list.clear();
                // A null or empty page shows the no-comment hint and hides the block that leads to
                // more comments.
                if (data != null && data.size() > 0) {
                    list.addAll(data);
                    noComment.setVisibility(View.GONE);
                    more.setVisibility(View.VISIBLE);
                } else {
                    noComment.setVisibility(View.VISIBLE);
                    more.setVisibility(View.GONE);
                }
                adapter.refresh(list);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the current comments stay on screen and only a toast appears.
                ToastUtils.makeToast(LifeShowDetailActivity.this, msg);
            }
        }, 1);
    }

    @OnClick({R.id.image_posts_detail_zan, R.id.image_posts_detail_icon, R.id.text_posts_detail_location,
            R.id.image_top_title_right, R.id.image_posts_detail_ad, R.id.text_ad_title, R.id.btn_all_comment,
            R.id.image_ad_see_now, R.id.top_title_return, R.id.edit_posts_detail_comment, R.id.text_posts_detail_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.image_posts_detail_zan:
                // Liking needs a login. clickZan stops a second request while the first is still
                // running.
                if (!MyApplication.isLogin) {
                    toLogin();
                } else if (clickZan) {
                    ToastUtils.makeToast(this, "操纵太过频繁");
                } else {
                    clickZan = true;
                    zanPosts();
                }
                break;
            case R.id.image_posts_detail_icon:
                // Does nothing until the detail has loaded, because the user id comes from
                // postsDetail.
                if (postsDetail != null) {
                    Intent intent = new Intent(this, PersonalHomeActivity.class);
                    intent.putExtra("userId", postsDetail.getUser_id());
                    startActivity(intent);
                }
                break;
            case R.id.image_posts_detail_ad:
            case R.id.text_ad_title:
            case R.id.image_ad_see_now:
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
                    // An empty cid makes the dialog post a comment on the life show itself rather
                    // than a reply.
                    showDialog("");
                }
                break;
            case R.id.image_top_title_right:
            case R.id.text_posts_detail_share:
                showShareDialog();
                break;
            case R.id.btn_all_comment:
                // Works before the detail loads, because id comes from the intent.
                Intent intent = new Intent(this, LifeShowCommentActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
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

    //点赞生活秀
    public void zanPosts() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.zanLifeShow(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                // Reset first so that the next tap is accepted once this reply has arrived.
                clickZan = false;
                // The reply carries no state, so the like is toggled here.
                int number = StrUtil.isEmpty(postsDetail.getZan()) ? 0 : Integer.parseInt(postsDetail.getZan());
                if (postsDetail.getIs_zan() == 1) {
                    postsDetail.setIs_zan(0);
                    number = Math.max(number - 1, 0);
                } else {
                    postsDetail.setIs_zan(1);
                    number++;
                }
                postsDetail.setZan(String.valueOf(number));
                setZanView(postsDetail.getIs_zan(), postsDetail.getZan());
                // setResult only records the code. The activity stays open.
                setResult(1);
            }

            @Override
            public void onFailure(String msg) {
                clickZan = false;
                ToastUtils.makeToast(LifeShowDetailActivity.this, msg);
            }
        });
    }

    private ShareDialog shareDialog;

    public void showShareDialog() {
        // Sharing needs the loaded detail for the owner id and the share data.
        if (postsDetail == null) {
            ToastUtils.makeToast(this, "分享信息加载异常");
            return;
        }
        // The dialog is created once and reused. The delete listener is attached only at creation,
        // while the owner, id and share data are set again on every call.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setDeleteListener(new OnShareDeleteClickListener() {
                @Override
                public void onClick(String shareId, int position) {
                    deletePosts(shareId);
                }
            });
        }
        shareDialog.setBlackInfo(postsDetail.getUser_id(), "2");
        shareDialog.setID(id);
        // 1 marks the user's own life show, which offers delete; 2 is someone else's.
        shareDialog.isMyPosts(isMine() ? 1 : 2);
        shareDialog.isFinishActivity(false);
        // The server's share data is used when present. Otherwise the title, the first picture or
        // "", and an empty URL and description are used.
        LifeShowDetail.ShareBean share = postsDetail.getShare();
        if (share != null) {
            shareDialog.showDialog(share.getTitle(), share.getPic(), share.getUrl(), share.getDescription(), "3");
        } else {
            shareDialog.showDialog(postsDetail.getTitle(), pictures.size() == 0 ? "" : pictures.get(0), "", "", "3");
        }
    }

    /**
     * Reads postsDetail without a null check, so it relies on showShareDialog having checked it
     * first. A null owner id gives false.
     */
    private boolean isMine() {
        return MyApplication.isLogin && MyApplication.user != null
                && postsDetail.getUser_id() != null && postsDetail.getUser_id().equals(MyApplication.user.getUser_id());
    }

    //删除生活秀
    public void deletePosts(String postsId) {
        RequestParams params = AppUtils.getParams(this);
        // The id comes from the share dialog's delete callback, not from the id field.
        params.put("id", postsId);
        NetworkManager.deleteLifeShow(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(LifeShowDetailActivity.this, "删除成功");
                // The result is set before finish so the opening screen receives it.
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(LifeShowDetailActivity.this, msg);
            }
        });
    }

    //举报评论
    public void reportComment(String cid) {
        RequestParams params = AppUtils.getParams(this);
        // cid is the comment id passed from the long-press dialog.
        params.put("id", cid);
        NetworkManager.reportComment(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(LifeShowDetailActivity.this, "举报成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(LifeShowDetailActivity.this, msg);
            }
        });
    }

    //点击图片查看大图
    OnItemChildClickListener onPictureClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String url, int position) {
            Intent intent = new Intent(LifeShowDetailActivity.this, BrowsePhotoActivity.class);
            // The whole picture list and the tapped index are passed on, so the browser opens at
            // that photo.
            intent.putStringArrayListExtra("url", pictures);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };

    //评论里的点击
    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String cid, int position) {
            // Every comment action, including opening a profile, needs a login first.
            if (!MyApplication.isLogin) {
                toLogin();
                return;
            }
            switch (view.getId()) {
                case R.id.image_item_comment_icon:
                    Intent intent = new Intent(LifeShowDetailActivity.this, PersonalHomeActivity.class);
                    // For the avatar, the adapter passes a user id in the cid argument.
                    intent.putExtra("userId", cid);
                    startActivity(intent);
                    break;
                case R.id.text_item_comment_zan:
                    // list is replaced with what adapter.zan() returns, so later list.get calls in
                    // showCommentDialog read from it.
                    list = adapter.zan();
                    break;
                case R.id.text_shield_comments:
                    if (isClickBlack) {
                        isClickBlack = false;
                        // Sends the id from the adapter with type "3". If that block returns
                        // errcode 0, addBlackList reloads the comments.
                        addBlackList(cid, "3");
                    }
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
            if (!MyApplication.isLogin) {
                toLogin();
            } else if (view.getId() == R.id.relative_comments) {
                showCommentDialog(uId, cid, position);
            }
        }
    };

    private CommentItemLongClickDialog commentDialog;

    public void showCommentDialog(String uId, String cid, int position) {
        // Each long press builds a new dialog and stores it in commentDialog, which
        // deleteComment's callbacks dismiss later.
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
                            AppUtils.copy(LifeShowDetailActivity.this, textView.getText().toString());
                            ToastUtils.makeToast(LifeShowDetailActivity.this, "复制成功");
                        }
                        commentDialog.dismiss();
                        break;
                    case R.id.text_shield_dialog:// 屏蔽
                        if (isClickBlack) {
                            isClickBlack = false;
                            addBlackList(uId, type);
                        }
                        commentDialog.dismiss();
                        break;
                    case R.id.text_report_dialog:// 举报
                        reportComment(cid);
                        commentDialog.dismiss();
                        break;
                    // The dialog is not closed here. deleteComment's callbacks close it when the
                    // request ends.
                    case R.id.text_delete:
                        deleteComment(cid);
                        break;
                    case R.id.text_cancel_dialog:// 取消
                    default:
                        commentDialog.dismiss();
                        break;
                }
            }
        }, uId, cid, position, "3", list.get(position).getContent());
        commentDialog.show();
    }

    //屏蔽评论人
    public void addBlackList(String blackUid, final String typeId) {
        RequestParams params = AppUtils.getParams(this);
        params.add("black_uid", blackUid);
        params.add("type", typeId);
        NetworkManager.setBlackList(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                isClickBlack = true;
                // The reply is the errcode/errmsg JSON: 0 means blocked.
                try {
                    JSONObject object = new JSONObject(data.toString());
                    // errcode 0 or 2 shows the server's errmsg, and any other code shows 屏蔽失败. For
                    // example, errcode 2 shows the message but does not reload the comments.
                    ToastUtils.makeToast(LifeShowDetailActivity.this, object.getInt("errcode") == 0 || object.getInt("errcode") == 2 ? object.getString("errmsg") : "屏蔽失败");
                    if (object.getInt("errcode") == 0 && typeId.equals("3")) {
                        getComment();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Reset here as well, so a failed block does not lock out later blocks.
                isClickBlack = true;
                ToastUtils.makeToast(LifeShowDetailActivity.this, "屏蔽失败");
            }
        });
    }

    //删除评论
    private void deleteComment(String cid) {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", cid);
        NetworkManager.delcommentLifshow(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(LifeShowDetailActivity.this, "删除成功");
                // Closes the dialog from the most recent long press.
                commentDialog.dismiss();
                setResult(1);
                // Like a new comment, a deletion sets result 1 and reloads the first page.
                getComment();
            }

            @Override
            public void onFailure(String msg) {
                // An empty message skips the toast, but the dialog still closes.
                if (!StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(LifeShowDetailActivity.this, msg);
                }
                commentDialog.dismiss();
            }
        });
    }

    // 评论输入框
    private CommentDialog dialog;

    public void showDialog(String cid) {
        // One comment dialog is reused, and each call passes it the target cid.
        if (dialog == null) {
            dialog = new CommentDialog(this);
        }
        dialog.showDialog(cid);
        // Drafts are kept per post, so an unsent comment survives closing the dialog.
        dialog.setKey("lifeShow_" + id, onCommentClickListener);
        final EditText editText = dialog.getEditText();
        // The listener is set again on every show. On dismiss it saves the trimmed text under the
        // post's key and then runs the dialog's own onDismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                StrUtil.saveComment(LifeShowDetailActivity.this, "lifeShow_" + id, editText.getText().toString().trim());
                LifeShowDetailActivity.this.dialog.onDismiss();
            }
        });
    }

    CommentDialog.OnCommentClickListener onCommentClickListener = new CommentDialog.OnCommentClickListener() {
        @Override
        public void OnClick(View v, String comment, String cid) {
            // Posts through comment, using the cid the dialog was opened with.
            comment(comment, cid);
        }
    };

    //评论生活秀
    public void comment(String comment, String cid) {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        params.put("content", comment);
        // cid is "" for a comment on the post and a comment id for a reply.
        params.put("cid", cid);
        NetworkManager.commentLifeShow(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(LifeShowDetailActivity.this, "评论成功");
                // The text is cleared before dismiss, so the dismiss listener saves an empty draft
                // for this post.
                dialog.getEditText().setText("");
                dialog.dismiss();
                setResult(1);
                getComment();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(LifeShowDetailActivity.this, msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops every player, not only the one on this page.
        JCVideoPlayer.releaseAllVideos();
    }
}
