/*
 * Shows one user's posts in a pull-to-refresh list, ten per page, and handles actions on each row.
 * initData builds the request parameters once, and getPosts adds the page number and sends the
 * request. Results come back through onSuccess and onFailure, because the fragment is its own list
 * callback. A pull-up waits one second, moves to the next page and sets isMore. Row controls open
 * the group page, start a like, or open a share dialog that can delete the post through
 * deletePosts. The list is shared with the adapter, and positions from rows and from the dialog
 * index into it.
 */
package com.melletix.android.chenssh.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.LoadUrlEvent;
import com.melletix.android.chenssh.interfaces.OnPostsChildClickListener;
import com.melletix.android.chenssh.interfaces.OnShareDeleteClickListener;
import com.melletix.android.chenssh.model.PersonalPostsInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.topic.PersonalPostsAdapter;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyPostsFragment extends BaseFragment implements CallBack.ListCallback<ArrayList<PersonalPostsInfo>>{

    @BindView(R.id.lv_home_posts)
    PullToRefreshListView listView;
    @BindView(R.id.rl_nothing)
    RelativeLayout nothing;
    @BindView(R.id.text_no_hint)
    TextView nothingHint;

    private String userId;
    /**
     * Backing list shared with the adapter; onSuccess appends to it and deletePosts removes from
     * it by position.
     */
    private List<PersonalPostsInfo> list;
    private PersonalPostsAdapter adapter;
    /**
     * One-based page number sent as "page"; a pull-up increments it and onFailure rolls it back,
     * never below 1.
     */
    private int currentPage = 1;
    /**
     * Built once in initData with uid and limit; getPosts only overwrites page on this same
     * object, so initData must run before any fetch.
     */
    private RequestParams params;
    /**
     * Set by a pull-up so that an empty result shows a no-more toast instead of replacing the list
     * with the empty view.
     */
    private boolean isMore = false;
    private Handler handler;

    private ShareDialog shareDialog;
    private int positions;
    private Platform.ShareParams shareParams;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.posts_fragment, container, false);
        // Binding has to happen before initAdapter, which uses listView.
        ButterKnife.bind(this, view);
        showLoading(view);
        initAdapter();
        // The check stops a recreated view from registering the fragment twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new PersonalPostsAdapter(list, getActivity(), onPostsChildClickListener);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener);
        listView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The pull-up listener posts to this handler and onDestroy clears it, so pull-up relies on
        // initData having run.
        handler = new Handler();
        PersonalHomeActivity activity = (PersonalHomeActivity) getActivity();
        userId = PersonalHomeActivity.getUserId_2();
        params = AppUtils.getParams(getActivity());
        params.put("uid", userId);
        params.put("limit", 10);
        getPosts();
    }

    /**
     * Also passes currentPage to the request so that it comes back with the result callback.
     */
    public void getPosts(){
        params.put("page", currentPage);
        NetworkManager.getPersonalPosts(getActivity(), params, this, currentPage);
    }

    public void refreshData(){
            currentPage = 1;
            list.clear();
            getPosts();
    }

    //帖子的item的监听
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PersonalPostsInfo postsList = (PersonalPostsInfo) parent.getItemAtPosition(position);
            // Opens the post's detail page with request code 7001; the address is built from the
            // app id and the post id.
            Intent intent = new Intent(getActivity(), FoodActivity.class);
            intent.putExtra("url", "http://h5.community.example/subject/info-app_id-" + new GetAppId(getActivity()).getAppId() + "-id-" + postsList.getId());
            startActivityForResult(intent, 7001);
        }
    };

    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2(){
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Runs after one second on the initData handler. For example, a pull-up from page 1
            // requests page 2, and a failure sets it back to 1.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isMore = true;
                    currentPage++;
                    getPosts();
                }
            }, 1000);
        }
    };

    //帖子的子view的点击监听
    OnPostsChildClickListener onPostsChildClickListener = new OnPostsChildClickListener(){
        @Override
        public void onClick(View view, String id, int type, int position, String uId) {
            switch (view.getId()){
                case R.id.text_from_value:
                    Intent intent = new Intent(getActivity(), FoodActivity.class);
                    // Reads the group id from list, so position must index the same list that the
                    // adapter shows.
                    intent.putExtra("url", "http://h5.community.example/subject/list-app_id-" + new GetAppId(getActivity()).getAppId() + "-id-" + list.get(position).getGroup_id());
                    startActivity(intent);
                    break;
                case R.id.relative_comments:
                    positions = position;
                    share(id, type, position, uId);
                    break;
                case R.id.text_item_show_zan:
                    // Liking needs a logged-in user; otherwise the login screen opens.
                    if(!MyApplication.isLogin){
                        toLogin();
                    }else{
                        // Replaces the fragment's list with the one the adapter returns, so later
                        // position lookups use that list.
                        list = adapter.zan();
                    }
                    break;
                case R.id.image_item_posts_more:
                    share(id, type, position, uId);
                    break;
            }
        }
    };

    OnShareDeleteClickListener onShareDeleteClickListener = new OnShareDeleteClickListener() {
        @Override
        public void onClick(String id, int position) {
            deletePosts(id, position);
        }
    };

    /**
     * Passes the dialog the post title and its first picture, or an empty string when the post has
     * no pictures.
     */
    public void setShareParams(int position) {
        PersonalPostsInfo postsList = list.get(position);
        if(postsList != null) {
            shareDialog.showDialog(postsList.getTitle(),
                    postsList.getPictures().size() == 0 ? "" : postsList.getPictures().get(0), "", "", "2");//分享
        }
    }

    /**
     * Creates the dialog once and reuses it, resetting id, position and ownership type on every
     * call so that a delete from the dialog reaches deletePosts with this row's values.
     */
    private void share(String id, int type, int position, String uId) {
        if(shareDialog == null){
            shareDialog = new ShareDialog(getActivity());
            shareDialog.setDeleteListener(onShareDeleteClickListener);
        }
        shareDialog.setBlackInfo(userId, "1");
        shareDialog.setPosition(position);//设置位置
        shareDialog.setID(id);//设置id
        shareDialog.isMyPosts(type);//设置是否是自己的帖子
        shareDialog.isFinishActivity(false);
        setShareParams(position);//设置分享的内容
    }

    //跳转登录
    public void toLogin(){
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    //删除单条帖子
    public void deletePosts(String id, int position){
        // Uses fresh params instead of the paging field, so "id" is never added to later page
        // requests.
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("id", id);

        NetworkManager.deletePosts(getActivity(), params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(getActivity(), "\u5220\u9664\u6210\u529f");
                if(list != null) {
                    // Drops the row at the position the dialog was opened for, then redraws the
                    // adapter.
                    list.remove(position);
                    adapter.refresh(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(getActivity(), msg);
            }
        });
    }

    @Override
    public void onSuccess(ArrayList<PersonalPostsInfo> data, int totalNum, int currentPage) {
        // Null data shows the empty view. An empty result shows it only when no pull-up is
        // pending; after a pull-up, for example to page 3 with nothing left, it shows a toast and
        // clears isMore.
        if (data != null) {
            dismissLoading();
            if (data.size() > 0) {
                list.addAll(data);
                adapter.refresh(list);
            } else {
                if (isMore) {
                    isMore = false;
                    ToastUtils.makeToast(getActivity(), getResources().getString(R.string.tishi_more));
                } else {
                    noData();
                }
            }
        } else {
            noData();
        }
        // Ends the refresh indicator on every branch.
        listView.onRefreshComplete();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(getActivity(), msg);
        listView.onRefreshComplete();
        // Undoes the pull-up increment so that the next pull-up asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
        }
        // Chooses the failure view by connectivity: a load error when a network is available, and
        // a no-network view otherwise.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            loadFail();
        } else {
            noNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; clearing the handler cancels any delayed page
        // fetch still pending.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The main-thread subscriber method for LoadUrlEvent that the registration in onCreateView
     * attaches to.
     */
    public void onEventMainThread(LoadUrlEvent event){
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end here pairs with the page start in onResume under the same page name for
        // analytics.
        MobclickAgent.onPageEnd("PersonalHomeActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PersonalHomeActivity");
    }
}
