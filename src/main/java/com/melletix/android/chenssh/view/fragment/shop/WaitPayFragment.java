/*
 * Shows a paged, single-column list of orders requested with a "state" value of 1, using
 * pull-to-refresh and auto load-more. onCreateView inflates and binds the layout, shows a loading
 * view and subscribes to EventBus. initView sets up the list, adapter and refresh header and
 * footer, and initData fetches page 1. getData sends the shared page counter, and its callback
 * replaces or extends orderListInfos, the list the adapter holds. A DataSynEvent carrying "4"
 * restarts from page 1.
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

public class WaitPayFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView through WaitPayFragment_ViewBinding, and null
     * until then.
     */
    @BindView(R.id.recycle_source_area_content)
    RecyclerView recycleContent;
    @BindView(R.id.classicsheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_order)
    View noOrder;

    /**
     * 1-based page counter: 1 after a refresh, raised before each load-more, and lowered again
     * when that load-more fails.
     */
    private int page = 1;
    private StaggeredGridLayoutManager layoutManager;
    private OrderListAdapter orderListAdapter;
    /**
     * The list instance the adapter was created with; refresh replaces its contents, load-more
     * adds to them.
     */
    private List<OrderListInfo> orderListInfos = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        ButterKnife.bind(this, view);
        showLoading(view);
        // The isRegistered check matters because onCreateView may run again while the fragment,
        // still registered until onDestroy, survives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void initView() {
        // One vertical span makes the staggered grid act as a simple list, and GAP_HANDLING_NONE
        // keeps items from being moved to fill gaps.
        layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleContent.setLayoutManager(layoutManager);
        orderListAdapter = new OrderListAdapter(getActivity(),orderListInfos);
        recycleContent.setAdapter(orderListAdapter);
        // Header and footer arrows get a custom image, a 50-pixel height and a custom progress
        // animation.
        ImageView imageView = classicsHeader.getArrowView();
        imageView.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        para.height = 50;
        imageView.setLayoutParams(para);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);

        ImageView imageView1 = classicsfooter.getArrowView();
        imageView1.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para1 = imageView1.getLayoutParams();
        para1.height = 50;
        imageView1.setLayoutParams(para1);
        classicsfooter.setProgressResource(R.drawable.load_more_anim1);

        // Load-more fires on its own when the user scrolls to the bottom.
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Must precede getData, which puts the current field value into the request.
                page = 1;
                getData(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented ahead of the request; rolled back in onFailure.
                page++;
                getData(2);
            }
        });
    }

    @Override
    public void initData() {
        getData(1);
    }
    // loadMoreOrRefresh: 1 = refresh, otherwise load more
    private void getData(final int loadMoreOrRefresh){
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("page", page);
        // Order filter value for this list; WaitEvaluateFragment uses 10.
        params.put("state", 1);
        NetworkManager.getOrderList(getActivity(),params, new CallBack.ListCallback<ArrayList<OrderListInfo>>() {
            @Override
            public void onSuccess(ArrayList<OrderListInfo> data, int totalNum, int currentPage) {
                dismissLoading();
                // Example: refresh returning 5 orders leaves 5 in the list, and a load-more
                // returning 2 brings it to 7. The 0 passed to finishRefresh or finishLoadmore ends
                // the animation at once.
                if (data != null && data.size() > 0) {
                    noOrder.setVisibility(View.GONE);
                    if(loadMoreOrRefresh==1) {
                        refreshLayout.finishRefresh(0);
                        orderListInfos.clear();
                        orderListInfos.addAll(data);
                    }else{
                        refreshLayout.finishLoadmore(0);
                        orderListInfos.addAll(data);
                    }
                    orderListAdapter.refresh(orderListInfos);
                } else {
                    // No data on refresh clears the list and shows the no-order view. No data on
                    // load-more keeps the list and shows a toast.
                    if(loadMoreOrRefresh==1) {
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
                // No network leads to noNetwork, network while logged in to loadFail, and
                // otherwise to the no-order view. The empty catch lets the code below still stop
                // the indicator.
                try {
                    if (!AppUtils.isNetworkAvailable(getActivity())) {
                        noNetwork();
                    } else if (MyApplication.isLogin) {
                        loadFail();
                    } else {
                        dismissLoading();
                        noOrder.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {}
                if(loadMoreOrRefresh==1){
                    refreshLayout.finishRefresh(0);
                }else{
                    // Reverses the onLoadmore increment. A failed page 3 puts page back to 2, so
                    // the retry requests page 3 again.
                    page--;
                    refreshLayout.finishLoadmore(0);
                }
            }
        },page);
    }

    /**
     * Called on the main thread by EventBus for each DataSynEvent; only "4" causes a reload from
     * page 1.
     */
    public void onEventMainThread(DataSynEvent event) {
        if(event.getMsg().equals("4")){
            page=1;
            getData(1);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreateView, so events stop reaching this fragment once it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The "setFragmentView" event posted here also arrives at this fragment's onEventMainThread,
     * which skips it because its message is not "4".
     */
    @OnClick({R.id.to_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_other:
                EventBus.getDefault().post(new DataSynEvent(0,"setFragmentView"));
                break;
        }
    }
}
