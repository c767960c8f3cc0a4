/*
 * Shows a paged, single-column list of orders requested with a "state" value of 10, with
 * pull-to-refresh and automatic load-more. onCreateView inflates and binds the layout, shows a
 * loading view and subscribes to EventBus. initView wires the list, adapter and refresh header and
 * footer. initData loads the first page. getData sends the shared page counter with each request,
 * and its callback either replaces or appends to orderListInfos, the same list the adapter was
 * built on. initView must therefore run before any response arrives. A DataSynEvent whose message
 * is "4" reloads from page 1.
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

public class WaitEvaluateFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, through WaitEvaluateFragment_ViewBinding, so
     * these views are null before that call.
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
     * 1-based page number sent with each request: set to 1 on refresh, raised before a load-more,
     * and lowered again if that load-more fails.
     */
    private int page = 1;
    private StaggeredGridLayoutManager layoutManager;
    private OrderListAdapter orderListAdapter;
    /**
     * Backing list handed to the adapter; a refresh clears and refills it, a load-more appends to
     * it.
     */
    private List<OrderListInfo> orderListInfos = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        ButterKnife.bind(this, view);
        showLoading(view);
        // Registration lasts until onDestroy, but onCreateView can run again for the same instance
        // when its view is rebuilt, and EventBus rejects a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void initView() {
        // A staggered grid with one vertical span behaves as a plain list; GAP_HANDLING_NONE stops
        // it from shuffling items to close gaps.
        layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleContent.setLayoutManager(layoutManager);
        orderListAdapter = new OrderListAdapter(getActivity(),orderListInfos);
        recycleContent.setAdapter(orderListAdapter);
        // Gives the header arrow a custom image, a height of 50 pixels and a custom progress
        // drawable; the footer below gets the same treatment.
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

        // Fires onLoadmore when the list reaches its end, without the user pulling up.
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request, because getData reads the field to build its
                // parameters.
                page = 1;
                getData(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised first so getData asks for the next page; onFailure lowers it again on
                // error.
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
        // Selects which orders this list shows; WaitPayFragment sends 1 instead.
        params.put("state", 10);
        NetworkManager.getOrderList(getActivity(),params, new CallBack.ListCallback<ArrayList<OrderListInfo>>() {
            @Override
            public void onSuccess(ArrayList<OrderListInfo> data, int totalNum, int currentPage) {
                dismissLoading();
                // Example: a refresh that returns 3 orders replaces the list with those 3, and a
                // later load-more that returns 3 more makes it 6. finishRefresh and finishLoadmore
                // with 0 stop the spinner with no delay.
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
                    // A null or empty reply on refresh empties the list and shows the no-order
                    // view. On load-more the list is kept, and the footer is stopped with a toast
                    // message.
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
                // Picks the state view: no network shows noNetwork, a network with a logged-in
                // user shows loadFail, otherwise the no-order view. Any exception is swallowed so
                // the indicator below is still stopped.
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
                    // Undoes the increment made in onLoadmore. If page 2 fails, page returns to 1,
                    // and the next load-more asks for page 2 again.
                    page--;
                    refreshLayout.finishLoadmore(0);
                }
            }
        },page);
    }
    /**
     * EventBus delivers DataSynEvent here on the main thread; only message "4" triggers a reload
     * from page 1.
     */
    public void onEventMainThread(DataSynEvent event) {
        if(event.getMsg().equals("4")){
            page=1;
            getData(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView; without it EventBus would keep delivering
        // events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached through the debounced listener set by the binding class. The posted DataSynEvent
     * also reaches this fragment's own onEventMainThread, which ignores it because its message is
     * not "4".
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
