/*
 * Shows a paged, pull-to-refresh list of orders requested with state 0, and reloads it when told
 * to over EventBus. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroy. While registered, a DataSynEvent whose message is "4" resets to page 1 and refreshes.
 * getData sends the current page and, on success, replaces (mode 1) or appends to (mode 2) the
 * list shared with OrderListAdapter. On failure it chooses between the no-network state, the
 * load-failed state and the empty-order view. A tap on to_other posts a "setFragmentView"
 * DataSynEvent for other subscribers.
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

public class AllFragment extends BaseFragment {
    @BindView(R.id.classicsheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.recycle_source_area_content)
    RecyclerView recycleContent;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_order)
    View noOrder;


    private StaggeredGridLayoutManager layoutManager;
    private OrderListAdapter orderListAdapter;


    /**
     * 1-based page number. Refresh resets it to 1, load-more increments it before the request, and
     * a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Shared with the adapter. It is cleared only in refresh mode, so load-more pages accumulate
     * in order.
     */
    private List<OrderListInfo> orderListInfos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        ButterKnife.bind(this, view);
        showLoading(view);
        // onCreateView can run again for the same instance while registration lasts until
        // onDestroy. EventBus rejects a second register call for the same subscriber, so the check
        // is needed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        // A one-column vertical staggered grid behaves as a plain list. GAP_HANDLING_NONE stops
        // the manager from moving items to fill gaps.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleContent.setLayoutManager(layoutManager);
        orderListAdapter = new OrderListAdapter(getActivity(), orderListInfos);
        recycleContent.setAdapter(orderListAdapter);
        ImageView imageView = classicsHeader.getArrowView();
        imageView.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        // The height is in pixels and takes effect only through setLayoutParams. Both arrows here
        // get 50.
        para.height = 50;
        imageView.setLayoutParams(para);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);
        ImageView imageView1 = classicsfooter.getArrowView();
        imageView1.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para1 = imageView1.getLayoutParams();
        para1.height = 50;
        imageView1.setLayoutParams(para1);
        classicsfooter.setProgressResource(R.drawable.load_more_anim1);

        refreshLayout.setEnableAutoLoadmore(true);//开启自动加载功能（非必须）
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets before getData because the request reads page when it is built.
                page = 1;
                getData(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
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
     * Mode 1 means refresh and any other value means load-more. The page goes into the params and
     * is also passed to getOrderList as its final argument.
     */
    private void getData(final int loadMoreOrRefresh) {
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("page", page);
        params.put("state", 0);
        NetworkManager.getOrderList(getActivity(), params, new CallBack.ListCallback<ArrayList<OrderListInfo>>() {

            @Override
            public void onSuccess(ArrayList<OrderListInfo> data, int totalNum, int currentPage) {
                dismissLoading();
                // A null reply and an empty list both go to the else branch.
                if (data != null && data.size() > 0) {
                    noOrder.setVisibility(View.GONE);
                    if (loadMoreOrRefresh == 1) {
                        refreshLayout.finishRefresh(0);
                        orderListInfos.clear();
                        orderListInfos.addAll(data);
                    } else {
                        refreshLayout.finishLoadmore(0);
                        orderListInfos.addAll(data);
                    }
                    orderListAdapter.refresh(orderListInfos);
                } else {
                    // On refresh with no orders the list is cleared and pushed to the adapter, so
                    // old orders do not remain behind the empty view.
                    if (loadMoreOrRefresh == 1) {
                        refreshLayout.finishRefresh(0);
                        orderListInfos.clear();
                        orderListAdapter.refresh(orderListInfos);
                        noOrder.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.finishLoadmore(0);
                        ToastUtils.makeToast(getActivity(), "已加载全部内容");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Any exception from the view-state calls is swallowed, so the indicator is still
                // finished below.
                try {
                    if (!AppUtils.isNetworkAvailable(getActivity()))
                        noNetwork();
                    else {
                        // With the network available, login state decides the outcome. A logged-in
                        // user sees the load-failed state, while a logged-out user just sees the
                        // empty-order view.
                        if (MyApplication.isLogin){
                            loadFail();
                        }else {
                            dismissLoading();
                            noOrder.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception e){

                }

                if (loadMoreOrRefresh == 1) {
                    refreshLayout.finishRefresh(0);
                } else {
                    // Undoes the increment from onLoadmore so the failed page is retried next
                    // time.
                    page--;
                    refreshLayout.finishLoadmore(0);
                }
            }
        }, page);

    }

    /**
     * EventBus delivers to methods with this name on the main thread, which allows getData's UI
     * work. event.getMsg() must be non-null; any message other than "4" is ignored.
     */
    public void onEventMainThread(DataSynEvent event) {
        if (event.getMsg().equals("4")) {
            page = 1;
            getData(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so events stop reaching a destroyed fragment. This pairs with the register
        // call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.to_other)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_other:
                // Posts an event for other subscribers. This fragment only reacts to "4", so it
                // ignores its own post.
                EventBus.getDefault().post(new DataSynEvent(0,"setFragmentView"));
                break;
        }
    }
}
