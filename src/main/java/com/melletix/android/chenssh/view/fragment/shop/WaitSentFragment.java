/*
 * Shows a paged list of orders fetched with state 5. Pull-down refreshes the list, and pull-up or
 * reaching the bottom loads more. onCreateView binds the views and subscribes to the event bus,
 * initView sets up the list and the refresh callbacks, and initData starts the first fetch.
 * getData uses the shared page counter to either replace or extend orderListInfos, the list the
 * adapter shows. The callbacks use orderListAdapter and refreshLayout, so initView must run before
 * any response comes back.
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

public class WaitSentFragment extends BaseFragment {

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

    private StaggeredGridLayoutManager layoutManager;
    private OrderListAdapter orderListAdapter;
    /**
     * Next page to request. It is reset to 1 on refresh, raised by one before each load-more, and
     * lowered by one if that load-more fails.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter and passed to adapter.refresh after each
     * change, so it is only changed in place.
     */
    private List<OrderListInfo> orderListInfos = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all, container, false);
        ButterKnife.bind(this, v);
        // Loading stays visible until the first success calls dismissLoading or a failure path
        // shows another state.
        showLoading(v);
        // The check prevents a second registration when the view is rebuilt for the same fragment;
        // EventBus throws on a duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return v;
    }
    @Override
    public void initView() {
        // With one vertical span the staggered grid lays items out as a single column;
        // GAP_HANDLING_NONE turns off its moving of items to close gaps.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleContent.setLayoutManager(layoutManager);
        //加载适配器
        orderListAdapter = new OrderListAdapter(getActivity(), orderListInfos);
        recycleContent.setAdapter(orderListAdapter);

        ImageView pic = classicsHeader.getArrowView();
        pic.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams params= pic.getLayoutParams();
        // The 50 is in pixels, so the arrow looks smaller on higher-density screens.
        params.height = 50;
        pic.setLayoutParams(params);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);

        ImageView pic1 = classicsfooter.getArrowView();
        pic1.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams params1= pic1.getLayoutParams();
        params1.height = 50;
        pic1.setLayoutParams(params1);
        classicsfooter.setProgressResource(R.drawable.load_more_anim1);

        //是否在列表滑动到底部时自动加载更多
        refreshLayout.setEnableAutoLoadmore(true);
        // Refresh goes back to page one and uses mode 1, which replaces the list contents.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData(1);
            }
        });
        // Incrementing first means the request carries the new page, for example 2 after 1; mode 2
        // appends the results.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page = page + 1;
                getData(2);
            }
        });
    }

    @Override
    public void initData() {
        getData(1);
    }

    /**
     * A mode of 1 means refresh (replace, then finishRefresh); any other value means load-more
     * (append, then finishLoadmore). Each path must finish the matching animation so the header or
     * footer does not spin forever.
     */
    private void getData(final int loadMoreOrRefresh){
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("page",page);
        params.put("state",5);

        // The page is sent in params and is also passed as the final argument to getOrderList.
        NetworkManager.getOrderList(getActivity(), params, new CallBack.ListCallback<ArrayList<OrderListInfo>>() {
            @Override
            public void onSuccess(ArrayList<OrderListInfo> orderListInfoList, int total, int status) {
                dismissLoading();
                // An empty or null page means nothing came back. A refresh clears the list and
                // shows the no-order view; a load-more keeps the current items and shows a toast
                // that all content has loaded.
                if (orderListInfoList != null && orderListInfoList.size() > 0) {
                    noOrder.setVisibility(View.GONE);
                    if (loadMoreOrRefresh == 1) {
                        // Zero delay closes the refresh header at once.
                        refreshLayout.finishRefresh(0);
                        orderListInfos.clear();
                        orderListInfos.addAll(orderListInfoList);
                    }else {
                        refreshLayout.finishLoadmore(0);
                        orderListInfos.addAll(orderListInfoList);
                    }
                    orderListAdapter.refresh(orderListInfos);
                } else {
                    if (loadMoreOrRefresh == 1){
                        refreshLayout.finishRefresh(0);
                        orderListInfos.clear();
                        orderListAdapter.refresh(orderListInfos);
                        noOrder.setVisibility(View.VISIBLE);
                    }else {
                        refreshLayout.finishLoadmore(0);
                        ToastUtils.makeToast(getActivity(), "已加载全部内容");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                try {
                    // The failure state depends on conditions: no network shows noNetwork, a
                    // logged-in user gets loadFail, and otherwise the no-order view appears.
                    // Exceptions are caught so that the finish calls below always run.
                    if (!AppUtils.isNetworkAvailable(getActivity())){
                        noNetwork();
                    }else {
                        if (MyApplication.isLogin){
                            loadFail();
                        }else {
                            dismissLoading();
                            noOrder.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception e){
                    //ignore
                }
                if (loadMoreOrRefresh == 1) {
                    refreshLayout.finishRefresh(0);
                }else {
                    // Reverting the page makes the failed page load again on the next pull-up: if
                    // page 4 fails, page goes back to 3 and the next load-more sends 4.
                    page = page - 1;
                    refreshLayout.finishLoadmore(0);
                }
            }
        } , page);
    }

    /**
     * EventBus delivers each DataSynEvent here on the main thread; only the message "4" causes a
     * reload from page one.
     */
    public void onEventMainThread(DataSynEvent dataSynEvent) {
        if (dataSynEvent.getMsg().equals("4")){
            page = 1;
            getData(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing in onDestroy pairs with the one-time registration guarded in onCreateView.
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.to_other})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.to_other:
                EventBus.getDefault().post(new DataSynEvent(0, "setFragmentView"));
                break;
        }
    }
}
