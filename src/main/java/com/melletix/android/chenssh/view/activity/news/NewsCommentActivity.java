/*
 * Lists the comments for one news item, page by page, and lets a logged-in user post a new
 * comment. The news id and current comment count arrive as intent extras. initView sets up the
 * adapter, and initData builds the shared request params and loads page 1. Pull gestures wait one
 * second, check the network, set page and the isRefresh flag, then call getComment; onSuccess
 * reads isRefresh to decide between replacing and appending. Posting goes through a reused
 * CommentDialog whose text is saved per news id when it closes, and a successful post reloads page
 * 1 and raises the shown count by one.
 */
package com.melletix.android.chenssh.view.activity.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.NewsComment;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.news.NewsCommentAdapter;
import com.melletix.android.chenssh.view.widget.CommentDialog;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 *
 */

public class NewsCommentActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<NewsComment>> {

    private NewsCommentAdapter adapter;     //评论列表
    private List<NewsComment> list;         //数据集合
    private RequestParams params;           //请求参数
    private String id;                      //新闻的id
    /**
     * Page number sent with each comment request, starting at 1.
     */
    private int page = 1;                   //页数
    private CommentDialog dialog;           //评论对话框
    private Handler handler = new Handler();//处理

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.lv_news_comment)
    PullToRefreshListView listView;
    @BindView(R.id.text_news_comment_number)
    TextView commentNum;
    @BindView(R.id.rl_nothing)
    RelativeLayout nothing;
    /**
     * The pull handlers set this before each request: true makes onSuccess clear the list before
     * adding, and false makes it append. It starts true, so the first load replaces the list.
     */
    private boolean isRefresh = true;   //是否是刷新


    @Override
    public int initContentView() {
        return R.layout.news_comment_act;
    }

    @Override
    public void initView() {
        title.setText("最新评论");
        Intent intent = getIntent();
        if (intent != null) {
            // The count is shown as passed in. After a successful post, comment parses this text
            // as an integer and adds one.
            commentNum.setText(intent.getStringExtra("number"));  //设置评论数量
            id = intent.getStringExtra("id");       //获取id
        }
        initAdapter();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // params is created here, after initAdapter has run in initView, and every getComment call
        // reuses it; only its page key changes.
        params = AppUtils.getParams(this);
        params.put("news_id", id);
        getComment();               //加载评论
    }

    /**
     * 获取评论
     */
    public void getComment() {
        // This overwrites the previous page value on the shared params, and the page is also
        // passed separately to the request.
        params.put("page", page);
        NetworkManager.getNewsCommentList(this, params, this, page);
    }

    @OnClick({R.id.top_title_return, R.id.text_news_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.text_news_comment:
                // Posting requires login. Without it the login screen opens and no dialog is
                // shown.
                if (!MyApplication.isLogin) {
                    toLogin();      //跳转到登录页面
                } else {
                    showDialog(id);
                }
                break;
            default:
                break;
        }
    }

    CommentDialog.OnCommentClickListener onCommentClickListener = new CommentDialog.OnCommentClickListener() {
        @Override
        public void OnClick(View v, String comment, String cid) {

            // The cid from the dialog is not used, so the comment always goes to this activity's
            // news id.
            comment(comment);       //发表评论
        }
    };

    /**
     * 弹出一个评论窗口
     */
    public void showDialog(String cid) {
        // One dialog is created on first use and reused each time it opens.
        if (dialog == null) {
            dialog = new CommentDialog(this);
        }
        dialog.showDialog(cid);
        // The same "news_" + id key is used below when the text is saved on dismiss.
        dialog.setKey("news_" + id, onCommentClickListener);
        final EditText editText = dialog.getEditText();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The text left in the box when the dialog closes is trimmed and stored through
                // StrUtil under the per-news key.
                String comment = editText.getText().toString().trim();

                StrUtil.saveComment(NewsCommentActivity.this, "news_" + id, comment);
                // The outer this is needed because the listener's dialog parameter hides the
                // dialog field.
                NewsCommentActivity.this.dialog.onDismiss();
            }
        });
    }

    /**
     * 初始化适配器
     */
    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new NewsCommentAdapter(this, list, id, onItemChildClickListener);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener);
    }


    /**
     * 评论
     */
    public void comment(String comment) {
        // A fresh params object is used, so the shared list params keep their page and news_id.
        RequestParams params = AppUtils.getParams(this);
        params.put("news_id", id);
        params.put("content", comment);
        NetworkManager.CommentNews(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(NewsCommentActivity.this, "评论成功");
                // After a successful post, the list is emptied and the first page, which holds
                // the new comment, is loaded again.
                list.clear();
                page = 1;
                getComment();
                // Example: a shown count of 12 becomes 13. The count text must be a plain integer
                // for parseInt.
                commentNum.setText((Integer.parseInt(commentNum.getText().toString()) + 1) + "");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(NewsCommentActivity.this, "评论失败");
            }
        });
    }

    /**
     * 跳转到到登录页面
     */
    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String id, int position) {

            // The adapter's zan call returns a list, and the activity then holds that list as
            // list.
            list = adapter.zan();
        }
    };
    //刷新事件
    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Page is reset before the network check, so even a refresh that is skipped
                    // leaves page at 1.
                    page = 1;
                    if (AppUtils.isNetworkAvailable(NewsCommentActivity.this)) {
                        isRefresh = true;
                        getComment();
                    } else {
                        // Without a network no request is sent, so the indicator is stopped here
                        // instead of in a callback.
                        listView.onRefreshComplete();
                        ToastUtils.makeToast(NewsCommentActivity.this, "请检查网络！");
                    }
                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Page is advanced only when a request is actually sent.
                    if (AppUtils.isNetworkAvailable(NewsCommentActivity.this)) {
                        page++;
                        isRefresh = false;
                        getComment();
                    } else {
                        listView.onRefreshComplete();
                        ToastUtils.makeToast(NewsCommentActivity.this, "请检查网络！");

                    }

                }
            }, 1000);
        }
    };


    @Override
    public void onSuccess(ArrayList<NewsComment> data, int totalNum, int currentPage) {
        // A null or empty page counts as no data and leaves the list as it was. On page 1 the
        // empty placeholder is shown, and on later pages the tishi_more string is shown as a
        // toast.
        if (data != null && data.size() > 0) {
            if (isRefresh) {
                list.clear();   //如果是刷新就清除数据后再添加
            }
            list.addAll(data);
            adapter.refresh(list);
            nothing.setVisibility(View.GONE);
        } else {
            if (currentPage == 1) {
                nothing.setVisibility(View.VISIBLE);    //没有数据
            } else if (currentPage > 1) {
                ToastUtils.makeToast(NewsCommentActivity.this, getResources().getString(R.string.tishi_more));
            }
        }
        // The indicator is stopped on every outcome, with or without data.
        listView.onRefreshComplete();
    }

    @Override
    public void onFailure(String msg) {
        // Failure only stops the indicator, and page keeps whatever value the pull handler set.
        listView.onRefreshComplete();
    }
}
