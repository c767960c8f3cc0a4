/*
 * Shows a paged, pull-to-refresh list of comments for the life-show post whose id comes from the
 * intent, and lets a logged-in user write, reply to, copy, report, delete and shield comments.
 * Every load goes through getComment, which reads the shared page and isRefresh fields: pull-down,
 * onResume and each successful write set page to 1 and isRefresh to true so the list is replaced,
 * while pull-up advances page and appends. Taps and long presses on rows come back from the
 * adapter through two listener fields, and long presses open a per-comment action dialog. Writing
 * opens one reused input dialog whose draft is saved under a key built from the post id, and
 * actions that need an account open the login screen instead when the user is not logged in.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnDialogItemClickListener;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.interfaces.OnItemChildLongClickListener;
import com.melletix.android.chenssh.model.PostsCommentList;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.topic.PostsCommentAdapter;
import com.melletix.android.chenssh.view.widget.CommentDialog;
import com.melletix.android.chenssh.view.widget.CommentItemLongClickDialog;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LifeShowCommentActivity extends BaseActivity {

    @BindView(R.id.lv_lifeshow_comment)
    PullToRefreshListView listView;
    @BindView(R.id.text_top_title)
    TextView textTitle;
    @BindView(R.id.edit_posts_detail_comment)
    TextView textComment;

    /**
     * Page number sent with each list request; starts at 1, pull-up advances it, and reloads reset
     * it.
     */
    private int page = 1;
    /**
     * Created with the activity, so the delayed refresh runnables posted through it run on the
     * activity's thread.
     */
    private Handler handler = new Handler();

    private PostsCommentAdapter adapter;
    /**
     * Same list object the adapter was given; getComment clears or appends it, a like tap replaces
     * it with what adapter.zan() returns, and showCommentDialog reads a comment's content from it
     * by position.
     */
    private List<PostsCommentList> list;

    private boolean isRefresh = true;//是否刷新数据
    /**
     * Post id from the "id" extra; it is sent with list and comment requests and is part of the
     * draft key "lifeShow_" + id. It stays null when there is no intent.
     */
    private String id;

    /**
     * Guards shielding so only one shield request is in flight: it is cleared when a request is
     * sent and set again when a response arrives.
     */
    private boolean isClickBlack = true;


    @Override
    public int initContentView() {
        return R.layout.lifeshow_comment_activity;
    }

    @Override
    public void initView() {
        // The loading state is dismissed in getComment's success callback, and only when a
        // non-empty page arrives.
        showLoading();
        textTitle.setText("全部评论");
        //初始化intent
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        // Must run before any list response arrives, because getComment's callback writes into
        // list and adapter.
        initAdapter();
        textComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.isLogin) {
                    toLogin();
                } else {
                    // Passes an empty cid, whereas a reply passes the id of the comment being
                    // answered; the cid comes back through onCommentClickListener into comment().
                    showDialog("");
                }
            }
        });
    }

    @Override
    public void initData() {
        getComment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, for example after login. It
        // reloads from page 1 and replaces the list.
        page = 1;
        isRefresh = true;
        getComment();
    }

    @OnClick(R.id.top_title_return)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.top_title_return:
                finish();
                break;
            default:
                break;
        }
    }

    //初始化
    private void initAdapter() {
        list = new ArrayList<>();
        // The adapter gets the shared list, both row listeners and the type string "2".
        adapter = new PostsCommentAdapter(this, list, onItemClickListener, onItemChildLongClickListener, "2");
        listView.setAdapter(adapter);
        // onRefreshListener is a field set at construction, so it is already non-null when
        // initView runs.
        listView.setOnRefreshListener(onRefreshListener);
    }

    //下拉刷新
    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // The reload runs after a 1000 ms delay. Every path must end with
            // listView.onRefreshComplete to stop the pull indicator: the offline branch calls it
            // here, and the online branch leaves it to getComment's callbacks.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    if (AppUtils.isNetworkAvailable(LifeShowCommentActivity.this)) {
                        isRefresh = true;
                        getComment();
                    } else {
                        listView.onRefreshComplete();
                        ToastUtils.makeToast(LifeShowCommentActivity.this, "请检查网络！");
                    }
                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // The page advances before the network check, and is rolled back when offline.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: after page 2 has loaded, a pull-up asks for page 3; if offline,
                    // page drops back to 2, so the next pull-up asks for 3 again.
                    page++;
                    if (AppUtils.isNetworkAvailable(LifeShowCommentActivity.this)) {
                        // false makes the next successful response append to the list instead of
                        // replacing it.
                        isRefresh = false;
                        getComment();
                    } else {
                        page--;
                        listView.onRefreshComplete();
                        ToastUtils.makeToast(LifeShowCommentActivity.this, "请检查网络！");
                    }
                }
            }, 1000);
        }
    };

    //获取评论列表
    public void getComment() {
        // Common parameters from AppUtils.getParams plus the post id and the current page, which
        // is also passed as the call's last argument.
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        params.put("page", page);
        NetworkManager.getLifeShowCommentList(this, params, new CallBack.ListCallback<ArrayList<PostsCommentList>>() {
            @Override
            public void onSuccess(ArrayList<PostsCommentList> data, int totalNum, int currentPage) {
                // A non-empty page dismisses loading, clears the list first only when isRefresh is
                // true, then appends and hands the list to the adapter.
                if (data != null && data.size() > 0) {
                    dismissLoading();
                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(data);
                    adapter.refresh(list);
                }else if(currentPage==1){
                    noData();
                } else if (currentPage > 1) {
                    ToastUtils.makeToast(LifeShowCommentActivity.this, getResources().getString(R.string.tishi_more));
                }
                // Ends the pull indicator on every success path, including the empty ones.
                listView.onRefreshComplete();
            }

            @Override
            public void onFailure(String msg) {
                listView.onRefreshComplete();
                // Failures are split by connectivity, showing the load-failed state when a network
                // exists and the no-network state otherwise.
                if (AppUtils.isNetworkAvailable(LifeShowCommentActivity.this)) {
                    loadFail();
                } else {
                    noNetwork();
                }
            }
        }, page);

    }

    //跳转登录页
    public void toLogin(){
        Intent intent = new Intent(LifeShowCommentActivity.this, LoginActivity.class);
        startActivity(intent);
    }


    //评论跳转
    OnItemChildClickListener onItemClickListener=new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String id, int position) {
            if(!MyApplication.isLogin){
               toLogin();
            }else {
                Intent intent;
                switch (view.getId()) {
                    case R.id.image_item_comment_icon:
                        intent = new Intent(LifeShowCommentActivity.this, PersonalHomeActivity.class);
                        intent.putExtra("userId", id);
                        startActivity(intent);
                        break;
                    case R.id.text_item_comment_zan:
                        // The field is replaced by the list adapter.zan() returns, which later
                        // position lookups then use.
                        list = adapter.zan();
                        break;
                    case R.id.text_item_comment_reply:
                        showDialog(id);
                        break;
                    case R.id.text_shield_comments:
                        // Shields with type "3"; the guard drops further taps until the first
                        // request's response resets it.
                        if(isClickBlack){
                            addBlackList(id,"3");
                            isClickBlack=false;
                        }

                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 长按单条评论
     */
    OnItemChildLongClickListener onItemChildLongClickListener=new OnItemChildLongClickListener() {
        @Override
        public void onLongClick(View view, String uId, String id, int position) {
            if(!MyApplication.isLogin){
                toLogin();
            }else{
                switch (view.getId()){
                    case R.id.relative_comments:
                        showCommentDialog(uId,id,position);
                        break;
                    default:
                        break;
                }
            }
        }
    };
    private CommentItemLongClickDialog commentDialog;
    /**
     * Builds a new action dialog on each long press and replaces commentDialog, which the delete
     * callbacks later dismiss. The dialog receives the content of list at position, so position
     * must be within list's bounds.
     */
    public void showCommentDialog(final String uId, final String pId, int position) {
            commentDialog =new CommentItemLongClickDialog(this, new OnDialogItemClickListener() {
                @Override
                public void onClick(View v, String uId, String id, int position, String type, TextView textView) {
                    switch (v.getId()) {
                        case R.id.text_reply_dialog:// 回复
                            showDialog(id);
                            commentDialog.dismiss();
                            break;
                        case R.id.text_copy_dialog:// 复制到粘贴板
                            // Copies the comment text to the clipboard only when the text view is
                            // not empty.
                            if (!ViewUtils.isEmpty(textView)) {
                                AppUtils.copy(LifeShowCommentActivity.this, textView.getText().toString());
                            }
                            ToastUtils.makeToast(LifeShowCommentActivity.this, "复制成功");
                            commentDialog.dismiss();
                            break;
                        case R.id.text_shield_dialog:// 屏蔽
                            if(isClickBlack){
                                // Uses the type handed back by the dialog; addBlackList reloads
                                // the list only when that type is "3".
                                addBlackList(uId,type);
                                isClickBlack=false;
                            }
                            commentDialog.dismiss();
                            break;
                        case R.id.text_report_dialog:// 举报
                            reportComment(id);
                            commentDialog.dismiss();
                            break;
                        // Leaves the dialog open; deleteComments dismisses it after a success, or
                        // after a failure that carries a message.
                        case R.id.text_delete:
                            deleteComments(id);
                            break;
                        case R.id.text_cancel_dialog:// 取消
                            commentDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }, uId, pId, position,"3",list.get(position).getContent());
        commentDialog.show();
    }

    // 评论输入框
    private CommentDialog dialog;
    /**
     * The input dialog is created once and reused. Each call re-shows it with the given cid and
     * re-registers the key, the send listener and the dismiss listener.
     */
    public void showDialog(String cid) {
        if (dialog == null) {
            dialog = new CommentDialog(this);
        }
        dialog.showDialog(cid);
        // Same key under which the draft is saved on dismiss.
        dialog.setKey("lifeShow_" + id, onCommentClickListener);
        final EditText editText = dialog.getEditText();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                String comment = editText.getText().toString().trim();
                // Saves the trimmed text as the draft on every dismiss, including an empty string.
                StrUtil.saveComment(LifeShowCommentActivity.this, "lifeShow_" + id, comment);
                // The callback's parameter is also named dialog, so the qualified name is needed
                // to reach the field.
                LifeShowCommentActivity.this.dialog.onDismiss();
            }
        });
    }

    CommentDialog.OnCommentClickListener onCommentClickListener = new CommentDialog.OnCommentClickListener() {
        @Override
        public void OnClick(View v, String comment, String cid) {
            comment(comment,cid);
        }
    };

    //评论生活圈
    public void comment(String content,String cid){
        // Sends the post id, the text and cid, which is empty for a top-level comment.
        RequestParams params=  AppUtils.getParams(this);
        params.put("id",id);
        params.put("content",content);
        params.put("cid",cid);
        NetworkManager.commentLifeShow(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {

                // Reloads from page 1 and replaces the list.
                page = 1;
                isRefresh = true;
                getComment();
                ToastUtils.makeToast(LifeShowCommentActivity.this,"评论成功");
            }

            @Override
            public void onFailure(String msg) {

                ToastUtils.makeToast(LifeShowCommentActivity.this,msg);
            }
        });
    }

    //屏蔽评论人
    public void addBlackList(String blackUid, final String typeId) {
        RequestParams params = AppUtils.getParams(this);
        // Uses add rather than put to send black_uid and type.
        params.add("black_uid", blackUid);
        params.add("type", typeId);
        NetworkManager.setBlackList(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response is read as JSON with errcode and errmsg: 0 shows errmsg and reloads
                // for type "3", 2 shows errmsg only, and any other code shows a fixed failure
                // message.
                String str = new String(data.toString());
                try {
                    JSONObject object = new JSONObject(str);
                    int errcode = object.getInt("errcode");
                    String errmsg = object.getString("errmsg");
                    if (errcode == 0) {
                        ToastUtils.makeToast(LifeShowCommentActivity.this, errmsg);
                        if(typeId.equals("3")){
                            // Unlike the other reloads, page and isRefresh are not reset first, so
                            // it requests the current page in the current mode.
                            getComment();
                        }

                    } else if(errcode==2){
                        ToastUtils.makeToast(LifeShowCommentActivity.this, errmsg);
                    } else{
                        ToastUtils.makeToast(LifeShowCommentActivity.this,"屏蔽失败");
                    }
                    // Re-enables shielding once any well-formed response has been handled.
                    isClickBlack=true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(LifeShowCommentActivity.this,"屏蔽失败");
                isClickBlack=true;
            }
        });
    }

    public void reportComment(String cid){
        RequestParams params=  AppUtils.getParams(this);
        // Reports the selected comment.
        params.put("id",cid);
        NetworkManager.reportComment(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(LifeShowCommentActivity.this,"举报成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(LifeShowCommentActivity.this,msg);
            }
        });
    }

    //删除评论
    private void deleteComments(String id) {

        RequestParams params = AppUtils.getParams(this);
        // Here id is the parameter, the comment to delete, not the post-id field.
        params.put("id", id);
        NetworkManager.delcommentLifshow(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(LifeShowCommentActivity.this, "删除成功");
                // After a success, it closes the action dialog and reloads from page 1, replacing
                // the list.
                commentDialog.dismiss();
                page = 1;
                isRefresh = true;
                getComment();
            }

            @Override
            public void onFailure(String msg) {
                // When a failure comes with an empty message, no toast is shown and the action
                // dialog stays open.
                if (!StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(LifeShowCommentActivity.this, msg);
                    commentDialog.dismiss();
                }
            }
        });

    }
}
