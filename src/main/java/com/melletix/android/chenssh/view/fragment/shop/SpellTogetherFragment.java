/*
 * Lists orders, fetched with a fixed state value, in a single column with pull-to-refresh and
 * load-more and no caching. initData, and any DataSynEvent whose message is "4", fetch page 1. The
 * refresh and load-more listeners set the shared page field before getData, which replaces or
 * appends orderListInfos and refreshes the adapter that shares that list. A failed load-more steps
 * the page back, and the to_other button posts a DataSynEvent for other subscribers.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.shop.OrderListInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.adapter.shop.OrderListAdapter;
import com.melletix.android.chenssh.view.fragment.BaseFragment;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼货
 */
public class SpellTogetherFragment extends BaseFragment {


    /**
     * Bound by ButterKnife.bind in onCreateView; null before that.
     */
    @BindView(R.id.classicsheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.recycle_source_area_content)
    RecyclerView recycleContent;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_order)
    View noOrder;

    /**
     * The page the next request sends; the listeners and the event handler change it before each
     * getData call.
     */
    private int page = 1;
    private List<OrderListInfo> orderListInfos = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    private StaggeredGridLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        ButterKnife.bind(this, view);
        showLoading(view);
        // Guarded so a recreated view does not register this subscriber twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void initView() {

        // One span, so the staggered grid behaves as a plain vertical list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //不会收到影响布局位置
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleContent.setLayoutManager(layoutManager);
        orderListAdapter = new OrderListAdapter(getActivity(), orderListInfos);
        recycleContent.setAdapter(orderListAdapter);

        // Uses the same 50-pixel arrow and progress animation as in SourceAreaFragment.
        ImageView imageView = classicsHeader.getArrowView();
        imageView.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = 50;
        imageView.setLayoutParams(layoutParams);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);

        ImageView iv = classicsfooter.getArrowView();
        iv.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.height = 50;
        iv.setLayoutParams(params);
        classicsfooter.setProgressResource(R.drawable.load_more_anim1);

        refreshLayout.setEnableAutoLoadmore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1.
                page = 1;
                getData(1);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moved forward before the request, and onFailure steps it back if the request
                // fails: page 3 becomes 4, then returns to 3.
                page++;
                getData(2);
            }
        });

    }

    @Override
    public void initData() {
        getData(1);
    }

    /**
     * 在此请求网络数据
     * @param loadMoreOrRefresh 上拉加载更多或下拉刷新  1：下拉刷新  2；上拉加载更多
     */
    private void getData(final int loadMoreOrRefresh){
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("page", page);
        // Sent as a constant with every request, alongside the page.
        params.put("state", 3);
        NetworkManager.getOrderList(getActivity(), params, new CallBack.ListCallback<ArrayList<OrderListInfo>>() {
            //请求成功
            @Override
            public void onSuccess(ArrayList<OrderListInfo> data, final int totalNum, final int currentPage) {
                dismissLoading();
                // Any non-empty result hides the empty view; refresh replaces the list, and
                // load-more appends to it.
                if (data != null && data.size() > 0){
                    noOrder.setVisibility(View.GONE);
                    if (loadMoreOrRefresh == 1){
                        refreshLayout.finishRefresh(0);
                        orderListInfos.clear();
                        orderListInfos.addAll(data);
                    }else {
                        refreshLayout.finishLoadmore(0);
                        orderListInfos.addAll(data);
                    }
                    orderListAdapter.refresh(orderListInfos);
                }else {
                    // An empty refresh clears the old orders before showing the empty view, so
                    // stale items do not stay behind; an empty load-more keeps the list and only
                    // shows a toast.
                    if (loadMoreOrRefresh == 1){
                        refreshLayout.finishRefresh(0);
                        orderListInfos.clear();
                        orderListAdapter.refresh(orderListInfos);
                        noOrder.setVisibility(View.VISIBLE);
                    }else{
                        refreshLayout.finishLoadmore(0);
                        ToastUtils.makeToast(getActivity(), "已加载全部内容");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                try {
                    // There are three outcomes: no network calls noNetwork, a logged-in user with
                    // a network gets loadFail, and otherwise the loading state is dismissed and
                    // the empty view shown.
                    if (!AppUtils.isNetworkAvailable(getActivity())) {//没有网络
                        noNetwork();
                    } else if (MyApplication.isLogin) {//有网络请求失败
                        loadFail();
                    } else {//空白页面
                        dismissLoading();
                        noOrder.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){}
                // Runs after the try block whatever happens inside it, so the spinner always ends.
                if (loadMoreOrRefresh == 1){
                    refreshLayout.finishRefresh(0);
                }else {
                    page--;
                    refreshLayout.finishLoadmore(0);
                }
            }
        },page);
    }

    /**
     * Message "4" reloads page 1 from the network. The "setFragmentView" event this fragment posts
     * does not match, so it is ignored here.
     */
    public void onEventMainThread(DataSynEvent event){
        if (event.getMsg().equals("4")){
            page = 1;
            getData(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts count 0 with "setFragmentView", and other subscribers decide what to do with it.
     * SourceAreaFragment ignores it because it needs count 100.
     */
    @OnClick(R.id.to_other)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_other:
                EventBus.getDefault().post(new DataSynEvent(0, "setFragmentView"));
                break;
        }
    }
}
