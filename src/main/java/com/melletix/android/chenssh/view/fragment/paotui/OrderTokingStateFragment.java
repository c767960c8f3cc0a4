/*
 * Shows the orders for one status taken from the fragment arguments, as a paged list inside a
 * pull-to-refresh layout. setArguments must run before initData, because getData sends the stored
 * status. A refresh replaces the shared list and a load more appends to it, and the page field
 * follows the same reset, increment and rollback rules for pull down, pull up and failures. A
 * DataSynEvent reloads page 1 only when its count equals this fragment's status. Unlike the status
 * "0" list, the retry button is hidden and an empty first page also calls noData.
 */
package com.melletix.android.chenssh.view.fragment.paotui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.OrderTokingInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.adapter.paotui.OrderTokingStateAdapter;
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

/**跑腿订单列表，可直接调用，通过 status 参数来区分页面**/
public class OrderTokingStateFragment extends BaseFragment {


    @BindView(R.id.classicsheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.classicsfooter)
    ClassicsFooter classicsfooter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_source_area_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_order)
    View noOrder;
    @BindView(R.id.btn_refresh_order)
    RelativeLayout btnRefresh;

    private StaggeredGridLayoutManager layoutManager;

    private OrderTokingStateAdapter tokingAdapter;
    /**
     * Next page to request. It is reset to 1 for a refresh and raised before a load more.
     */
    private int page = 1;
    private List<OrderTokingInfo> list = new ArrayList<>();
    /**
     * Status string read from the arguments. It is sent with each request and parsed as an int
     * when a DataSynEvent arrives.
     */
    private String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_order_toking, container, false);
        ButterKnife.bind(this, view);
        showLoading(view);
        // Registers only once per instance, because onDestroy unregisters a single time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Stores the bundle and reads the "status" string from it, so the bundle must be non-null.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        status = bundle.getString("status");
    }

    @Override
    public void initView() {
        // This list has no retry button, so the shared layout's button is hidden.
        btnRefresh.setVisibility(View.GONE);
        // A single span turns the staggered grid into one vertical column.
        layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        // 防止瀑布流第一个item突然跑到第二位置上或刷新时突然跑位置上
        layoutManager
                .setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.setLayoutManager(layoutManager);

        // 设置瀑布流adapter
        tokingAdapter = new OrderTokingStateAdapter(getActivity(),
                list);
        recyclerView.setAdapter(tokingAdapter);
        ImageView imageView=classicsHeader.getArrowView();
        imageView.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para=imageView.getLayoutParams();
        // The arrow height is set in pixels, 50 px on any density.
        para.height=50;
        imageView.setLayoutParams(para);
        classicsHeader.setProgressResource(R.drawable.load_more_anim1);

        ImageView imageView1=classicsfooter.getArrowView();
        imageView1.setImageResource(R.mipmap.image_refresh_down);
        ViewGroup.LayoutParams para1=imageView1.getLayoutParams();
        para1.height=50;
        imageView1.setLayoutParams(para1);
        classicsfooter.setProgressResource(R.drawable.load_more_anim1);

        // 自动加载更多
        refreshLayout.setEnableAutoLoadmore(true);
        // 设置下拉刷新、上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, for example from 1 to 2. onFailure lowers it back to
                // 1 so a retry asks for page 2 again.
                page++;
                getData(2);
            }
        });


    }

    /**
     * Type 1 replaces the list and ends the refresh header; any other value appends and ends the
     * load-more footer.
     */
    private void getData(final int type){
        RequestParams params = AppUtils.getParams(getActivity());
        // The status from the arguments picks which orders the list shows.
        params.put("status", status);
        params.put("page", page);
        NetworkManager.getPtOrderList(getActivity(), params, new CallBack.ListCallback<ArrayList<OrderTokingInfo>>() {
            @Override
            public void onSuccess(ArrayList<OrderTokingInfo> data, int totalNum, int currentPage) {
                dismissLoading();
                if (null != data && data.size() > 0) {
                    noOrder.setVisibility(View.GONE);
                    if (type==1){
                        refreshLayout.finishRefresh(0);
                        list.clear();
                        list.addAll(data);
                    }else{
                        refreshLayout.finishLoadmore(0);
                        list.addAll(data);
                    }
                    tokingAdapter.refresh(list);
                }else{
                    if (type==1){
                        // An empty first page clears the list, shows the no-order view and also
                        // calls noData.
                        list.clear();
                        tokingAdapter.refresh(list);
                        noOrder.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh(0);
                        noData();
                    }else{
                        // An empty load-more page leaves the list and the page number as they are
                        // and only shows the toast.
                        refreshLayout.finishLoadmore(0);
                        ToastUtils.makeToast(getActivity(),"已加载全部内容");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Exceptions from the network check or the failure views are swallowed, so the
                // header or footer is still finished.
                try{
                    if (!AppUtils.isNetworkAvailable(getActivity())) {
                        noNetwork();
                    } else {
                        loadFail();
                    }
                }catch(Exception e){}
                if (type==1){
                    refreshLayout.finishRefresh(0);
                }else{
                    // Undoes the increment from onLoadmore after a failed load more.
                    page--;
                    refreshLayout.finishLoadmore(0);
                }
            }
        },page);

    }

    @Override
    public void initData() {
        //初始化数据
        getData(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(DataSynEvent event){
        // For example, an event with count 2 reloads only the fragment whose status is "2". A
        // status that is not an int makes parseInt throw.
        if(event.getMsg().equals("Refresh_the_order")&&Integer.parseInt(status)==event.getCount()){
            page = 1;
            getData(1);
        }
    }
}
