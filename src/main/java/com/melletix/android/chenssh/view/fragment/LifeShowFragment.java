/*
 * Shows posts in a two-column staggered grid with two feeds, "all" (type 1) and "friends" (type
 * 2), each with its own list and page counter. The field type chooses which list, counter, request
 * and adapter data are used, and refreshAdapter switches it. On start, initData shows any cached
 * "all" JSON and then asks for page 1. Pull-to-refresh, EventBus events and result code 1 reset
 * the page and set loadMoreOrRefresh to 1, while load-more raises the page and sets it to 2.
 * onSuccess reads that flag to decide whether to clear the list and cache before setLifeShowView
 * appends the data. Item clicks handle likes, profiles, the share dialog and the detail screen.
 */
package com.melletix.android.chenssh.view.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.core.CacheFile;
import com.melletix.android.chenssh.events.RefreshLifeShowEvent;
import com.melletix.android.chenssh.interfaces.OnPostsChildClickListener;
import com.melletix.android.chenssh.interfaces.OnShareDeleteClickListener;
import com.melletix.android.chenssh.model.LifeShowList;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.lifeshow.LifeShowAdapter;
import com.melletix.android.chenssh.view.widget.DividerGridItemDecoration;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 广场之随手拍
 */

public class LifeShowFragment extends BaseFragment implements CallBack.ListCallback<ArrayList<LifeShowList>> {

    /**
     * Root view inflated in onCreateView and passed to showLoading.
     */
    private View view;
    @BindView(R.id.recycle_life_show)
    RecyclerView recycleView;
    @BindView(R.id.ptr_life_show)
    PtrClassicFrameLayout frameLayout;
    @BindView(R.id.rl_nothing)
    RelativeLayout nothing;
    @BindView(R.id.text_no_hint)
    TextView nothingHint;

    private LifeShowAdapter adapter;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Each feed keeps its own loaded items, and adapter.refresh points the adapter at whichever
     * list is shown.
     */
    private List<LifeShowList> allList;           //全部
    private List<LifeShowList> friendsList;       //好友
    private StaggeredGridLayoutManager layoutManager;
    /**
     * 1 means the "all" feed and 2 means the "friends" feed; it decides which list, page counter
     * and request the other methods use.
     */
    private int type = 1;                    //当前显示
    private int allCurrentPage = 1;          //全部列表第几页
    private int friendsCurrentPage = 1;      //好友列表第几页
    /**
     * Shared by both feeds; it is set before each request and read later by onSuccess and
     * setLifeShowView.
     */
    private int loadMoreOrRefresh = 1;       //1 刷新 2 loadMore
    private Handler handler = new Handler();
    private Gson gson = new Gson();
    private CacheFile mCache;
    /**
     * Taken from the first item of a refresh response and sent with every later request of either
     * feed.
     */
    private String last_get_time = "";//最后一次获取数据的时间
    /**
     * Holds one random number from 0 to 8 per loaded item, in the same order as the items; it is
     * handed to the adapter with the list and emptied on refresh.
     */
    private ArrayList<Integer> integers = new ArrayList<>();
    private ShareDialog shareDialog;
    /**
     * Set to the current time each time an "all" request is sent.
     */
    private long  startTime= 0;
    private long endTime = 0;
    private long cha= 0;

    private Platform.ShareParams shareParams;
    PtrDefaultHandler refreshListener = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) { //下拉刷新
            refreshLifeShow();
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() { //上拉加载
        @Override
        public void loadMore() {
            // Waits 1000 ms before asking for the next page. loadMoreComplete(true) leaves
            // load-more on, and the flag 2 makes onSuccess append instead of clear, so
            // allCurrentPage 1 becomes 2 and page 2 is added below page 1.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frameLayout.loadMoreComplete(true);
                    loadMoreOrRefresh = 2;
                    if (type == 1) {
                        allCurrentPage += 1;
                        getAllData();
                    } else if (type == 2) {
                        friendsCurrentPage += 1;
                        getFriendsData();
                    }
                }
            }, 1000);
        }
    };

    /**
     * Set while a like request is in flight and reset by both of its callbacks, so a second tap
     * before the answer only shows a toast.
     */
    private boolean clickZan = false;
    OnPostsChildClickListener onItemClickListener = new OnPostsChildClickListener() {
        @Override
        public void onClick(View view, final String id, int type, int position, String uId) {
            switch (view.getId()) {
                case R.id.text_item_show_zan:
                    if (!MyApplication.isLogin) {
                        toLogin();
                        break;
                    }
                    if (clickZan) {
                        ToastUtils.makeToast(getActivity(), "操纵太过频繁");
                        return;
                    }
                    clickZan = true;
                    zanLifeShow(id);
                    // The label and the backing item change at once, without waiting for the
                    // server, because zanLifeShow is asynchronous.
                    setZanView(view, position);
                    break;
                case R.id.image_item_show_icon:
                    if (!MyApplication.isLogin) {
                        toLogin();
                        break;
                    }
                    Intent in = new Intent(getActivity(), PersonalHomeActivity.class);
                    if (type == 0) {
                        in.putExtra("userId", id);
                    }
                    startActivity(in);
                    break;
                case R.id.image_item_posts_more:
                    showDialog(position);
                    break;
                default:
                    // Remembers which item opened the detail screen; request code 7001 is not
                    // checked in onActivityResult.
                    clickPosition = position;
                    Intent intent = new Intent(getActivity(), LifeShowDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 7001);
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

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.life_show_fragment, container, false);
        // Fills the four @BindView fields from the inflated layout before any of them is used.
        ButterKnife.bind(this, view);

        // The loading state stays until dismissLoading, which runs after data arrives or after
        // cached data is shown offline.
        showLoading(view);
        return view;
    }


    @Override
    public void initView() {
        // Pairs with unregister in onDestroy; while registered, onEventMainThread gets
        // RefreshLifeShowEvent.
        EventBus.getDefault().register(this);
        initAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // The cache must be set before loadCacheOrNetwork reads it and before onSuccess writes to
        // it.
        mCache = CacheFile.getCache(getActivity());
        loadCacheOrNetwork();
    }

    public void loadCacheOrNetwork() { //首次需要有数据
        // There are four cases. With a non-empty cache and a network, cached posts show and page 1
        // is fetched; loadMoreOrRefresh is still 1, so onSuccess clears them and puts in the fresh
        // ones. With a cache but no network, cached posts show and loading ends. With no cache, a
        // network gives a fetch, and no network gives loadFail.
        String lifeShowData = mCache.getAsString("lifeShowData");
        if (!StrUtil.parseEmpty(lifeShowData).equals("")) {
            ArrayList<LifeShowList> list = gson.fromJson(lifeShowData, new TypeToken<ArrayList<LifeShowList>>() {
            }.getType());
            if (AppUtils.isNetworkAvailable(getActivity())) {
                // Cached posts are appended to allList as page 1, with type still 1.
                setLifeShowView(list, 1);
                getAllData();
            } else {
                setLifeShowView(list, 1);
                dismissLoading();
            }
        } else {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                getAllData();
            } else {
                loadFail();
            }
        }

    }

    /**
     * Device fields are added only when a network is present, but type, page, limit and
     * last_get_time are always sent. The result returns to this fragment's onSuccess or onFailure.
     */
    public void getAllData() {
        RequestParams params = new RequestParams();
        if (AppUtils.isNetworkAvailable(getActivity())) {
            params.put("app_id", new GetAppId(getActivity()).getAppId());
            params.put("sys", "android");
            params.put("app_ver", AppUtils.getVersionName(getActivity()));
            params.put("sys_ver", Build.VERSION.RELEASE);
            params.put("mbtype", Build.MODEL);//设备型号
            params.put("uuid", AppUtils.getUniquePsuedoID(getActivity()));
            // "1" is sent on Wi-Fi and "2" on any other connection.
            if (AppUtils.isWifiConnected(getActivity())) {
                params.put("is_wifi", "1");
            }else{
                params.put("is_wifi", "2");
            }
        }
        params.put("type", 1);
        params.put("page", allCurrentPage);
        params.put("limit", 10);
        params.put("last_get_time", last_get_time);
        startTime = System.currentTimeMillis();
        NetworkManager.getLifeShowList(getActivity(), params, this, allCurrentPage);
    }

    public void getFriendsData() {
        // The friends request starts from AppUtils.getParams instead of building the device fields
        // by hand.
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("type", 2);
        params.put("page", friendsCurrentPage);
        params.put("limit", 10);
        params.put("last_get_time", last_get_time);
        NetworkManager.getLifeShowList(getActivity(), params, this, friendsCurrentPage);
    }

    public void initAdapter() {
        allList = new ArrayList<>();
        friendsList = new ArrayList<>();
        // Two vertical columns. With GAP_HANDLING_NONE, the invalidateSpanAssignments call in the
        // scroll listener is what lets items be placed in other columns again.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerGridItemDecoration(getActivity(), R.drawable.line_gray_20, true));
        recycleView.setPadding(0, 0, 0, 0);
        recycleView.setHasFixedSize(true);

        // The adapter starts on allList. The RecyclerView gets the wrapper, so
        // recycleView.getAdapter() in refreshAdapter returns the wrapper.
        adapter = new LifeShowAdapter(allList, integers, getActivity(), onItemClickListener);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        recycleView.setAdapter(mAdapter);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        frameLayout.setLoadMoreEnable(true);
        frameLayout.setPtrHandler(refreshListener);
        frameLayout.setOnLoadMoreListener(loadMoreListener);

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
    }

    /**
     * Called by pull-to-refresh, by the EventBus event and by result code 1; it reloads only the
     * feed shown now.
     */
    public void refreshLifeShow() {
        loadMoreOrRefresh = 1;
        if (type == 1) {
            allCurrentPage = 1;
            getAllData();
        } else if (type == 2) {
            friendsCurrentPage = 1;
            getFriendsData();
        }
    }

    /**
     * Only clickZan is reset from the answer; the like count shown was already changed by
     * setZanView.
     */
    public void zanLifeShow(String postsID) {
        RequestParams param = AppUtils.getParams(getActivity());
        param.put("id", postsID);
        NetworkManager.zanLifeShow(getActivity(), param, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                clickZan = false;
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(getActivity(), msg);
                clickZan = false;
            }
        });
    }

    /**
     * Writes the like state into the backing item of the shown feed, so the new count stays when
     * that item's view is bound again.
     */
    public void setZan(int position, int isZan, int zanNumber) {
        LifeShowList lifeShow = new LifeShowList();
        if (type == 1) {
            lifeShow = allList.get(position);
        } else if (type == 2) {
            lifeShow = friendsList.get(position);
        }
        lifeShow.setIs_zan(isZan);
        lifeShow.setZan(String.valueOf(zanNumber));
    }

    /**
     * The view's Boolean tag means "liked now", and each tap flips it. When unliking, "1" goes
     * back to "赞" with count 0; other numbers drop by one, so "5" becomes "4" and
     * adapter.zan(position, 0, 4) is called. When liking, "赞" becomes "1", and a number goes up by
     * one and shows as 999 when above 999.
     */
    public void setZanView(View view, int position) {
        TextView zan = (TextView) view;
        if ((Boolean) view.getTag()) {
            zan.setTag(false);
            zan.setTextColor(getResources().getColor(R.color.white));
            zan.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.mipmap.zan_cancle), null, null);
            if (!zan.getText().toString().equals("赞")) {
                if (zan.getText().toString().equals("1")) {
                    zan.setText("赞");
                    adapter.zan(position, 0, 0);
                    setZan(position, 0, 0);
                } else {
                    int i = Integer.parseInt(zan.getText().toString());
                    i = i - 1;
                    if (i > 999) {
                        zan.setText("999");
                    } else {
                        zan.setText(String.valueOf(i));
                    }

                    adapter.zan(position, 0, i);
                    setZan(position, 0, i);
                }
            }
        } else {
            zan.setTag(true);
            zan.setTextColor(getResources().getColor(R.color.text_red));
            zan.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.mipmap.zan), null, null);

            if (zan.getText().toString().equals("赞")) {
                zan.setText("1");
                adapter.zan(position, 1, 1);
                setZan(position, 1, 1);
            } else {
                int i = Integer.parseInt(zan.getText().toString());
                i = i + 1;
                if (i > 999) {
                    zan.setText("999");
                } else {
                    zan.setText(String.valueOf(i));
                }
                adapter.zan(position, 1, i);
                setZan(position, 1, i);
            }

        }
    }


    /**
     * Set only when an item opens the detail screen.
     */
    private int clickPosition;

    public void toLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from a started screen refreshes the shown list from page 1.
        if (resultCode == 1) {//刷新
            refreshLifeShow();
        }
    }

    /**
     * If the position is past the end of the shown feed's list, nothing happens. One ShareDialog
     * is made once and reused, and its target fields are reset on each call. It opens only when
     * the post has share data.
     */
    public void showDialog(int position) { //分享dialog
        LifeShowList lifeShow;
        if (type == 1) {
            if (position >= allList.size()) {
                return;
            }
            lifeShow = allList.get(position);
        } else {
            if (position >= friendsList.size()) {
                return;
            }
            lifeShow = friendsList.get(position);
        }

        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
            shareDialog.setDeleteListener(onShareDeleteClickListener);
            shareDialog.setType(ShareDialog.TYPE_LIFE_SHOW);
        }
        // The post counts as the user's own only when someone is logged in and the post's user id
        // matches; this decides whether the dialog is shown in MINE or OTHERS mode.
        boolean mine = MyApplication.isLogin && MyApplication.user != null && lifeShow.getUser_id().equals(MyApplication.user.getUser_id());
        shareDialog.isMyPosts(mine ? ShareDialog.MINE : ShareDialog.OTHERS);
        shareDialog.setID(lifeShow.getId());
        shareDialog.setPosition(position);
        shareDialog.setBlackInfo(lifeShow.getUser_id(), "2");
        LifeShowList.ShareBean shareBean = lifeShow.getShare();
        if (shareBean != null) {
            shareDialog.showDialog(shareBean.getTitle(), shareBean.getPic(), shareBean.getUrl(), shareBean.getDescription(), "3");
        }
    }

    /**
     * After the server confirms, the item at position is removed from the list of the feed that is
     * shown at that moment, and the adapter gets that list again.
     */
    public void deletePosts(String id, final int position) { //删除说说
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("id", id);
        NetworkManager.deleteLifeShow(getActivity(), params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(getActivity(), "删除成功");
                if (type == 1) {
                    allList.remove(position);
                    adapter.refresh(allList, integers);
                } else {
                    friendsList.remove(position);
                    adapter.refresh(friendsList, integers);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(getActivity(), msg);
            }
        });

    }

    /**
     * Switches the shown feed. An empty list starts page 1 of that feed, and a loaded list is
     * shown again at once without a request.
     */
    public void refreshAdapter(int type) {
        this.type = type;
        if (type == 1) {
            //如果全部为空 再次执行 全部网络请求
            if (allList == null) {
                allList = new ArrayList<>();
            }
            if (allList.size() == 0) {
                allCurrentPage = 1;
                getAllData();
            } else {
                nothing.setVisibility(View.GONE);
                adapter.refresh(allList, integers);
                // Notifies the wrapper adapter, since recycleView holds the wrapper and not
                // adapter.
                recycleView.getAdapter().notifyDataSetChanged();
            }
        } else {
            if (friendsList == null) {
                friendsList = new ArrayList<>();
            }
            if (friendsList.size() == 0) {
                friendsCurrentPage = 1;
                getFriendsData();
            } else {
                adapter.refresh(friendsList, integers);
                recycleView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(ArrayList<LifeShowList> data, int type, int currentPage) {
        if (data != null && data.size() > 0) {
            if (loadMoreOrRefresh == 1) {
                frameLayout.refreshComplete();
                integers.clear();
                last_get_time = data.get(0).getLast_get_time();
                String json = gson.toJson(data);
                // Only refresh results of the "all" list are cached, under "lifeShowData", which
                // is the key loadCacheOrNetwork reads on start.
                if (this.type == 1) {
                    mCache.remove("lifeShowData");
                    mCache.put("lifeShowData", json);
                }
                // On refresh, the shown list and the random numbers are emptied before the new
                // page is appended, so the list restarts from page 1.
                (this.type == 1 ? allList : friendsList).clear();
            }

            // A page shorter than the limit of 10 means no more pages, so load-more is switched
            // off.
            if(data.size() < 10){
                frameLayout.loadMoreComplete(false);
            }

            for (int i=0; i<data.size(); i++){
                // nextInt(9) gives 0 to 8.
                int num = new Random().nextInt(9);
                integers.add(num);
            }

            setLifeShowView(data, currentPage);
            dismissLoading();
        } else {
            // A null or empty response shows the empty state.
            noData();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Offline failures only show noNetwork. Other failures show loadFail and a toast if there
        // is a message, and stop both indicators while leaving load-more on.
        if(!AppUtils.isNetworkAvailable(getContext())){
            noNetwork();
        }else{
            loadFail();
            if(!StrUtil.isEmpty(msg)){ ToastUtils.makeToast(getActivity(), msg);}
            // unbind sets frameLayout to null, so a response that comes back after the views are
            // released skips these calls.
            if(frameLayout != null){
                frameLayout.refreshComplete();
                frameLayout.loadMoreComplete(true);
            }
        }
    }

    /**
     * Appends to the shown feed's list. An empty page 1 shows the empty state, and an empty later
     * page shows the "没有更多了" toast.
     */
    public void setLifeShowView(ArrayList<LifeShowList> data, int currentPage) {
        if (data != null && data.size() > 0) {
            nothing.setVisibility(View.GONE);
            if (type == 1) {
                allList.addAll(data);
                adapter.refresh(allList, integers);
            } else if (type == 2) {
                friendsList.addAll(data);
                adapter.refresh(friendsList, integers);
            }

            // A full page of 10 keeps load-more on.
            if(data.size() == 10){
                frameLayout.loadMoreComplete(true);
            }
        } else if (currentPage == 1) {
            noData();
        } else {
            ToastUtils.makeToast(getActivity(), "没有更多了");
        }

        // When loading more, more pages are allowed only if a full page of 10 arrived. After a
        // refresh or first load, fewer than 6 items turns load-more off, and 6 or more turns it on.
        if (loadMoreOrRefresh == 2) {
            if (data != null && data.size() >= 10) {
                frameLayout.loadMoreComplete(true);
            } else {
                frameLayout.loadMoreComplete(false);
            }
        } else {
            if (data != null && data.size() >= 6) {
                frameLayout.setLoadMoreEnable(true);
            } else {
                frameLayout.setLoadMoreEnable(false);
            }
        }
    }

    /**
     * EventBus calls this on the main thread for every RefreshLifeShowEvent and refreshes the
     * shown list from page 1.
     */
    public void onEventMainThread(RefreshLifeShowEvent event){
        refreshLifeShow();
    }
}
