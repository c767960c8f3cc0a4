/*
 * Shows a topic home screen with a header of four featured groups plus an "all" entry, above a
 * pull-to-refresh list of posts loaded page by page. initData wires the adapter and listeners,
 * then requests both the post list (subIndexList) and the featured groups (getTopGroupList).
 * Groups land in topGroupListInfo and are drawn through mHandler. The fields page, type and
 * last_get_time carry paging state between calls: pull-down and onResume reset to page 1 with type
 * 1, pull-up sets type 2 and advances page, and the success callback reads type to decide between
 * replacing and appending. Taps on posts, avatars, likes and comments open detail, profile, group
 * or login screens.
 */
package com.melletix.android.chenssh.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnPostsChildClickListener;
import com.melletix.android.chenssh.model.SubIndexListInfo;
import com.melletix.android.chenssh.model.TopGroupListInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.topic.PostsDetailActivity;
import com.melletix.android.chenssh.view.activity.topic.TopicActivity;
import com.melletix.android.chenssh.view.activity.topic.TopicHomeActivity_01;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.topic.SubIndexListAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TopicHomeFragment extends BaseFragment {


    @BindView(R.id.image_one)
    CircleImageView imageOne;
    @BindView(R.id.image_two)
    CircleImageView imageTwo;
    @BindView(R.id.image_three)
    CircleImageView imageThree;
    @BindView(R.id.image_four)
    CircleImageView imageFour;
    @BindView(R.id.image_all)
    CircleImageView imageAll;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.text_three)
    TextView textThree;
    @BindView(R.id.text_four)
    TextView textFour;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.lv_topic_home)
    PullToRefreshListView listView;
    /**
     * Featured groups from the server; index 0 to 3 feed the four header slots, and onClick checks
     * its size before reading an index.
     */
    private List<TopGroupListInfo> topGroupListInfo;
    private SubIndexListAdapter adapter;
    /**
     * Backing list for the adapter; the adapter receives this reference in initData, and the
     * success callback clears or appends to it in place.
     */
    private List<SubIndexListInfo.ListBean> listBeen;
    /**
     * One-based page number sent with each list request; pull-up increments it and a failed
     * request steps it back.
     */
    private int page = 1;
    /**
     * Plain handler used only to delay the pull-to-refresh work by one second; mHandler below
     * draws the group header.
     */
    private Handler handler = new Handler();
    /**
     * Shared by the header click cases; each case overwrites it with a fresh Intent before
     * starting an activity.
     */
    private Intent intent;

    private int type = 1; //(1：下拉刷新，2：上拉加载更多)
    /**
     * Sent with every list request and replaced by the server's value after each non-empty page;
     * pull-down does not reset it.
     */
    private String last_get_time = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topic_home_fragment, container, false);
        ButterKnife.bind(this, view);
        showLoading(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The global refreshTopic flag requests a reload from page 1 when this screen comes back
        // to the front. It is cleared even without network, so the flag triggers at most one
        // attempt per set.
        if (MyApplication.refreshTopic) {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                page = 1;
                type = 1;
                subIndexList();
            } else {
                ToastUtils.makeToast(getActivity(), "请检查网络");
            }
            MyApplication.refreshTopic = false;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        topGroupListInfo = new ArrayList<TopGroupListInfo>();
        listBeen = new ArrayList<>();
        // The adapter holds the same listBeen instance, so the clear and addAll calls in
        // subIndexList change what it shows before refresh is called.
        adapter = new SubIndexListAdapter(getActivity(), listBeen, onChildClickListener);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener);
        listView.setOnItemClickListener(onItemClickListener);
        if (AppUtils.isNetworkAvailable(getActivity())) {
            subIndexList();
            getTopGroupList();
        } else {
            ToastUtils.makeToast(getActivity(), "请检查网络");
        }
    }


    /**
     * Fetches one page of posts using the current page and last_get_time. The caller must set page
     * and type first. With type 1 a non-empty result replaces the list, and with type 2 it is
     * appended. An empty page leaves the list as it was and only shows a toast.
     */
    public void subIndexList() {
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("page", page);
        params.put("last_get_time", last_get_time);
        NetworkManager.subIndexList(getActivity(), params, new CallBack.CommonCallback<SubIndexListInfo>() {
            @Override
            public void onSuccess(SubIndexListInfo data) {
                if (data != null) {
                    dismissLoading();
                    listView.onRefreshComplete();
                    if (data.getList().size() > 0) {
                        if (type == 1) {
                            // Only a pull-down or resume reload (type 1) drops old posts; a
                            // load-more keeps them and appends below.
                            listBeen.clear();
                        }
                        last_get_time = data.getLast_get_time();
                        listBeen.addAll(data.getList());
                        adapter.refresh(listBeen);
                    } else {
                        ToastUtils.makeToast(getActivity(), getResources().getString(R.string.tishi_more));
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                loadFail();
                listView.onRefreshComplete();
                // Undoes the increment made by pull-up, so the next pull-up asks for the same page
                // again: a failure on page 3 sets page back to 2, and the next pull-up requests 3.
                // Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Requests the featured groups; a non-empty result is stored and message 1 is sent to
     * mHandler, which fills the header. An empty or failed result leaves the previous list and
     * header unchanged.
     */
    private void getTopGroupList() {
        RequestParams params = AppUtils.getParams(getActivity());
        NetworkManager.setTopGrouplist(getActivity(), params, new CallBack.ListCallback<ArrayList<TopGroupListInfo>>() {
            @Override
            public void onSuccess(ArrayList<TopGroupListInfo> data, int totalNum, int currentPage) {
                if (data != null && data.size() > 0) {
                    TopicHomeFragment.this.topGroupListInfo = data;
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(String msg) {
                // 下拉刷新时重新获取
            }
        }, 1);
    }

    /**
     * Header slots one to four open the group at index 0 to 3, but only when that many groups have
     * loaded. For example, with two groups loaded, tapping slot three does nothing. The "all" slot
     * needs no data and always opens TopicActivity.
     */
    @OnClick({R.id.relative_one, R.id.relative_two, R.id.relative_three, R.id.relative_four, R.id.relative_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_one:
                if (topGroupListInfo.size() < 1) break;
                intent = new Intent();
                intent.setClass(getActivity(), TopicHomeActivity_01.class);
                intent.putExtra("id", topGroupListInfo.get(0).getId());
                startActivity(intent);
                break;
            case R.id.relative_two:
                if (topGroupListInfo.size() < 2) break;
                intent = new Intent();
                intent.setClass(getActivity(), TopicHomeActivity_01.class);
                intent.putExtra("id", topGroupListInfo.get(1).getId());
                startActivity(intent);
                break;
            case R.id.relative_three:
                if (topGroupListInfo.size() < 3) break;
                intent = new Intent();
                intent.setClass(getActivity(), TopicHomeActivity_01.class);
                intent.putExtra("id", topGroupListInfo.get(2).getId());
                startActivity(intent);
                break;
            case R.id.relative_four:
                if (topGroupListInfo.size() < 4) break;
                intent = new Intent();
                intent.setClass(getActivity(), TopicHomeActivity_01.class);
                intent.putExtra("id", topGroupListInfo.get(3).getId());
                startActivity(intent);
                break;
            case R.id.relative_all:
                intent = new Intent();
                intent.setClass(getActivity(), TopicActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Fills the four header icons and names from topGroupListInfo, reading indices 0 through 3. It
     * runs after getTopGroupList has stored a non-empty list.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ImageLoadUtil.loadIcon(getActivity(), topGroupListInfo
                    .get(0).getThumb_img(), imageOne);

            textOne.setText(topGroupListInfo
                    .get(0).getGroup_name());

            ImageLoadUtil.loadIcon(getActivity(), topGroupListInfo
                    .get(1).getThumb_img(), imageTwo);

            textTwo.setText(topGroupListInfo
                    .get(1).getGroup_name());

            ImageLoadUtil.loadIcon(getActivity(), topGroupListInfo
                    .get(2).getThumb_img(), imageThree);

            textThree.setText(topGroupListInfo
                    .get(2).getGroup_name());

            ImageLoadUtil.loadIcon(getActivity(), topGroupListInfo
                    .get(3).getThumb_img(), imageFour);

            textFour.setText(topGroupListInfo
                    .get(3).getGroup_name());

        }
    };
    /**
     * Handles clicks inside a post row. Avatar, like and comment actions require login and send
     * the user to LoginActivity otherwise. Opening the source group does not require login.
     */
    OnPostsChildClickListener onChildClickListener = new OnPostsChildClickListener() {
        @Override
        public void onClick(View view, String id, int type, int position, String uId) {

            switch (view.getId()) {
                case R.id.image_photo:
                    //个人中心
                    if (!MyApplication.isLogin) {
                        toLogin();
                    } else {
                        Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                        // The user id is attached only when type is 0; for other types
                        // PersonalHomeActivity starts with no userId extra.
                        if (type == 0) {
                            intent.putExtra("userId", id);
                        }
                        startActivity(intent);
                    }
                    break;
                case R.id.text_from_value:
                    //string字段进入小组
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TopicHomeActivity_01.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                case R.id.relative_zan:
                    //是否点赞啦判断
                    if (!MyApplication.isLogin) {
                        toLogin();
                    } else {
                        // The adapter's zan result replaces the fragment's list reference, so
                        // later item clicks and paging work on the list the adapter returns.
                        listBeen = adapter.zan();
                    }

                    break;
                case R.id.relative_comments:
                    //是否登录的判断
                    if (!MyApplication.isLogin) {
                        toLogin();
                    } else {
                        Intent in = new Intent(getActivity(), PostsDetailActivity.class);
                        in.putExtra("id", id);
                        // The flg extra is set to true only on the comment path; a plain row tap
                        // opens the same activity without it.
                        in.putExtra("flg", true);
                        startActivity(in);
                    }
                    break;

            }
        }
    };

    /**
     * Both refresh directions wait one second on the plain handler before acting. Without network,
     * each calls onRefreshComplete itself, because no network callback will arrive to stop the
     * refresh indicator.
     */
    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    type = 1;
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        subIndexList();
                        // Groups are refetched on pull-down only while none have loaded, for
                        // example after the first request failed.
                        if (topGroupListInfo.isEmpty()) {
                            getTopGroupList();
                        }
                    } else {
                        listView.onRefreshComplete();
                        ToastUtils.makeToast(getActivity(), "请检查网络！");
                    }

                }
            }, 1000);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The type is set before the network check, but page only advances when a
                    // request is actually sent, so a retry without network does not skip a page.
                    type = 2;
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        page++;
                        subIndexList();
                    } else {
                        listView.onRefreshComplete();
                        ToastUtils.makeToast(getActivity(), "请检查网络！");
                    }
                }
            }, 1000);
        }
    };
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PostsDetailActivity.class);
            // Row positions are offset by one: position 1 maps to the first entry of listBeen.
            intent.putExtra("id", listBeen.get(position - 1).getId());
            startActivity(intent);
        }
    };

    /**
     * 登陆
     */
    public void toLogin() {
        // Started from the host activity's context rather than through the fragment.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
    }
}
